// Generated-style superclass of EOPoemsBj (entity "PoemsBj"); edit EOPoemsBj.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;

/**
 * Key and label accessors for PoemsBj rows, plus a fetch with no filter and no sort.
 */
public abstract class _EOPoemsBj extends EOGenericRecord {

	public static final String ENTITY_NAME = "PoemsBj";
	public static final String PBJ_KEY_KEY = "pbjKey";
	public static final String PBJ_LIBELLE_KEY = "pbjLibelle";

	public String pbjKey() { return (String) storedValueForKey(PBJ_KEY_KEY); }
	public String pbjLibelle() { return (String) storedValueForKey(PBJ_LIBELLE_KEY); }

	/**
	 * Both nulls mean no filter and no ordering, so every PoemsBj row comes back in whatever order
	 * the database returns them.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOPoemsBj> fetchAll(EOEditingContext ec) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, null, null));
	}
}
