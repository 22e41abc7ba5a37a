// Replaces the maker's framework class CocktailUtilities for this project (stand-in written from its callers).
package org.zalmerix.application.client.tools;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class CocktailUtilities {

	private static final String DATE_PATTERN = "dd/MM/yyyy";

	/** Fills the popup with the objects themselves, after a blank first item when asked. */
	public static void initPopupAvecListe(JComboBox popup, NSArray liste, boolean avecItemVide) {
		popup.removeAllItems();
		if (avecItemVide)
			popup.addItem(" ");
		for (Object item : liste)
			popup.addItem(item);
	}

	public static String getErrorDialog(Exception e) {
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	/** Sum of the values for key (null values count as 0); 0 for an empty array. */
	public static BigDecimal computeSumForKey(NSArray array, String key) {
		BigDecimal total = new BigDecimal(0);
		for (Object row : array) {
			Object value = NSKeyValueCodingAdditions.Utility.valueForKeyPath(row, key);
			if (value != null)
				total = total.add(value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString()));
		}
		return total;
	}

	/** The text of the field, or null when it is empty. */
	public static String getTextFromField(JTextField field) {
		String text = field.getText();
		return text == null || text.trim().length() == 0 ? null : text;
	}

	/** The date typed as dd/MM/yyyy, or null when empty or invalid. */
	public static NSTimestamp getDateFromField(JTextField field) {
		String text = getTextFromField(field);
		if (text == null)
			return null;
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		format.setLenient(false);
		try {
			return new NSTimestamp(format.parse(text.trim()));
		}
		catch (ParseException e) {
			return null;
		}
	}

	public static void setDateToField(JTextField field, NSTimestamp date) {
		field.setText(date == null ? "" : new SimpleDateFormat(DATE_PATTERN).format(date));
	}

	public static void initTextField(JTextField field, boolean vider, boolean editable) {
		if (vider)
			field.setText("");
		field.setEditable(editable);
	}

	public static void setTextToField(JTextField field, String text) {
		field.setText(text == null ? "" : text);
	}

	public static void setTextToLabel(JLabel label, String text) {
		label.setText(text == null ? "" : text);
	}

	public static void viderTextField(JTextField field) {
		field.setText("");
	}

	/** A suffix that makes a temporary file name unique. */
	public static String returnTempStringName() {
		return "_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
	}
}
