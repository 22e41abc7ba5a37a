// Generated-style superclass of EOPafReimputation (entity "PafReimputation"); edit EOPafReimputation.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

/**
 * Record of a reimputation with state, quotite and amount plus links to agent, element and
 * exercice. It has a getter and setter for each, so rows can be created and edited in full.
 */
public abstract class _EOPafReimputation extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafReimputation";
	public static final String PRE_ETAT_KEY = "preEtat";
	public static final String PRE_QUOTITE_KEY = "preQuotite";
	public static final String PRE_MONTANT_KEY = "preMontant";
	public static final String AGENT_KEY = "agent";
	public static final String KX10_ELEMENT_KEY = "kx10Element";
	public static final String EXERCICE_KEY = "exercice";

	public String preEtat() { return (String) storedValueForKey(PRE_ETAT_KEY); }
	/**
	 * The state is a free string with no check here. Any value, including null, is stored.
	 */
	public void setPreEtat(String value) { takeStoredValueForKey(value, PRE_ETAT_KEY); }
	public BigDecimal preQuotite() { return (BigDecimal) storedValueForKey(PRE_QUOTITE_KEY); }
	/**
	 * Quotite and amount are separate columns. Setting one does not recompute the other.
	 */
	public void setPreQuotite(BigDecimal value) { takeStoredValueForKey(value, PRE_QUOTITE_KEY); }
	public BigDecimal preMontant() { return (BigDecimal) storedValueForKey(PRE_MONTANT_KEY); }
	public void setPreMontant(BigDecimal value) { takeStoredValueForKey(value, PRE_MONTANT_KEY); }
	public EOPafAgent agent() { return (EOPafAgent) storedValueForKey(AGENT_KEY); }
	/**
	 * Relationship setters assign this side only through takeStoredValueForKey. Inverse
	 * relationships are left unchanged.
	 */
	public void setAgentRelationship(EOPafAgent value) { takeStoredValueForKey(value, AGENT_KEY); }
	public EOKx10Element kx10Element() { return (EOKx10Element) storedValueForKey(KX10_ELEMENT_KEY); }
	public void setKx10ElementRelationship(EOKx10Element value) { takeStoredValueForKey(value, KX10_ELEMENT_KEY); }
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }
	public void setExerciceRelationship(EOExercice value) { takeStoredValueForKey(value, EXERCICE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafReimputation> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// Null qualifier and null sortOrderings are both accepted.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * Takes the first row of an unordered fetch. With several matches, which one is returned is
	 * not fixed, so the qualifier should select a single row.
	 */
	public static EOPafReimputation fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		// No match returns null, so callers must check before use.
		return objects.count() == 0 ? null : (EOPafReimputation) objects.objectAtIndex(0);
	}
}
