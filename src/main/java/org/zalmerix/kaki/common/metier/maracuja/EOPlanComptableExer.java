/*
 * Looks up chart-of-accounts rows for an exercice and hooks into entity validation. Both static
 * finders build EO qualifiers and pass them to fetch methods inherited from _EOPlanComptableExer.
 * One ANDs an exact account number with an exercice. The other ORs account prefixes, then adds
 * exercice, validity and a sort. Insert, update and save validation each run validateObjectMetier,
 * then validateBeforeTransactionSave, then the superclass check.
 */
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOOrQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSValidation;

import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

public class EOPlanComptableExer extends _EOPlanComptableExer {

	private static final long serialVersionUID = 6191498246125174136L;

/** Recherche le PlanComptableExer pour un num&eacute;ro de compte et un exercice d&eacute;finis
 */
public static EOPlanComptableExer findForCompteAndExercice(EOEditingContext editingContext,String pcoNum,EOExercice exercice) {
	NSMutableArray<EOQualifier> andQualifier = new NSMutableArray();
	// This is an exact match on pcoNum, ANDed with the exercice below, so both must hold.
	andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("pcoNum =%@", new NSArray(pcoNum)));
	andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("exercice =%@", new NSArray(exercice)));
	// Only the first matching object is returned, and no sort ordering is passed to decide which
	// one that is.
	return fetchFirstByQualifier(editingContext, new EOAndQualifier(andQualifier));
}
	
/** Retourne les plan comptables d&eacute;but&eacute; par les &eacute;l&eacute;ments d'une classe
 */
public static NSArray<EOPlanComptableExer> findPlancosPourClasses(EOEditingContext edc,NSArray classes,EOExercice exercice)	 {
	NSMutableArray<EOQualifier> andQualifier =		new NSMutableArray();
	NSMutableArray<EOQualifier> qualifsPcoNum =		new NSMutableArray();
		for (int i = 0; i < classes.count(); i++) {
			// Each class becomes a prefix pattern: class 6 gives "6*", which matches 6, 60 or 641.
			qualifsPcoNum.addObject(EOQualifier.qualifierWithQualifierFormat("pcoNum like %@", new NSArray(classes.get(i)+"*")));		
		}
		// The prefixes are ORed, so a row that matches any one class qualifies before the other
		// conditions apply.
		andQualifier.addObject(new EOOrQualifier(qualifsPcoNum));
		andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("exercice = %@",new NSArray(exercice)));
		// Drops every row whose pcoValidite is anything other than VALIDE.
		andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("pcoValidite = 'VALIDE'",null));
		NSArray<EOSortOrdering> mySort = new NSArray(new EOSortOrdering("pcoNum", EOSortOrdering.CompareAscending));
		return fetchAll(edc, new EOAndQualifier(andQualifier),mySort);
}



/**
 * The local checks run first, so an exception from them stops the insert before the inherited
 * validation runs.
 */
public void validateForInsert() throws NSValidation.ValidationException {
	validateObjectMetier();
	validateBeforeTransactionSave();
	super.validateForInsert();
}

public void validateForUpdate() throws NSValidation.ValidationException {
	validateObjectMetier();
	validateBeforeTransactionSave();
	super.validateForUpdate();
}

/**
 * Deletion runs neither local check.
 */
public void validateForDelete() throws NSValidation.ValidationException {
	super.validateForDelete();
}

public void validateForSave() throws NSValidation.ValidationException {
	validateObjectMetier();
	validateBeforeTransactionSave();
	super.validateForSave();
}

/**
* Constructeur
*/
public EOPlanComptableExer() {
	super();
}

/**
* Validation de l'objet metier
*/
public void validateObjectMetier() throws NSValidation.ValidationException {

}

private final void validateBeforeTransactionSave() throws NSValidation.ValidationException {

}

}
