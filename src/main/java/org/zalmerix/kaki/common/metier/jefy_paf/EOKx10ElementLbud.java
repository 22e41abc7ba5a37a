/*
 * Formats the linked credit type and convention as display strings and stamps creation and
 * modification dates during validation. Insert, update and save validation call
 * validateObjectMetier first, so dates are set before the framework checks run.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.foundation.NSTimestamp;

public class EOKx10ElementLbud extends _EOKx10ElementLbud {

	private static final long serialVersionUID = 1L;

	public String stringTypeCredit() {
		if (typeCredit() != null) {
			// Builds tcdCode, a space, then the credit type's exercise in parentheses; with no
			// credit type the result is an empty string.
			return typeCredit().tcdCode() + " (" + typeCredit().exercice().exeExercice() + ")";
		}
		return "";
	}

	public String referenceConvention() {
		if (convention() != null) {
			// Joins the convention's exercise and conIndex with a hyphen; without a convention the
			// result is empty.
			return convention().exercice().exeExercice() + "-" + convention().conIndex();
		}
		return "";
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
		// dModification is refreshed on every validation, while dCreation is set only once, while
		// still empty.
		if (dCreation() == null) {
			setDCreation(new NSTimestamp());
		}
	}

	private final void validateBeforeTransactionSave() throws ValidationException {

	}

}
