// Generated-style superclass of EOModePaiement (entity "ModePaiement"); edit EOModePaiement.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

/**
 * Read-only payment-mode record with a code, a validity string and an exercice.
 */
public abstract class _EOModePaiement extends EOGenericRecord {

	public static final String ENTITY_NAME = "ModePaiement";
	public static final String MOD_CODE_KEY = "modCode";
	public static final String MOD_VALIDITE_KEY = "modValidite";
	public static final String EXERCICE_KEY = "exercice";

	public String modCode() { return (String) storedValueForKey(MOD_CODE_KEY); }
	/**
	 * The validity is a string and is returned unchanged. Filtering on it is left to the qualifier
	 * the caller builds.
	 */
	public String modValidite() { return (String) storedValueForKey(MOD_VALIDITE_KEY); }
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOModePaiement> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * Unordered fetch that keeps index 0. A code shared across exercices can match several rows,
	 * so qualify on exercice as well for a definite result.
	 */
	public static EOModePaiement fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		// Returns null when nothing matches.
		return objects.count() == 0 ? null : (EOModePaiement) objects.objectAtIndex(0);
	}
}
