// Generated-style superclass of EOPafCapExtourne (entity "PafCapExtourne"); edit EOPafCapExtourne.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

/**
 * Record with two amounts, a quotite, a state string, a type string and to-one links to agent,
 * month and element. All of them can be written here, which lets callers build and fill new rows.
 */
public abstract class _EOPafCapExtourne extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafCapExtourne";
	public static final String PCEX_MONTANT_KEY = "pcexMontant";
	public static final String PCEX_MONTANT_LIQUIDE_KEY = "pcexMontantLiquide";
	public static final String PCEX_QUOTITE_KEY = "pcexQuotite";
	public static final String PCEX_ETAT_KEY = "pcexEtat";
	public static final String PCEX_TYPE_KEY = "pcexType";
	public static final String AGENT_KEY = "agent";
	public static final String MOIS_KEY = "mois";
	public static final String KX10_ELEMENT_KEY = "kx10Element";

	public BigDecimal pcexMontant() { return (BigDecimal) storedValueForKey(PCEX_MONTANT_KEY); }
	public void setPcexMontant(BigDecimal value) { takeStoredValueForKey(value, PCEX_MONTANT_KEY); }
	public BigDecimal pcexMontantLiquide() { return (BigDecimal) storedValueForKey(PCEX_MONTANT_LIQUIDE_KEY); }
	public void setPcexMontantLiquide(BigDecimal value) { takeStoredValueForKey(value, PCEX_MONTANT_LIQUIDE_KEY); }
	/**
	 * The quotite has a setter but no getter. Read it back with valueForKey(PCEX_QUOTITE_KEY).
	 */
	public void setPcexQuotite(BigDecimal value) { takeStoredValueForKey(value, PCEX_QUOTITE_KEY); }
	/**
	 * State and type are plain strings. Nothing here checks them against a set of allowed values,
	 * so any string, including null, is stored as given.
	 */
	public String pcexEtat() { return (String) storedValueForKey(PCEX_ETAT_KEY); }
	public void setPcexEtat(String value) { takeStoredValueForKey(value, PCEX_ETAT_KEY); }
	public String pcexType() { return (String) storedValueForKey(PCEX_TYPE_KEY); }
	public void setPcexType(String value) { takeStoredValueForKey(value, PCEX_TYPE_KEY); }
	public EOPafAgent agent() { return (EOPafAgent) storedValueForKey(AGENT_KEY); }
	/**
	 * These relationship setters assign only this side through takeStoredValueForKey. Inverse
	 * to-many arrays on the agent, month or element are not updated by them.
	 */
	public void setAgentRelationship(EOPafAgent value) { takeStoredValueForKey(value, AGENT_KEY); }
	public EOMois mois() { return (EOMois) storedValueForKey(MOIS_KEY); }
	public void setMoisRelationship(EOMois value) { takeStoredValueForKey(value, MOIS_KEY); }
	public EOKx10Element kx10Element() { return (EOKx10Element) storedValueForKey(KX10_ELEMENT_KEY); }
	public void setKx10ElementRelationship(EOKx10Element value) { takeStoredValueForKey(value, KX10_ELEMENT_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafCapExtourne> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// Null sortOrderings leaves the order to the database. A null qualifier returns all rows.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * Runs the full fetch with no sort ordering and keeps the element at index 0. When several
	 * rows match, which one comes back depends on database order, so the qualifier should identify
	 * one row.
	 */
	public static EOPafCapExtourne fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		// An empty result gives null rather than an exception, so callers must check for null
		// before use.
		return objects.count() == 0 ? null : (EOPafCapExtourne) objects.objectAtIndex(0);
	}
}
