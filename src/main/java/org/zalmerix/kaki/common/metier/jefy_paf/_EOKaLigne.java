// Generated-style superclass of EOKaLigne (entity "KaLigne"); edit EOKaLigne.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * EOF record for entity KaLigne holding one string column, ligne, whose getter and setter go
 * straight to the stored value.
 */
public abstract class _EOKaLigne extends EOGenericRecord {

	public static final String ENTITY_NAME = "KaLigne";
	public static final String LIGNE_KEY = "ligne";

	public String ligne() { return (String) storedValueForKey(LIGNE_KEY); }
	public void setLigne(String value) { takeStoredValueForKey(value, LIGNE_KEY); }
}
