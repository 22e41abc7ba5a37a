// Generated-style superclass of EOPafEtape (entity "PafEtape"); edit EOPafEtape.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

/**
 * Read-only record pairing a management code, a state string and an entries amount with a month.
 */
public abstract class _EOPafEtape extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafEtape";
	public static final String GES_CODE_KEY = "gesCode";
	public static final String PAE_ETAT_KEY = "paeEtat";
	public static final String MT_ECRITURES_KEY = "mtEcritures";
	public static final String MOIS_KEY = "mois";

	public String gesCode() { return (String) storedValueForKey(GES_CODE_KEY); }
	public String paeEtat() { return (String) storedValueForKey(PAE_ETAT_KEY); }
	/**
	 * Read as a BigDecimal from the snapshot. It returns null when the column is empty, not zero.
	 */
	public BigDecimal mtEcritures() { return (BigDecimal) storedValueForKey(MT_ECRITURES_KEY); }
	public EOMois mois() { return (EOMois) storedValueForKey(MOIS_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafEtape> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// A null qualifier or null sortOrderings are accepted. With both null, the result is every
		// row in database order.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
