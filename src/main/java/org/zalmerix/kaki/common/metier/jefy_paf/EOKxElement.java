/*
 * Classifies an element by its nature code and exposes its imputation and ventilation account
 * numbers, with empty strings when a link is missing. The est* tests compare toNature().cNature()
 * or idelt() against the public code constants. Validation overrides run validateObjectMetier and
 * validateBeforeTransactionSave before the framework's insert, update and save checks.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class EOKxElement extends _EOKxElement {
	/**
	 * Ascending by idelt; SORT_ARRAY_IDELT wraps it for fetch calls taking a sort array.
	 */
	public static EOSortOrdering SORT_IDELT = new EOSortOrdering(EOKxElement.IDELT_KEY, EOSortOrdering.CompareAscending);
	public static NSArray<EOSortOrdering> SORT_ARRAY_IDELT = new NSArray<EOSortOrdering>(SORT_IDELT);

	/**
	 * Nature codes matched against cNature() by estRemuneration, estSalarial and estPatronal.
	 */
	public static String TYPE_ELEMENT_REMUNERATION = "P";
	public static String TYPE_ELEMENT_SALARIAL = "O";
	public static String TYPE_ELEMENT_PATRONAL = "I";

	public static String CODE_ELEMENT_TRANSPORT = "200039";

	private static final long serialVersionUID = 7697539425327986943L;

	public static final String CODE_DEFISCALISATION = "453000";
	
	/**
	 * Requires a linked nature with a code: equals is called on the code, so a null nature or null
	 * code throws.
	 */
	public boolean estRemuneration() {
		return toNature().cNature().equals(TYPE_ELEMENT_REMUNERATION);
	}

	public boolean estPatronal() {
		return toNature().cNature().equals(TYPE_ELEMENT_PATRONAL);
	}

	public boolean estSalarial() {
		return toNature().cNature().equals(TYPE_ELEMENT_SALARIAL);
	}
	
	public boolean estElementTransport() {
		// True only when idelt exactly equals CODE_ELEMENT_TRANSPORT.
		return idelt().equals(CODE_ELEMENT_TRANSPORT);
	}
	
	public String compteImputation() {
		if (toImputation() != null) {
			return toImputation().pcoNum();
		}
		return "";
	}

	public String compteVentilation() {
		if (toVentilation() != null) {
			return toVentilation().pcoNum();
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
	}

	private final void validateBeforeTransactionSave() throws ValidationException {
	}
}
