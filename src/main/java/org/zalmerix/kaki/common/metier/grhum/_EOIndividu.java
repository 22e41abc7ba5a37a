// Generated-style superclass of EOIndividu (entity "Individu"); edit EOIndividu.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Read-only view over Individu: key constants for qualifiers and String getters for identity
 * attributes, with no setters or fetch helpers.
 */
public abstract class _EOIndividu extends EOGenericRecord {

	public static final String ENTITY_NAME = "Individu";
	public static final String IND_NO_INSEE_KEY = "indNoInsee";
	/**
	 * This key is separate from IND_NO_INSEE_KEY, and each attribute is read on its own.
	 */
	public static final String IND_NO_INSEE_PROV_KEY = "indNoInseeProv";
	public static final String NOM_USUEL_KEY = "nomUsuel";
	public static final String PRENOM_KEY = "prenom";
	/**
	 * temValide is read as a String, not a Boolean, so callers compare its text.
	 */
	public static final String TEM_VALIDE_KEY = "temValide";

	public String indNoInsee() { return (String) storedValueForKey(IND_NO_INSEE_KEY); }
	public String indNoInseeProv() { return (String) storedValueForKey(IND_NO_INSEE_PROV_KEY); }
	public String nomUsuel() { return (String) storedValueForKey(NOM_USUEL_KEY); }
	public String prenom() { return (String) storedValueForKey(PRENOM_KEY); }
	public String temValide() { return (String) storedValueForKey(TEM_VALIDE_KEY); }
}
