// Generated-style superclass of EOCompte (entity "Compte"); edit EOCompte.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Typed accessors and a single-object fetch for the Compte entity, read through key-value storage.
 */
public abstract class _EOCompte extends EOGenericRecord {

	public static final String ENTITY_NAME = "Compte";
	public static final String CPT_LOGIN_KEY = "cptLogin";
	public static final String PERS_ID_KEY = "persId";

	/**
	 * Both getters return null for unset values and throw ClassCastException if the stored value
	 * has another type.
	 */
	public String cptLogin() { return (String) storedValueForKey(CPT_LOGIN_KEY); }
	public Integer persId() { return (Integer) storedValueForKey(PERS_ID_KEY); }

	public static EOCompte fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		// No sort is given, so with several matches the first in fetch order wins; it returns null
		// on no match, so callers must check.
		return objects.count() == 0 ? null : (EOCompte) objects.objectAtIndex(0);
	}
}
