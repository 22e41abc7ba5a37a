// Generated-style superclass of EOOrgan (entity "Organ"); edit EOOrgan.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Read accessors for an Organ's niveau and for its UB, CR and sous-CR code strings.
 */
public abstract class _EOOrgan extends EOGenericRecord {

	public static final String ENTITY_NAME = "Organ";
	public static final String ORG_CR_KEY = "orgCr";
	public static final String ORG_NIVEAU_KEY = "orgNiveau";
	public static final String ORG_SOUSCR_KEY = "orgSouscr";
	public static final String ORG_UB_KEY = "orgUb";

	public String orgCr() { return (String) storedValueForKey(ORG_CR_KEY); }
	/**
	 * orgNiveau is an Integer and may be null, so unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer orgNiveau() { return (Integer) storedValueForKey(ORG_NIVEAU_KEY); }
	public String orgSouscr() { return (String) storedValueForKey(ORG_SOUSCR_KEY); }
	public String orgUb() { return (String) storedValueForKey(ORG_UB_KEY); }
}
