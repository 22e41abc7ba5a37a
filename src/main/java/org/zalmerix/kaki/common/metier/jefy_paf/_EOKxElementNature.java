// Generated-style superclass of EOKxElementNature (entity "KxElementNature"); edit EOKxElementNature.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Read-only EOF record for entity KxElementNature with a code cNature and a label lNature;
 * _EOKxElement.toNature returns instances of it.
 */
public abstract class _EOKxElementNature extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxElementNature";
	public static final String C_NATURE_KEY = "cNature";
	public static final String L_NATURE_KEY = "lNature";

	public String cNature() { return (String) storedValueForKey(C_NATURE_KEY); }
	public String lNature() { return (String) storedValueForKey(L_NATURE_KEY); }
}
