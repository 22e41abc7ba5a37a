// Replaces the WebObjects class EOQualifier for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSSelector;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A condition on objects, evaluated in memory through key-value coding. */
public abstract class EOQualifier {

	/**
	 * Only these eight operators exist in this stub. WebObjects also defines
	 * QualifierOperatorContains, which this stub neither declares nor parses.
	 */
	public static final NSSelector QualifierOperatorEqual = new NSSelector("isEqualTo");
	public static final NSSelector QualifierOperatorNotEqual = new NSSelector("isNotEqualTo");
	public static final NSSelector QualifierOperatorLessThan = new NSSelector("isLessThan");
	public static final NSSelector QualifierOperatorGreaterThan = new NSSelector("isGreaterThan");
	public static final NSSelector QualifierOperatorLessThanOrEqualTo = new NSSelector("isLessThanOrEqualTo");
	public static final NSSelector QualifierOperatorGreaterThanOrEqualTo = new NSSelector("isGreaterThanOrEqualTo");
	public static final NSSelector QualifierOperatorLike = new NSSelector("isLike");
	public static final NSSelector QualifierOperatorCaseInsensitiveLike = new NSSelector("isCaseInsensitiveLike");

	public abstract boolean evaluateWithObject(Object object);

	public static NSArray filteredArrayWithQualifier(NSArray array, EOQualifier qualifier) {
		NSMutableArray<Object> result = new NSMutableArray<Object>();
		if (array != null) {
			for (Object o : array) {
				if (qualifier == null || qualifier.evaluateWithObject(o)) {
					result.add(o);
				}
			}
		}
		return result;
	}

	/**
	 * Parses "key op value" terms joined by and/or (parentheses allowed). Operators: = == != <> < > <= >=
	 * like caseInsensitiveLike; values: %@ (next argument), nil, 'quoted', numbers.
	 */
	public static EOQualifier qualifierWithQualifierFormat(String format, NSArray arguments) {
		Parser p = new Parser(format, arguments);
		EOQualifier q = p.parseOr();
		if (p.pos < p.tokens.size()) {
			throw p.error("unexpected '" + p.tokens.get(p.pos) + "'");
		}
		return q;
	}

	private static final class Parser {
		final String format;
		final NSArray arguments;
		final List<String> tokens = new ArrayList<String>();
		int pos;
		int argIndex;

		Parser(String format, NSArray arguments) {
			this.format = format;
			this.arguments = arguments;
			int i = 0;
			int n = format.length();
			while (i < n) {
				char c = format.charAt(i);
				int start = i;
				if (Character.isWhitespace(c)) {
					i++;
					continue;
				}
				if (c == '(' || c == ')') {
					i++;
				}
				else if (c == '\'' || c == '"') {
					i++;
					while (i < n && format.charAt(i) != c) {
						i += format.charAt(i) == '\\' ? 2 : 1;
					}
					if (i >= n) {
						throw error("unterminated string");
					}
					i++;
				}
				else if ("=!<>".indexOf(c) >= 0) {
					while (i < n && "=!<>".indexOf(format.charAt(i)) >= 0) {
						i++;
					}
				}
				else if (c == '%') {
					i = Math.min(n, i + 2);
				}
				else {
					while (i < n && !Character.isWhitespace(format.charAt(i)) && "()'\"=!<>%".indexOf(format.charAt(i)) < 0) {
						i++;
					}
				}
				tokens.add(format.substring(start, i));
			}
		}

		IllegalArgumentException error(String message) {
			return new IllegalArgumentException("Bad qualifier format \"" + format + "\": " + message);
		}

		String next() {
			if (pos >= tokens.size()) {
				throw error("unexpected end");
			}
			return tokens.get(pos++);
		}

		boolean atWord(String word) {
			return pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word);
		}

		EOQualifier parseOr() {
			NSMutableArray<EOQualifier> terms = new NSMutableArray<EOQualifier>();
			terms.add(parseAnd());
			while (atWord("or")) {
				pos++;
				terms.add(parseAnd());
			}
			return terms.size() == 1 ? terms.get(0) : new EOOrQualifier(terms);
		}

		EOQualifier parseAnd() {
			NSMutableArray<EOQualifier> terms = new NSMutableArray<EOQualifier>();
			terms.add(parseTerm());
			while (atWord("and")) {
				pos++;
				terms.add(parseTerm());
			}
			return terms.size() == 1 ? terms.get(0) : new EOAndQualifier(terms);
		}

		/**
		 * The stub's parser knows only and, or and parentheses. A leading not, which WebObjects
		 * accepts in a format, is read here as a key, and the next token then fails as an unknown
		 * operator.
		 */
		EOQualifier parseTerm() {
			String key = next();
			if (key.equals("(")) {
				EOQualifier q = parseOr();
				if (!next().equals(")")) {
					throw error("')' expected");
				}
				return q;
			}
			NSSelector op = operator(next());
			return new EOKeyValueQualifier(key, op, value(next()));
		}

		NSSelector operator(String t) {
			switch (t.toLowerCase(Locale.ROOT)) {
				case "=": case "==": return QualifierOperatorEqual;
				case "!=": case "<>": return QualifierOperatorNotEqual;
				case "<": return QualifierOperatorLessThan;
				case ">": return QualifierOperatorGreaterThan;
				case "<=": case "=<": return QualifierOperatorLessThanOrEqualTo;
				case ">=": case "=>": return QualifierOperatorGreaterThanOrEqualTo;
				case "like": return QualifierOperatorLike;
				case "caseinsensitivelike": return QualifierOperatorCaseInsensitiveLike;
				default: throw error("unknown operator '" + t + "'");
			}
		}

		Object value(String t) {
			char c = t.charAt(0);
			if (c == '%') {
				if (arguments == null || argIndex >= arguments.size()) {
					throw error("missing argument for " + t);
				}
				return arguments.get(argIndex++);
			}
			if (c == '\'' || c == '"') {
				return t.substring(1, t.length() - 1).replaceAll("\\\\(.)", "$1");
			}
			if (t.equalsIgnoreCase("nil") || t.equalsIgnoreCase("null")) {
				return null;
			}
			// An unquoted value that is not a number is rejected in this stub. WebObjects reads
			// such a word as a key and builds an EOKeyComparisonQualifier.
			try {
				BigDecimal number = new BigDecimal(t);
				if (number.scale() <= 0 && number.toBigInteger().bitLength() < 32) {
					return Integer.valueOf(number.intValueExact());
				}
				return number;
			}
			catch (NumberFormatException | ArithmeticException e) {
				throw error("bad value '" + t + "'");
			}
		}
	}

	/** Equality as the qualifiers use it: numbers by value, dates by instant, EOs by identity or global id. */
	static boolean valuesEqual(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		if (a instanceof Number && b instanceof Number) {
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
		}
		if (a instanceof java.util.Date && b instanceof java.util.Date) {
			return ((java.util.Date) a).getTime() == ((java.util.Date) b).getTime();
		}
		if (a instanceof EOEnterpriseObject && b instanceof EOEnterpriseObject) {
			EOEnterpriseObject ea = (EOEnterpriseObject) a;
			EOEnterpriseObject eb = (EOEnterpriseObject) b;
			EOGlobalID ga = ea.editingContext() == null ? null : ea.editingContext().globalIDForObject(ea);
			EOGlobalID gb = eb.editingContext() == null ? null : eb.editingContext().globalIDForObject(eb);
			return ga != null && ga.equals(gb);
		}
		return a.equals(b);
	}

	/** Like-matching: '*' any run of characters, '?' one character. */
	static boolean like(Object value, Object pattern, boolean caseInsensitive) {
		if (value == null || pattern == null) {
			return value == pattern;
		}
		StringBuilder regex = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		for (char c : pattern.toString().toCharArray()) {
			if (c == '*' || c == '?') {
				if (literal.length() > 0) {
					regex.append(java.util.regex.Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				regex.append(c == '*' ? ".*" : ".");
			}
			else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			regex.append(java.util.regex.Pattern.quote(literal.toString()));
		}
		int flags = java.util.regex.Pattern.DOTALL | (caseInsensitive ? java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE : 0);
		return java.util.regex.Pattern.compile(regex.toString(), flags).matcher(value.toString()).matches();
	}
}
