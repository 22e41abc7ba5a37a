/*
 * Provides display strings for an agent budget line's credit type and convention, a fetch of all
 * lines for one agent, and creation and modification dates set during validation. Insert, update
 * and save validation call validateObjectMetier before the framework's checks; delete skips it.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafAgentLbud extends _EOPafAgentLbud {

	private static final long serialVersionUID = 1L;

	/**
	 * Matches the name of referenceConvention(), so key-value coding on this key reaches that
	 * method.
	 */
	public static String REFERENCE_CONVENTION_KEY = "referenceConvention";

	public String stringTypeCredit() {
		// All three parts must be present; any missing one yields an empty string rather than a
		// partial label.
		if (typeCredit() != null && typeCredit().tcdCode() != null && typeCredit().exercice() != null) {
			return typeCredit().tcdCode() + " (" + typeCredit().exercice().exeExercice() + ")";
		}
		return "";
	}

	public String referenceConvention() {
		if (convention() != null) {
			return convention().libelleCourt();
		}
		return "";
	}
	
	public static NSArray<EOPafAgentLbud> findLbudsForAgent(EOEditingContext ec, EOPafAgent agent) {
		try {
			// Any exception yields an empty array, so the caller gets no error for a failed fetch.
			return fetchAll(ec, CocktailFinder.getQualifierEqual(EOPafAgentLbud.PAF_AGENT_KEY, agent));
		}
		catch (Exception ex) {
			return new NSArray<EOPafAgentLbud>();
		}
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
		// Date de modification automatique a chaque validation
		setDModification(new NSTimestamp());
		if (dCreation() == null) {
			setDCreation(new NSTimestamp());
		}
	}

	private final void validateBeforeTransactionSave() throws ValidationException {

	}
}
