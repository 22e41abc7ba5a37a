/*
 * Fills the budget-imputation links of an existing EOPafReversements record from the chosen organ,
 * credit type, action, convention and analytic code; the record is neither created nor inserted
 * here, so the caller owns it and saves its context.
 */
package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReversements;

public class FactoryPafReversements {
	/** une seule instance par app */
	private static FactoryPafReversements sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryPafReversements sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryPafReversements();
		return sharedInstance;
	}
	

	public void initPafReversements(EOEditingContext ec, EOPafReversements reversement, EODestinationDepense action, EOTypeCredit type, EOOrgan organ, EOConvention conv, EOCodeAnalytique canal) {

		// organ must be non-null, because its orgUb value is copied into gesCode before any
		// relationship is set; the other arguments are passed straight to the setters.
		reversement.setGesCode(organ.orgUb());
		reversement.setOrganRelationship(organ);
		reversement.setTypeCreditRelationship(type);
		reversement.setLolfRelationship(action);
		reversement.setConventionRelationship(conv);
		reversement.setCanalRelationship(canal);

	}

}
