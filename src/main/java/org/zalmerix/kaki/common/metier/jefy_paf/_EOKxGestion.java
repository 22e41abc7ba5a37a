// Generated-style superclass of EOKxGestion (entity "KxGestion"); edit EOKxGestion.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;

/**
 * EOF record for entity KxGestion holding a gestion code, a siret, a comptableAssign value and a
 * temEnseignant flag, all strings with a getter and a setter; fetchAll returns every row.
 */
public abstract class _EOKxGestion extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxGestion";
	/**
	 * gestion is the value EOKxGestion.toString returns, so it is the text shown wherever the
	 * object is displayed as a string.
	 */
	public static final String GESTION_KEY = "gestion";
	public static final String SIRET_KEY = "siret";
	public static final String COMPTABLE_ASSIGN_KEY = "comptableAssign";
	public static final String TEM_ENSEIGNANT_KEY = "temEnseignant";

	public String gestion() { return (String) storedValueForKey(GESTION_KEY); }
	public void setGestion(String value) { takeStoredValueForKey(value, GESTION_KEY); }
	public String siret() { return (String) storedValueForKey(SIRET_KEY); }
	public void setSiret(String value) { takeStoredValueForKey(value, SIRET_KEY); }
	public String comptableAssign() { return (String) storedValueForKey(COMPTABLE_ASSIGN_KEY); }
	public void setComptableAssign(String value) { takeStoredValueForKey(value, COMPTABLE_ASSIGN_KEY); }
	/**
	 * temEnseignant is a String flag; this class neither checks nor converts its value.
	 */
	public String temEnseignant() { return (String) storedValueForKey(TEM_ENSEIGNANT_KEY); }
	public void setTemEnseignant(String value) { takeStoredValueForKey(value, TEM_ENSEIGNANT_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOKxGestion> fetchAll(EOEditingContext ec) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, null, null));
	}
}
