// Generated-style superclass of EOPlanComptableExer (entity "PlanComptableExer"); edit EOPlanComptableExer.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

/**
 * Typed read access to one row of the PlanComptableExer entity. Each accessor casts
 * storedValueForKey on one of the key constants below, so these strings must match the model's
 * attribute and relationship names.
 */
public abstract class _EOPlanComptableExer extends EOGenericRecord {

	/**
	 * Entity name given to every fetch specification built in this class.
	 */
	public static final String ENTITY_NAME = "PlanComptableExer";
	public static final String PCO_LIBELLE_KEY = "pcoLibelle";
	public static final String PCO_NUM_KEY = "pcoNum";
	public static final String PCO_VALIDITE_KEY = "pcoValidite";
	public static final String EXERCICE_KEY = "exercice";

	public String pcoLibelle() { return (String) storedValueForKey(PCO_LIBELLE_KEY); }
	public String pcoNum() { return (String) storedValueForKey(PCO_NUM_KEY); }
	public String pcoValidite() { return (String) storedValueForKey(PCO_VALIDITE_KEY); }
	/**
	 * The key names a to-one relationship, so this returns the related EOExercice object, not a
	 * bare year number.
	 */
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }

	/**
	 * objectsWithFetchSpecification returns an untyped NSArray, hence the unchecked conversion. A
	 * null qualifier fetches every row of the entity, and null sortOrderings leaves the order to
	 * the database.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOPlanComptableExer> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * No sort orderings are given, so when several rows match, which one comes first depends on
	 * the database. An empty result returns null rather than failing on objectAtIndex(0).
	 */
	public static EOPlanComptableExer fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOPlanComptableExer) objects.objectAtIndex(0);
	}
}
