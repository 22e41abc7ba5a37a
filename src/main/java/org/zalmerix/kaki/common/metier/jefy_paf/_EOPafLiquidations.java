// Generated-style superclass of EOPafLiquidations (entity "PafLiquidations"); edit EOPafLiquidations.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * Read-only record with a liquidated amount linked to a month, an account, an organ and the lolf
 * relationship.
 */
public abstract class _EOPafLiquidations extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafLiquidations";
	public static final String LIQ_MONTANT_KEY = "liqMontant";
	public static final String MOIS_KEY = "mois";
	public static final String PLAN_COMPTABLE_KEY = "planComptable";
	public static final String TO_ORGAN_KEY = "toOrgan";
	public static final String LOLF_KEY = "lolf";

	public BigDecimal liqMontant() { return (BigDecimal) storedValueForKey(LIQ_MONTANT_KEY); }
	public EOMois mois() { return (EOMois) storedValueForKey(MOIS_KEY); }
	public EOPlanComptable planComptable() { return (EOPlanComptable) storedValueForKey(PLAN_COMPTABLE_KEY); }
	public EOOrgan toOrgan() { return (EOOrgan) storedValueForKey(TO_ORGAN_KEY); }
	/**
	 * The key is "lolf" but the value is an EODestinationDepense. Use LOLF_KEY, not a
	 * destination-style name, in qualifiers.
	 */
	public EODestinationDepense lolf() { return (EODestinationDepense) storedValueForKey(LOLF_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafLiquidations> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// A null qualifier returns every row. Null sortOrderings leaves the order to the database.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
