package org.zalmerix.kaki.common.utilities;

/**
 * Outils sur les chaines de caracteres.
 */
public class StringCtrl {

	/** True for null, empty or blank. */
	public static boolean chaineVide(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** Null-safe, case-insensitive "s contains part". */
	public static boolean containsIgnoreCase(String s, String part) {
		return s != null && part != null && s.toLowerCase().contains(part.toLowerCase());
	}

	/** Pads s with pad up to length, on the left for "G" (gauche), else on the right. */
	public static String stringCompletion(String s, int length, String pad, String side) {
		StringBuilder result = new StringBuilder(s == null ? "" : s);
		while (result.length() < length && pad != null && pad.length() > 0) {
			if ("G".equals(side))
				result.insert(0, pad);
			else
				result.append(pad);
		}
		return result.toString();
	}

	/** Replaces every occurrence of what by by; a null s gives null. */
	public static String replace(String s, String what, String by) {
		return s == null ? null : s.replace(what, by);
	}

	/** The trimmed string, "" for null. */
	public static String recupererChaine(String s) {
		return s == null ? "" : s.trim();
	}
}
