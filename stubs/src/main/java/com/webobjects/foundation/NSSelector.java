// Replaces the WebObjects class NSSelector for this project (stand-in written from its callers).
package com.webobjects.foundation;

/** A named token (comparison operators, sort directions). */
public class NSSelector {

	private final String name;

	public NSSelector(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NSSelector && ((NSSelector) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
