// Generated-style superclass of EOPafReimputLbud (entity "PafReimputLbud"); edit EOPafReimputLbud.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

/**
 * Read-mostly record giving one budget line of a reimputation. It holds a quotite plus organ,
 * credit type and convention. Only the link to its reimputation can be set here.
 */
public abstract class _EOPafReimputLbud extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafReimputLbud";
	public static final String PRL_QUOTITE_KEY = "prlQuotite";
	public static final String REIMPUTATION_KEY = "reimputation";
	public static final String ORGAN_KEY = "organ";
	public static final String TYPE_CREDIT_KEY = "typeCredit";
	public static final String CONVENTION_KEY = "convention";

	/**
	 * Returns the stored BigDecimal unchanged. Nothing here checks its range or that the lines of
	 * one reimputation add up to any total.
	 */
	public BigDecimal prlQuotite() { return (BigDecimal) storedValueForKey(PRL_QUOTITE_KEY); }
	public EOPafReimputation reimputation() { return (EOPafReimputation) storedValueForKey(REIMPUTATION_KEY); }
	/**
	 * Assigns the owning reimputation on this side only. The reimputation's own list of lines, if
	 * it has one, is not updated by this call.
	 */
	public void setReimputationRelationship(EOPafReimputation value) { takeStoredValueForKey(value, REIMPUTATION_KEY); }
	public EOOrgan organ() { return (EOOrgan) storedValueForKey(ORGAN_KEY); }
	public EOTypeCredit typeCredit() { return (EOTypeCredit) storedValueForKey(TYPE_CREDIT_KEY); }
	public EOConvention convention() { return (EOConvention) storedValueForKey(CONVENTION_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafReimputLbud> fetchAll(EOEditingContext ec, EOQualifier qualifier) {
		// Takes no sort orderings, so results come in database order. A null qualifier fetches
		// every line.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
	}
}
