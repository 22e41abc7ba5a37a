// Generated-style superclass of EOKxLigne (entity "KxLigne"); edit EOKxLigne.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * EOF record for entity KxLigne with a single string column, ligne, read and written directly
 * through its stored value.
 */
public abstract class _EOKxLigne extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxLigne";
	public static final String LIGNE_KEY = "ligne";

	public String ligne() { return (String) storedValueForKey(LIGNE_KEY); }
	public void setLigne(String value) { takeStoredValueForKey(value, LIGNE_KEY); }
}
