// Generated-style superclass of EOVExtourneCreditsCr (entity "VExtourneCreditsCr"); edit EOVExtourneCreditsCr.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Record of the VExtourneCreditsCr entity with no typed accessors; its only method fetches the
 * rows matching a qualifier.
 */
public abstract class _EOVExtourneCreditsCr extends EOGenericRecord {

	public static final String ENTITY_NAME = "VExtourneCreditsCr";

	/**
	 * Unchecked because the editing context returns a raw NSArray. A null qualifier fetches all
	 * rows, sorted by sortOrderings, or unsorted when that is null.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOVExtourneCreditsCr> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
