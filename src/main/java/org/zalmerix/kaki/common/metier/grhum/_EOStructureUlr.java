// Generated-style superclass of EOStructureUlr (entity "StructureUlr"); edit EOStructureUlr.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Exposes only persId of StructureUlr, plus a first-match fetch.
 */
public abstract class _EOStructureUlr extends EOGenericRecord {

	public static final String ENTITY_NAME = "StructureUlr";
	public static final String PERS_ID_KEY = "persId";

	/**
	 * persId is an Integer that is null when unset, so compare it with equals, not ==.
	 */
	public Integer persId() { return (Integer) storedValueForKey(PERS_ID_KEY); }

	/**
	 * Returns null when nothing matches; with several matches it keeps the first in unsorted fetch
	 * order.
	 */
	public static EOStructureUlr fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOStructureUlr) objects.objectAtIndex(0);
	}
}
