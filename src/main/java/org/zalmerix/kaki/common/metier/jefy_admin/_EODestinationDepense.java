// Generated-style superclass of EODestinationDepense (entity "DestinationDepense"); edit EODestinationDepense.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Code and label strings for DestinationDepense, read-only, with no fetch helper.
 */
public abstract class _EODestinationDepense extends EOGenericRecord {

	public static final String ENTITY_NAME = "DestinationDepense";
	public static final String LOLF_CODE_KEY = "lolfCode";
	public static final String LOLF_LIBELLE_KEY = "lolfLibelle";

	/**
	 * Both getters return null when unset and throw ClassCastException if another type is stored.
	 */
	public String lolfCode() { return (String) storedValueForKey(LOLF_CODE_KEY); }
	public String lolfLibelle() { return (String) storedValueForKey(LOLF_LIBELLE_KEY); }
}
