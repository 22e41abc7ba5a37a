// Replaces the maker's framework class CocktailExports for this project (stand-in written from its callers).
package org.zalmerix.application.common.utilities;

import com.webobjects.foundation.NSTimestamp;

import java.text.SimpleDateFormat;

/**
 * Builders of one field of an export line: each returns the field followed by one separator.
 */
public class CocktailExports {

	public static final String SEPARATEUR = ";";

	public static String ajouterChamp(String value) {
		return (value == null ? "" : value) + SEPARATEUR;
	}

	public static String ajouterChampVide() {
		return SEPARATEUR;
	}

	/** The date in a strftime-like pattern (%d, %m, %Y, %y, %H, %M, %S). */
	public static String ajouterChampDate(NSTimestamp date, String pattern) {
		if (date == null)
			return SEPARATEUR;
		StringBuilder javaPattern = new StringBuilder();
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '%' && i + 1 < pattern.length()) {
				char p = pattern.charAt(++i);
				javaPattern.append(p == 'd' ? "dd" : p == 'm' ? "MM" : p == 'Y' ? "yyyy" : p == 'y' ? "yy"
						: p == 'H' ? "HH" : p == 'M' ? "mm" : p == 'S' ? "ss" : "'" + p + "'");
			}
			else
				javaPattern.append(Character.isLetter(c) ? "'" + c + "'" : String.valueOf(c));
		}
		return new SimpleDateFormat(javaPattern.toString()).format(date) + SEPARATEUR;
	}

	/** The value cut or filled to length with filler, on the right ("D") or on the left ("G"). */
	public static String ajouterChampFormate(String value, int length, String side, String filler) {
		StringBuilder field = new StringBuilder(value == null ? "" : value);
		if (field.length() > length)
			field.setLength(length);
		while (field.length() < length) {
			if ("D".equals(side))
				field.append(filler);
			else
				field.insert(0, filler);
		}
		return field.substring(0, length) + SEPARATEUR;
	}
}
