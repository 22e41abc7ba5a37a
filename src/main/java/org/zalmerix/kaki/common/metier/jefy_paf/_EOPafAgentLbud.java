// Generated-style superclass of EOPafAgentLbud (entity "PafAgentLbud"); edit EOPafAgentLbud.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

/**
 * Record for the agent-budget-line entity whose values live in the EOF snapshot rather than in
 * Java fields. Each accessor goes through storedValueForKey or takeStoredValueForKey, so it
 * returns exactly what the editing context holds. An unset attribute or relationship reads as
 * null.
 */
public abstract class _EOPafAgentLbud extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafAgentLbud";
	/**
	 * The key strings must match the attribute names in the model. Qualifiers, sort orderings and
	 * the accessors below all depend on them, so a rename here alone breaks lookups at run time.
	 */
	public static final String PAGL_QUOTITE_KEY = "paglQuotite";
	public static final String D_CREATION_KEY = "dCreation";
	public static final String D_MODIFICATION_KEY = "dModification";
	public static final String PAF_AGENT_KEY = "pafAgent";
	public static final String TYPE_CREDIT_KEY = "typeCredit";
	public static final String CONVENTION_KEY = "convention";

	/**
	 * No setter is declared for the quotite, typeCredit or convention. Change them through
	 * takeValueForKey with these key constants.
	 */
	public BigDecimal paglQuotite() { return (BigDecimal) storedValueForKey(PAGL_QUOTITE_KEY); }
	public NSTimestamp dCreation() { return (NSTimestamp) storedValueForKey(D_CREATION_KEY); }
	public void setDCreation(NSTimestamp value) { takeStoredValueForKey(value, D_CREATION_KEY); }
	public NSTimestamp dModification() { return (NSTimestamp) storedValueForKey(D_MODIFICATION_KEY); }
	public void setDModification(NSTimestamp value) { takeStoredValueForKey(value, D_MODIFICATION_KEY); }
	public EOPafAgent pafAgent() { return (EOPafAgent) storedValueForKey(PAF_AGENT_KEY); }
	/**
	 * takeStoredValueForKey sets only this side of the to-one. Nothing here adds this row to any
	 * inverse relationship on the agent.
	 */
	public void setPafAgentRelationship(EOPafAgent value) { takeStoredValueForKey(value, PAF_AGENT_KEY); }
	public EOTypeCredit typeCredit() { return (EOTypeCredit) storedValueForKey(TYPE_CREDIT_KEY); }
	public EOConvention convention() { return (EOConvention) storedValueForKey(CONVENTION_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafAgentLbud> fetchAll(EOEditingContext ec, EOQualifier qualifier) {
		// A null qualifier fetches every row of the entity. The null sort ordering leaves the row
		// order to the database.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
	}
}
