// Replaces the maker's framework class CocktailFormats for this project (stand-in written from its callers).
package org.zalmerix.application.common.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CocktailFormats {

	/** Amounts: two decimals, French separators; parses to BigDecimal. */
	public static final DecimalFormat FORMAT_DECIMAL = decimalFormat();

	public static final SimpleDateFormat FORMAT_DATE_DDMMYYYY_HHMM = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	private static DecimalFormat decimalFormat() {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
		symbols.setGroupingSeparator(' ');
		DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
		format.setParseBigDecimal(true);
		return format;
	}
}
