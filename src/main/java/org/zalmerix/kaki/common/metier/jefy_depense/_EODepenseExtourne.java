// Generated-style superclass of EODepenseExtourne (entity "DepenseExtourne"); edit EODepenseExtourne.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * DepenseExtourne rows, each linked to the Depense it refers to, with a list fetch.
 */
public abstract class _EODepenseExtourne extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseExtourne";
	public static final String TO_DEPENSE_KEY = "toDepense";

	/**
	 * Returns null when the relationship is unset; otherwise read the id with toDepense().depId().
	 */
	public EODepense toDepense() { return (EODepense) storedValueForKey(TO_DEPENSE_KEY); }

	/**
	 * Qualify on TO_DEPENSE_KEY to get the rows of one Depense; null sortOrderings leaves the
	 * order to the database.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EODepenseExtourne> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
