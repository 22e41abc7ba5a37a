// Replaces the WebObjects class EOOrQualifier for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

/** True when one qualifier is true (an empty list is false). */
public class EOOrQualifier extends EOQualifier {

	private final NSArray<EOQualifier> qualifiers;

	public EOOrQualifier(NSArray qualifiers) {
		this.qualifiers = new NSArray<EOQualifier>(qualifiers);
	}

	@Override
	public boolean evaluateWithObject(Object object) {
		for (EOQualifier q : qualifiers) {
			if (q.evaluateWithObject(object)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return "(" + qualifiers.componentsJoinedByString(" or ") + ")";
	}
}
