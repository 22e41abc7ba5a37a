// Generated-style superclass of EOPafChargesAPayer (entity "PafChargesAPayer"); edit EOPafChargesAPayer.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

/**
 * Record with an amount, a quotite, a state string and to-one links to agent, month and element.
 * It exposes setters for each so new rows can be filled in.
 */
public abstract class _EOPafChargesAPayer extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafChargesAPayer";
	public static final String PCAP_MONTANT_KEY = "pcapMontant";
	public static final String PCAP_QUOTITE_KEY = "pcapQuotite";
	public static final String PCAP_ETAT_KEY = "pcapEtat";
	public static final String AGENT_KEY = "agent";
	public static final String MOIS_KEY = "mois";
	public static final String KX10_ELEMENT_KEY = "kx10Element";

	public BigDecimal pcapMontant() { return (BigDecimal) storedValueForKey(PCAP_MONTANT_KEY); }
	public void setPcapMontant(BigDecimal value) { takeStoredValueForKey(value, PCAP_MONTANT_KEY); }
	/**
	 * Only a setter exists for the quotite. Reading it needs valueForKey(PCAP_QUOTITE_KEY).
	 */
	public void setPcapQuotite(BigDecimal value) { takeStoredValueForKey(value, PCAP_QUOTITE_KEY); }
	/**
	 * The state is a free string. No value check happens here, so null or any text is accepted.
	 */
	public String pcapEtat() { return (String) storedValueForKey(PCAP_ETAT_KEY); }
	public void setPcapEtat(String value) { takeStoredValueForKey(value, PCAP_ETAT_KEY); }
	public EOPafAgent agent() { return (EOPafAgent) storedValueForKey(AGENT_KEY); }
	/**
	 * Sets only this side of each to-one through takeStoredValueForKey. Inverse arrays on the
	 * agent, month or element stay as they were.
	 */
	public void setAgentRelationship(EOPafAgent value) { takeStoredValueForKey(value, AGENT_KEY); }
	public EOMois mois() { return (EOMois) storedValueForKey(MOIS_KEY); }
	public void setMoisRelationship(EOMois value) { takeStoredValueForKey(value, MOIS_KEY); }
	public EOKx10Element kx10Element() { return (EOKx10Element) storedValueForKey(KX10_ELEMENT_KEY); }
	public void setKx10ElementRelationship(EOKx10Element value) { takeStoredValueForKey(value, KX10_ELEMENT_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafChargesAPayer> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// Null qualifier and null sortOrderings are both allowed. The result is then every row, in
		// the order the database returns.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
