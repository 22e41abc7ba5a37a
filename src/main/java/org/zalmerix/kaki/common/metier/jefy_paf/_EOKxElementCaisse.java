// Generated-style superclass of EOKxElementCaisse (entity "KxElementCaisse"); edit EOKxElementCaisse.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.foundation.NSArray;

/**
 * EOF record for entity KxElementCaisse exposing its label lCaisse, which
 * EOKxElementCaisse.toString returns.
 */
public abstract class _EOKxElementCaisse extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxElementCaisse";
	public static final String L_CAISSE_KEY = "lCaisse";

	public String lCaisse() { return (String) storedValueForKey(L_CAISSE_KEY); }

	/**
	 * Fetches every KxElementCaisse row with neither a qualifier nor sort orderings, so the list
	 * is unfiltered and its order is not set here.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOKxElementCaisse> fetchAll(EOEditingContext ec) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, null, null));
	}
}
