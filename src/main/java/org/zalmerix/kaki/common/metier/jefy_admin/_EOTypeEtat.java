// Generated-style superclass of EOTypeEtat (entity "TypeEtat"); edit EOTypeEtat.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOTypeEtat extends EOGenericRecord {

	public static final String ENTITY_NAME = "TypeEtat";
	public static final String TYET_LIBELLE_KEY = "tyetLibelle";

	public String tyetLibelle() { return (String) storedValueForKey(TYET_LIBELLE_KEY); }
}
