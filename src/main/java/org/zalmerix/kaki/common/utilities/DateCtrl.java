/*
 * Static date helpers on NSTimestamp, built on the default-time-zone Calendar and
 * SimpleDateFormat.
 */
package org.zalmerix.kaki.common.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.webobjects.foundation.NSTimestamp;

/**
 * Outils sur les dates.
 */
public class DateCtrl {

	/** Now, to the millisecond. */
	public static NSTimestamp now() {
		return new NSTimestamp();
	}

	/** Today at midnight. */
	public static NSTimestamp today() {
		// Uses the default time zone and locale. Zeroing the four time fields keeps the day, so a
		// call at 14:30:12.345 gives that same day at 00:00:00.000.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return new NSTimestamp(cal.getTime());
	}

	/** Month of the date, 0-based (January = 0), as Calendar.MONTH. */
	public static int getMonth(NSTimestamp date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Zero-based as Calendar keeps it: a date in March gives 2, not 3.
		return cal.get(Calendar.MONTH);
	}

	/** Formats with a strftime-like format ("%d/%m/%Y", "%d%m%Y", "%m/%Y"); null date gives "". */
	public static String dateToString(NSTimestamp date, String format) {
		if (date == null)
			return "";
		// Each %code becomes a SimpleDateFormat letter group and every other character is quoted.
		// So %d/%m/%Y becomes dd'/'MM'/'yyyy, and %d%m%Y becomes ddMMyyyy.
		StringBuilder pattern = new StringBuilder();
		for (int i = 0; i < format.length(); i++) {
			char c = format.charAt(i);
			// A % at the very end has no code after it, so it falls to the literal branch and is
			// written as '%'.
			if (c == '%' && i + 1 < format.length()) {
				char code = format.charAt(++i);
				switch (code) {
				case 'd': pattern.append("dd"); break;
				case 'm': pattern.append("MM"); break;
				case 'Y': pattern.append("yyyy"); break;
				case 'y': pattern.append("yy"); break;
				case 'H': pattern.append("HH"); break;
				case 'M': pattern.append("mm"); break;
				case 'S': pattern.append("ss"); break;
				// An unknown code is written literally, without its %. A quote is doubled, as
				// SimpleDateFormat requires inside a quoted section.
				default: pattern.append('\'').append(code == '\'' ? "''" : String.valueOf(code)).append('\'');
				}
			}
			else
				pattern.append('\'').append(c == '\'' ? "''" : String.valueOf(c)).append('\'');
		}
		return new SimpleDateFormat(pattern.toString()).format(date);
	}
}
