// Generated-style superclass of EOKxElementCategorie (entity "KxElementCategorie"); edit EOKxElementCategorie.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;

/**
 * EOF record for entity KxElementCategorie whose only attribute, lCategorie, is also what
 * EOKxElementCategorie.toString shows.
 */
public abstract class _EOKxElementCategorie extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxElementCategorie";
	public static final String L_CATEGORIE_KEY = "lCategorie";

	public String lCategorie() { return (String) storedValueForKey(L_CATEGORIE_KEY); }

	/**
	 * A null qualifier and null sort orderings return every category row, unfiltered and in no
	 * order chosen by this code.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOKxElementCategorie> fetchAll(EOEditingContext ec) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, null, null));
	}
}
