// Generated-style superclass of EOLienGradeMenTg (entity "LienGradeMenTg"); edit EOLienGradeMenTg.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

/**
 * Links a Grade to its codes, label and closing date, with typed getters and a list fetch.
 */
public abstract class _EOLienGradeMenTg extends EOGenericRecord {

	public static final String ENTITY_NAME = "LienGradeMenTg";
	public static final String C_GRADE_TG_KEY = "cGradeTg";
	public static final String DATE_FERMETURE_KEY = "dateFermeture";
	public static final String LIBELLE_KEY = "libelle";
	/**
	 * This is a relationship key, not an attribute: grade() resolves it to an EOGrade object.
	 */
	public static final String GRADE_KEY = "grade";

	public String cGradeTg() { return (String) storedValueForKey(C_GRADE_TG_KEY); }
	/**
	 * An unset dateFermeture comes back as null, and any open or closed rule is left to callers.
	 */
	public NSTimestamp dateFermeture() { return (NSTimestamp) storedValueForKey(DATE_FERMETURE_KEY); }
	public String libelle() { return (String) storedValueForKey(LIBELLE_KEY); }
	public EOGrade grade() { return (EOGrade) storedValueForKey(GRADE_KEY); }

	/**
	 * Returns every matching row in the requested order; null sortOrderings leaves the order to
	 * the database, and a null qualifier fetches all rows.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOLienGradeMenTg> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
