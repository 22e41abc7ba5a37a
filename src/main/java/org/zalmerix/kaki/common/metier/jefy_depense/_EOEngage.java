// Generated-style superclass of EOEngage (entity "Engage"); edit EOEngage.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import java.math.BigDecimal;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

/**
 * EOF record for entity Engage with its id, number, label, two budget amounts, month code,
 * exercice, organ and credit type; only the two budget amounts have setters.
 */
public abstract class _EOEngage extends EOGenericRecord {

	public static final String ENTITY_NAME = "Engage";
	/**
	 * Key names used with storedValueForKey and takeStoredValueForKey; each must match a property
	 * name of the Engage entity.
	 */
	public static final String ENG_ID_KEY = "engId";
	public static final String ENG_NUMERO_KEY = "engNumero";
	public static final String ENG_LIBELLE_KEY = "engLibelle";
	public static final String ENG_MONTANT_BUDGETAIRE_KEY = "engMontantBudgetaire";
	public static final String ENG_MONTANT_BUDGETAIRE_RESTE_KEY = "engMontantBudgetaireReste";
	public static final String MOIS_CODE_KEY = "moisCode";
	public static final String EXERCICE_KEY = "exercice";
	public static final String ORGAN_KEY = "organ";
	public static final String TYPE_CREDIT_KEY = "typeCredit";

	/**
	 * Getters read the stored value directly and cast it, so a null stored value comes back as
	 * null. Callers must check the Integer and BigDecimal values before unboxing them or doing
	 * arithmetic.
	 */
	public Integer engId() { return (Integer) storedValueForKey(ENG_ID_KEY); }
	public Integer engNumero() { return (Integer) storedValueForKey(ENG_NUMERO_KEY); }
	public String engLibelle() { return (String) storedValueForKey(ENG_LIBELLE_KEY); }
	public BigDecimal engMontantBudgetaire() { return (BigDecimal) storedValueForKey(ENG_MONTANT_BUDGETAIRE_KEY); }
	/**
	 * Writes the amount as given. Nothing in this class keeps engMontantBudgetaireReste in step
	 * with engMontantBudgetaire, so a caller changing one decides about the other.
	 */
	public void setEngMontantBudgetaire(BigDecimal value) { takeStoredValueForKey(value, ENG_MONTANT_BUDGETAIRE_KEY); }
	public BigDecimal engMontantBudgetaireReste() { return (BigDecimal) storedValueForKey(ENG_MONTANT_BUDGETAIRE_RESTE_KEY); }
	public void setEngMontantBudgetaireReste(BigDecimal value) { takeStoredValueForKey(value, ENG_MONTANT_BUDGETAIRE_RESTE_KEY); }
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }
	public EOOrgan organ() { return (EOOrgan) storedValueForKey(ORGAN_KEY); }
	public EOTypeCredit typeCredit() { return (EOTypeCredit) storedValueForKey(TYPE_CREDIT_KEY); }

	/**
	 * Runs an unsorted fetch and keeps element 0, or returns null for no match. Any further
	 * matches are dropped, and which one comes first is not fixed here.
	 */
	public static EOEngage fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOEngage) objects.objectAtIndex(0);
	}
}
