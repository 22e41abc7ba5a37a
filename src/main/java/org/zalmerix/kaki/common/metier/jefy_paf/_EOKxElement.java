// Generated-style superclass of EOKxElement (entity "KxElement"); edit EOKxElement.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * EOF record for entity KxElement, identified by idelt, with a label, several tem flags stored as
 * strings, a periodicity code and a validity flag. It has to-one links to a nature, two
 * EOPlanComptable accounts, a starting month, a budget category and a caisse. Most properties have
 * a getter and a setter, each going straight to the stored value under its key.
 */
public abstract class _EOKxElement extends EOGenericRecord {

	public static final String ENTITY_NAME = "KxElement";
	public static final String IDELT_KEY = "idelt";
	public static final String L_ELEMENT_KEY = "lElement";
	/**
	 * The tem keys hold String flags, not booleans, and their values are not checked anywhere in
	 * this class.
	 */
	public static final String TEM_PRIME_INDEMNITE_KEY = "temPrimeIndemnite";
	public static final String TEM_RAFP_KEY = "temRafp";
	public static final String TEM_COT_RAFP_KEY = "temCotRafp";
	public static final String TEM_TIB_KEY = "temTib";
	public static final String C_PERIODICITE_KEY = "cPeriodicite";
	public static final String TEM_VALIDE_KEY = "temValide";
	public static final String TO_NATURE_KEY = "toNature";
	public static final String TO_IMPUTATION_KEY = "toImputation";
	public static final String TO_VENTILATION_KEY = "toVentilation";
	public static final String TO_MOIS_DEBUT_KEY = "toMoisDebut";
	public static final String TO_BUDGET_KEY = "toBudget";
	public static final String TO_CAISSE_KEY = "toCaisse";

	public String idelt() { return (String) storedValueForKey(IDELT_KEY); }
	public void setIdelt(String value) { takeStoredValueForKey(value, IDELT_KEY); }
	public String lElement() { return (String) storedValueForKey(L_ELEMENT_KEY); }
	public void setLElement(String value) { takeStoredValueForKey(value, L_ELEMENT_KEY); }
	public String temPrimeIndemnite() { return (String) storedValueForKey(TEM_PRIME_INDEMNITE_KEY); }
	public void setTemPrimeIndemnite(String value) { takeStoredValueForKey(value, TEM_PRIME_INDEMNITE_KEY); }
	public String temRafp() { return (String) storedValueForKey(TEM_RAFP_KEY); }
	public void setTemRafp(String value) { takeStoredValueForKey(value, TEM_RAFP_KEY); }
	public String temCotRafp() { return (String) storedValueForKey(TEM_COT_RAFP_KEY); }
	public void setTemCotRafp(String value) { takeStoredValueForKey(value, TEM_COT_RAFP_KEY); }
	public void setTemTib(String value) { takeStoredValueForKey(value, TEM_TIB_KEY); }
	public Integer cPeriodicite() { return (Integer) storedValueForKey(C_PERIODICITE_KEY); }
	/**
	 * cPeriodicite is the only Integer attribute; its setter takes a boxed Integer, so passing
	 * null stores null.
	 */
	public void setCPeriodicite(Integer value) { takeStoredValueForKey(value, C_PERIODICITE_KEY); }
	public String temValide() { return (String) storedValueForKey(TEM_VALIDE_KEY); }
	public void setTemValide(String value) { takeStoredValueForKey(value, TEM_VALIDE_KEY); }
	public EOKxElementNature toNature() { return (EOKxElementNature) storedValueForKey(TO_NATURE_KEY); }
	/**
	 * The set...Relationship methods store the object under the to-one key with
	 * takeStoredValueForKey and do not update any inverse relationship.
	 */
	public void setToNatureRelationship(EOKxElementNature value) { takeStoredValueForKey(value, TO_NATURE_KEY); }
	/**
	 * toImputation and toVentilation are two separate EOPlanComptable links on the same element,
	 * kept under different keys.
	 */
	public EOPlanComptable toImputation() { return (EOPlanComptable) storedValueForKey(TO_IMPUTATION_KEY); }
	public EOPlanComptable toVentilation() { return (EOPlanComptable) storedValueForKey(TO_VENTILATION_KEY); }
	public void setToVentilationRelationship(EOPlanComptable value) { takeStoredValueForKey(value, TO_VENTILATION_KEY); }
	/**
	 * Points to an EOMois row, whose moisCode is the year times 100 plus the month number, as
	 * built by EOMois.moisCourant.
	 */
	public EOMois toMoisDebut() { return (EOMois) storedValueForKey(TO_MOIS_DEBUT_KEY); }
	public void setToMoisDebutRelationship(EOMois value) { takeStoredValueForKey(value, TO_MOIS_DEBUT_KEY); }
	/**
	 * toBudget returns an EOKxElementCategorie and toCaisse an EOKxElementCaisse; both subclasses
	 * return their label from toString.
	 */
	public EOKxElementCategorie toBudget() { return (EOKxElementCategorie) storedValueForKey(TO_BUDGET_KEY); }
	public void setToBudgetRelationship(EOKxElementCategorie value) { takeStoredValueForKey(value, TO_BUDGET_KEY); }
	public EOKxElementCaisse toCaisse() { return (EOKxElementCaisse) storedValueForKey(TO_CAISSE_KEY); }
	public void setToCaisseRelationship(EOKxElementCaisse value) { takeStoredValueForKey(value, TO_CAISSE_KEY); }
}
