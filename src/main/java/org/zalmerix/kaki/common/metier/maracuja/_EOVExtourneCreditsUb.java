// Generated-style superclass of EOVExtourneCreditsUb (entity "VExtourneCreditsUb"); edit EOVExtourneCreditsUb.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

/**
 * Record of the VExtourneCreditsUb entity, exposing only its credit type relationship and a
 * qualified fetch of its rows.
 */
public abstract class _EOVExtourneCreditsUb extends EOGenericRecord {

	public static final String ENTITY_NAME = "VExtourneCreditsUb";
	/**
	 * Key of the to-one relationship to EOTypeCredit; it must match the model's relationship name
	 * for storedValueForKey to find it.
	 */
	public static final String TO_TYPE_CREDIT_KEY = "toTypeCredit";

	public EOTypeCredit toTypeCredit() { return (EOTypeCredit) storedValueForKey(TO_TYPE_CREDIT_KEY); }

	/**
	 * Same fetch as the other entity classes: the raw NSArray is cast to the typed one, and a null
	 * qualifier gives every row.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOVExtourneCreditsUb> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
