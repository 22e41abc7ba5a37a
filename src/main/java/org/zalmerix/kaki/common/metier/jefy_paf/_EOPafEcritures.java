// Generated-style superclass of EOPafEcritures (entity "PafEcritures"); edit EOPafEcritures.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * Read-only record for an accounting entry. It holds amount, direction, type, management code,
 * month code and account. No setters are declared, so any write has to go through key-value coding
 * with the constants.
 */
public abstract class _EOPafEcritures extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafEcritures";
	public static final String ECR_MONT_KEY = "ecrMont";
	public static final String ECR_SENS_KEY = "ecrSens";
	public static final String ECR_TYPE_KEY = "ecrType";
	public static final String GES_CODE_KEY = "gesCode";
	public static final String MOIS_CODE_KEY = "moisCode";
	/**
	 * pcoNum is kept as a plain attribute and the account is also reachable through planComptable.
	 * The two getters read independently, and this class does not keep them in step.
	 */
	public static final String PCO_NUM_KEY = "pcoNum";
	public static final String PLAN_COMPTABLE_KEY = "planComptable";

	public BigDecimal ecrMont() { return (BigDecimal) storedValueForKey(ECR_MONT_KEY); }
	public String ecrSens() { return (String) storedValueForKey(ECR_SENS_KEY); }
	public String ecrType() { return (String) storedValueForKey(ECR_TYPE_KEY); }
	public String gesCode() { return (String) storedValueForKey(GES_CODE_KEY); }
	/**
	 * The month here is an Integer code, not an EOMois relationship like most other records in
	 * this package. Qualifiers on month therefore compare numbers through MOIS_CODE_KEY.
	 */
	public Integer moisCode() { return (Integer) storedValueForKey(MOIS_CODE_KEY); }
	public String pcoNum() { return (String) storedValueForKey(PCO_NUM_KEY); }
	public EOPlanComptable planComptable() { return (EOPlanComptable) storedValueForKey(PLAN_COMPTABLE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafEcritures> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// A null qualifier fetches all entries. sortOrderings may be null for database order.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
