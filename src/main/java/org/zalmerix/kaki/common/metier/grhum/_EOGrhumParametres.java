// Generated-style superclass of EOGrhumParametres (entity "GrhumParametres"); edit EOGrhumParametres.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Parameter rows as key/value strings, with list and first-match fetches.
 */
public abstract class _EOGrhumParametres extends EOGenericRecord {

	public static final String ENTITY_NAME = "GrhumParametres";
	public static final String PARAM_KEY_KEY = "paramKey";
	public static final String PARAM_VALUE_KEY = "paramValue";

	public String paramKey() { return (String) storedValueForKey(PARAM_KEY_KEY); }
	public String paramValue() { return (String) storedValueForKey(PARAM_VALUE_KEY); }

	/**
	 * This is the unsorted form; a null qualifier fetches every parameter row.
	 */
	public static NSArray<EOGrhumParametres> fetchAll(EOEditingContext ec, EOQualifier qualifier) {
		return fetchAll(ec, qualifier, null);
	}
	/**
	 * The cast is unchecked: the raw NSArray from objectsWithFetchSpecification is returned as
	 * typed, and it holds whatever objects the GrhumParametres entity maps to.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOGrhumParametres> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * When several rows match, for example duplicate paramKey rows, the one returned depends on
	 * fetch order, since no sort ordering is passed; no match gives null.
	 */
	public static EOGrhumParametres fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOGrhumParametres) objects.objectAtIndex(0);
	}
}
