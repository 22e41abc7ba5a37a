/*
 * Manages charge records linking an agent, a month and an element, tracking an amount, a
 * processing state and whether the charge sits on the extourne or on the budget. Static finders
 * select records by agent, by month with an optional qualifier, by month and type, or by element;
 * creer builds a new record in an editing context in the waiting state. The est* methods test the
 * state and type strings against the constants declared here. Insert, update and save validation
 * call validateObjectMetier and validateBeforeTransactionSave before the framework checks.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.math.BigDecimal;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.factory.Factory;

public class EOPafCapExtourne extends _EOPafCapExtourne {

	private static final long serialVersionUID = 1L;

	/**
	 * State values stored in pcexEtat; ETAT_LIQUIDE holds LIQUIDEE and ETAT_MANDATE holds
	 * MANDATEE.
	 */
	public static final String ETAT_ATTENTE = "ATTENTE";
	public static final String ETAT_INVALIDE = "INVALIDE";
	public static final String ETAT_PARTIEL = "PARTIEL";
	public static final String ETAT_LIQUIDE = "LIQUIDEE";
	public static final String ETAT_MANDATE = "MANDATEE";

	/**
	 * Type values stored in pcexType; creer starts every record on SUR_EXTOURNE.
	 */
	public static final String SUR_EXTOURNE = "EXTOURNE";
	public static final String SUR_BUDGET = "BUDGET";

	/**
	 * Key paths sort by the agent's pageNom, then by the element code reached through kx10Element
	 * and kxElement.
	 */
	public static EOSortOrdering SORT_NOM_ASC = new EOSortOrdering("agent.pageNom", EOSortOrdering.CompareAscending);
	public static EOSortOrdering SORT_CODE_ELEMENT_ASC = new EOSortOrdering("kx10Element.kxElement.idelt", EOSortOrdering.CompareAscending);
	public static NSArray<EOSortOrdering> SORT_ARRAY_NOM_ASC = new NSArray<EOSortOrdering>(SORT_NOM_ASC);

	public static NSArray<EOPafCapExtourne> findForAgent(EOEditingContext ec, EOPafAgent agent) {
		return fetchAll(ec, CocktailFinder.getQualifierEqual(EOPafCapExtourne.AGENT_KEY, agent), null);
	}
	
	/**
	 * Returns a fresh mutable array on each call, name first and element code second, so callers
	 * can extend it without touching the shared sort fields.
	 */
	public static NSMutableArray<EOSortOrdering> getSortArrayNomElement() {
		NSMutableArray<EOSortOrdering> mySort = new NSMutableArray<EOSortOrdering>();
		mySort.addObject(SORT_NOM_ASC);
		mySort.addObject(SORT_CODE_ELEMENT_ASC);
		return mySort;
	}	

	public static NSArray<EOPafCapExtourne> findForMoisAndQualifier(EOEditingContext edc, 
			EOMois mois, EOQualifier qualifier) {

		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(EOPafCapExtourne.MOIS_KEY + "=%@", new NSArray<EOMois>(mois)));
		
		EOFetchSpecification fetchSpec = null;
		// Without an extra qualifier the records come sorted by agent name; with one they come
		// unsorted but distinct, and the agent is prefetched in both cases.
		if (qualifier == null) {
			fetchSpec = new EOFetchSpecification("PafCapExtourne", new EOAndQualifier(qualifiers), SORT_ARRAY_NOM_ASC);
			fetchSpec.setPrefetchingRelationshipKeyPaths(new NSArray<String>(AGENT_KEY));
		}
		else {
			qualifiers.addObject(qualifier);
			fetchSpec = new EOFetchSpecification("PafCapExtourne", new EOAndQualifier(qualifiers), null);
			fetchSpec.setPrefetchingRelationshipKeyPaths(new NSArray<String>(AGENT_KEY));
			// Distinct rows keep a qualifier that joins through relationships from returning the
			// same record more than once.
			fetchSpec.setUsesDistinct(true);
		}
		
		return edc.objectsWithFetchSpecification(fetchSpec);
	}
	
	public static NSArray<EOPafCapExtourne> fetchForMoisAndType(EOEditingContext edc,
			EOMois mois, String type) {

		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(EOPafCapExtourne.MOIS_KEY + "=%@", new NSArray<EOMois>(mois)));
		// Type is matched exactly, so pass SUR_EXTOURNE or SUR_BUDGET.
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(EOPafCapExtourne.PCEX_TYPE_KEY + "=%@", new NSArray<String>(type)));
		return fetchAll(edc, new EOAndQualifier(qualifiers), null);		
	}

	public boolean estSurExtourne() {
		return pcexType().equals(SUR_EXTOURNE);
	}
	
	public boolean estSurBudget() {
		return pcexType().equals(SUR_BUDGET);
	}
	
	public void setEstSurExtourne() {
		setPcexType(SUR_EXTOURNE);		
	}
	
	public void setEstSurBudget() {
		setPcexType(SUR_BUDGET);				
	}
	
	public static EOPafCapExtourne creer(EOEditingContext ec, EOPafAgent agent, EOKx10Element element, EOMois mois) {

		EOPafCapExtourne record = (EOPafCapExtourne) Factory.instanceForEntity(ec, EOPafCapExtourne.ENTITY_NAME);

		record.setAgentRelationship(agent);
		record.setMoisRelationship(mois);
		record.setKx10ElementRelationship(element);
		// The amount starts as the element's mtElement, with liquidated amount and quotite both
		// zero.
		record.setPcexMontant(element.mtElement());
		record.setPcexMontantLiquide(new BigDecimal(0));
		record.setPcexQuotite(new BigDecimal(0));
		record.setPcexEtat(ETAT_ATTENTE);
		record.setPcexType(EOPafCapExtourne.SUR_EXTOURNE);

		// The record is only registered in ec; it reaches the database when the caller saves that
		// context.
		ec.insertObject(record);

		return record;

	}
	
	public static EOPafCapExtourne findChargeForElement(EOEditingContext ec, EOKx10Element element) {

		try {
			// Returns the first record for the element, or null if the fetch throws.
			return fetchFirstByQualifier(ec, CocktailFinder.getQualifierEqual("kx10Element", element));
		} catch (Exception ex) {
			return null;
		}
	}
	
	public boolean estEnAttente() {
		// Both ATTENTE and INVALIDE records report as waiting.
		return pcexEtat().equals(ETAT_ATTENTE) || pcexEtat().equals(ETAT_INVALIDE);
	}
	
	public boolean estPartielle() {
		return pcexEtat().equals(ETAT_PARTIEL);
	}
	
	public boolean estLiquidee() {
		return pcexEtat().equals(ETAT_LIQUIDE);
	}

	@Override
	public void validateForInsert() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForInsert();
	}

	@Override
	public void validateForUpdate() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForUpdate();
	}

	@Override
	public void validateForDelete() throws ValidationException {
		super.validateForDelete();
	}

	@Override
	public void validateForSave() throws ValidationException {
		validateObjectMetier();
		validateBeforeTransactionSave();
		super.validateForSave();
	}

	public void validateObjectMetier() throws ValidationException {
		
	}

	private final void validateBeforeTransactionSave() throws ValidationException {
	}
}
