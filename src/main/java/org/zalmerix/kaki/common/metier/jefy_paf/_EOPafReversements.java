// Generated-style superclass of EOPafReversements (entity "PafReversements"); edit EOPafReversements.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * Record of a reversal amount for a month. It carries a management code and budget and accounting
 * links. The organ, credit type, lolf, convention, canal and management code can be set. The
 * amount, month and account are read-only here.
 */
public abstract class _EOPafReversements extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafReversements";
	public static final String GES_CODE_KEY = "gesCode";
	public static final String REV_MONTANT_KEY = "revMontant";
	public static final String TO_MOIS_KEY = "toMois";
	public static final String ORGAN_KEY = "organ";
	public static final String TYPE_CREDIT_KEY = "typeCredit";
	public static final String LOLF_KEY = "lolf";
	public static final String CONVENTION_KEY = "convention";
	public static final String CANAL_KEY = "canal";
	public static final String PLAN_COMPTABLE_KEY = "planComptable";

	public String gesCode() { return (String) storedValueForKey(GES_CODE_KEY); }
	/**
	 * The management code is stored as given. No check against the organ or any other field is
	 * made.
	 */
	public void setGesCode(String value) { takeStoredValueForKey(value, GES_CODE_KEY); }
	/**
	 * The amount and month have getters only. Writing them needs takeValueForKey with
	 * REV_MONTANT_KEY or TO_MOIS_KEY.
	 */
	public BigDecimal revMontant() { return (BigDecimal) storedValueForKey(REV_MONTANT_KEY); }
	public EOMois toMois() { return (EOMois) storedValueForKey(TO_MOIS_KEY); }
	public EOOrgan organ() { return (EOOrgan) storedValueForKey(ORGAN_KEY); }
	/**
	 * Each relationship setter uses takeStoredValueForKey, so only this object's side changes.
	 * Passing null clears the link.
	 */
	public void setOrganRelationship(EOOrgan value) { takeStoredValueForKey(value, ORGAN_KEY); }
	public EOTypeCredit typeCredit() { return (EOTypeCredit) storedValueForKey(TYPE_CREDIT_KEY); }
	public void setTypeCreditRelationship(EOTypeCredit value) { takeStoredValueForKey(value, TYPE_CREDIT_KEY); }
	/**
	 * Under the key "lolf" the value is an EODestinationDepense.
	 */
	public EODestinationDepense lolf() { return (EODestinationDepense) storedValueForKey(LOLF_KEY); }
	public void setLolfRelationship(EODestinationDepense value) { takeStoredValueForKey(value, LOLF_KEY); }
	public EOConvention convention() { return (EOConvention) storedValueForKey(CONVENTION_KEY); }
	public void setConventionRelationship(EOConvention value) { takeStoredValueForKey(value, CONVENTION_KEY); }
	/**
	 * Under the key "canal" the value is an EOCodeAnalytique.
	 */
	public EOCodeAnalytique canal() { return (EOCodeAnalytique) storedValueForKey(CANAL_KEY); }
	public void setCanalRelationship(EOCodeAnalytique value) { takeStoredValueForKey(value, CANAL_KEY); }
	/**
	 * The account is exposed read-only. Unlike organ or convention, it has no setter in this
	 * class.
	 */
	public EOPlanComptable planComptable() { return (EOPlanComptable) storedValueForKey(PLAN_COMPTABLE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafReversements> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		// A null qualifier and null sortOrderings are accepted. The result is then all rows,
		// unordered.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
