// Generated-style superclass of EOParamFichierIntegpaie (entity "ParamFichierIntegpaie"); edit EOParamFichierIntegpaie.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Settings record with three string fields for the pay-integration file, each readable and
 * writable.
 */
public abstract class _EOParamFichierIntegpaie extends EOGenericRecord {

	public static final String ENTITY_NAME = "ParamFichierIntegpaie";
	/**
	 * Every value is stored as a string. Callers must handle null when a field has never been set.
	 */
	public static final String PFI_CODE_ETAB_KEY = "pfiCodeEtab";
	public static final String PFI_CODE_FOURNISSEUR_KEY = "pfiCodeFournisseur";
	public static final String PFI_PERIMETRE_ANALYTIQUE_KEY = "pfiPerimetreAnalytique";

	public String pfiCodeEtab() { return (String) storedValueForKey(PFI_CODE_ETAB_KEY); }
	public void setPfiCodeEtab(String value) { takeStoredValueForKey(value, PFI_CODE_ETAB_KEY); }
	public String pfiCodeFournisseur() { return (String) storedValueForKey(PFI_CODE_FOURNISSEUR_KEY); }
	public void setPfiCodeFournisseur(String value) { takeStoredValueForKey(value, PFI_CODE_FOURNISSEUR_KEY); }
	public String pfiPerimetreAnalytique() { return (String) storedValueForKey(PFI_PERIMETRE_ANALYTIQUE_KEY); }
	public void setPfiPerimetreAnalytique(String value) { takeStoredValueForKey(value, PFI_PERIMETRE_ANALYTIQUE_KEY); }

	/**
	 * Shorthand that passes a null sort ordering to the three-argument version. It gives the same
	 * first-row-in-database-order result.
	 */
	public static EOParamFichierIntegpaie fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		return fetchFirstByQualifier(ec, qualifier, null);
	}
	/**
	 * Supplying sortOrderings makes the chosen row predictable when several rows match. Without
	 * them, index 0 is whatever the database returns first.
	 */
	public static EOParamFichierIntegpaie fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
		// An empty fetch returns null instead of throwing.
		return objects.count() == 0 ? null : (EOParamFichierIntegpaie) objects.objectAtIndex(0);
	}
}
