// Replaces the WebObjects class EOGlobalID for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import java.math.BigDecimal;

/** Identity of a stored row: entity name and primary key value (numbers compared by value). */
public final class EOGlobalID {

	private final String entityName;
	private final Object keyValue;
	private final Object normalizedKey;

	public EOGlobalID(String entityName, Object keyValue) {
		this.entityName = entityName;
		this.keyValue = keyValue;
		this.normalizedKey = keyValue instanceof Number ? new BigDecimal(keyValue.toString()).stripTrailingZeros() : keyValue;
	}

	public String entityName() {
		return entityName;
	}

	public Object keyValue() {
		return keyValue;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof EOGlobalID)) {
			return false;
		}
		EOGlobalID other = (EOGlobalID) o;
		return java.util.Objects.equals(entityName, other.entityName) && java.util.Objects.equals(normalizedKey, other.normalizedKey);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(entityName, normalizedKey);
	}

	@Override
	public String toString() {
		return "<" + entityName + " " + keyValue + ">";
	}
}
