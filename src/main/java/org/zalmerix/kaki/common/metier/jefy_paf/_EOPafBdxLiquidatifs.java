// Generated-style superclass of EOPafBdxLiquidatifs (entity "PafBdxLiquidatifs"); edit EOPafBdxLiquidatifs.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;

/**
 * Read-only record holding a gross amount, agent, month and convention, plus name values read
 * through the agent.
 */
public abstract class _EOPafBdxLiquidatifs extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafBdxLiquidatifs";
	public static final String BL_BRUT_KEY = "blBrut";
	public static final String PAF_AGENT_KEY = "pafAgent";
	public static final String TO_MOIS_KEY = "toMois";
	public static final String CONVENTION_KEY = "convention";

	public BigDecimal blBrut() { return (BigDecimal) storedValueForKey(BL_BRUT_KEY); }
	public EOPafAgent pafAgent() { return (EOPafAgent) storedValueForKey(PAF_AGENT_KEY); }
	public EOMois toMois() { return (EOMois) storedValueForKey(TO_MOIS_KEY); }
	public EOConvention convention() { return (EOConvention) storedValueForKey(CONVENTION_KEY); }

	// pageNom and pagePrenom are flattened from pafAgent.
	public static final String PAGE_NOM_KEY = "pageNom";
	/**
	 * Computed on each call rather than stored. It returns null when no agent is related,
	 * otherwise the agent's pageNom, so it follows any change to pafAgent.
	 */
	public String pageNom() { return pafAgent() == null ? null : pafAgent().pageNom(); }
	/**
	 * Same null guard as pageNom. No key constant is declared for this value.
	 */
	public String pagePrenom() { return pafAgent() == null ? null : pafAgent().pagePrenom(); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafBdxLiquidatifs> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// Both qualifier and sortOrderings may be null. The result is then every row, in the order
		// the database returns.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
