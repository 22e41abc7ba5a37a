// Replaces the WebObjects class EOKeyValueQualifier for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSSelector;

/** Compares the value of a key path of the object with a value. */
public class EOKeyValueQualifier extends EOQualifier {

	private final String key;
	private final NSSelector selector;
	private final Object value;

	public EOKeyValueQualifier(String key, NSSelector selector, Object value) {
		this.key = key;
		this.selector = selector;
		this.value = value;
	}

	@Override
	public boolean evaluateWithObject(Object object) {
		Object v = NSKeyValueCodingAdditions.Utility.valueForKeyPath(object, key);
		if (selector.equals(QualifierOperatorEqual)) {
			return valuesEqual(v, value);
		}
		if (selector.equals(QualifierOperatorNotEqual)) {
			return !valuesEqual(v, value);
		}
		if (selector.equals(QualifierOperatorLike)) {
			return like(v, value, false);
		}
		if (selector.equals(QualifierOperatorCaseInsensitiveLike)) {
			return like(v, value, true);
		}
		if (v == null || value == null) {
			return false;
		}
		int c = EOSortOrdering.compareValues(v, value);
		if (selector.equals(QualifierOperatorLessThan)) {
			return c < 0;
		}
		if (selector.equals(QualifierOperatorGreaterThan)) {
			return c > 0;
		}
		if (selector.equals(QualifierOperatorLessThanOrEqualTo)) {
			return c <= 0;
		}
		if (selector.equals(QualifierOperatorGreaterThanOrEqualTo)) {
			return c >= 0;
		}
		// An operator other than the eight tested above throws here in this stub, whereas
		// WebObjects also evaluates further operators such as QualifierOperatorContains.
		throw new IllegalStateException("Unknown qualifier operator " + selector);
	}

	@Override
	public String toString() {
		String op;
		switch (selector.name()) {
			case "isEqualTo": op = "="; break;
			case "isNotEqualTo": op = "!="; break;
			case "isLessThan": op = "<"; break;
			case "isGreaterThan": op = ">"; break;
			case "isLessThanOrEqualTo": op = "<="; break;
			case "isGreaterThanOrEqualTo": op = ">="; break;
			case "isLike": op = "like"; break;
			case "isCaseInsensitiveLike": op = "caseInsensitiveLike"; break;
			default: op = selector.name();
		}
		String v = value == null ? "nil" : value instanceof String ? "'" + value + "'" : value.toString();
		return "(" + key + " " + op + " " + v + ")";
	}
}
