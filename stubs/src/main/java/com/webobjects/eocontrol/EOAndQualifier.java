// Replaces the WebObjects class EOAndQualifier for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

/** True when every qualifier is true (an empty list is true). */
public class EOAndQualifier extends EOQualifier {

	private final NSArray<EOQualifier> qualifiers;

	public EOAndQualifier(NSArray qualifiers) {
		this.qualifiers = new NSArray<EOQualifier>(qualifiers);
	}

	@Override
	public boolean evaluateWithObject(Object object) {
		for (EOQualifier q : qualifiers) {
			if (!q.evaluateWithObject(object)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return "(" + qualifiers.componentsJoinedByString(" and ") + ")";
	}
}
