// Generated-style superclass of EOPlanComptable (entity "PlanComptable"); edit EOPlanComptable.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Read-only account record with a label, a number and a validity string.
 */
public abstract class _EOPlanComptable extends EOGenericRecord {

	public static final String ENTITY_NAME = "PlanComptable";
	public static final String PCO_LIBELLE_KEY = "pcoLibelle";
	public static final String PCO_NUM_KEY = "pcoNum";
	public static final String PCO_VALIDITE_KEY = "pcoValidite";

	public String pcoLibelle() { return (String) storedValueForKey(PCO_LIBELLE_KEY); }
	public String pcoNum() { return (String) storedValueForKey(PCO_NUM_KEY); }
	/**
	 * Validity is returned as stored. Nothing here filters out rows on it, so callers must add it
	 * to their qualifier.
	 */
	public String pcoValidite() { return (String) storedValueForKey(PCO_VALIDITE_KEY); }

	/**
	 * Fetches without ordering and returns the first row, or null when none match. Several matches
	 * give a database-dependent choice.
	 */
	public static EOPlanComptable fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOPlanComptable) objects.objectAtIndex(0);
	}
}
