/*
 * Looks up a parameter row by exercise and key and returns its value, with failures turned into
 * null. getValue delegates to findParametre, which ANDs an exercise match with a key match and
 * takes the first fetched row. The validation overrides run validateObjectMetier and then
 * validateBeforeTransactionSave before the framework's own insert, update and save checks; delete
 * goes straight to the framework.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

public class EODepenseParametres extends _EODepenseParametres {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Returns null when no row matches: findParametre yields null, parValue() then throws, and the
	 * catch turns that into null; any other failure also gives null.
	 */
	public static String getValue(EOEditingContext ec, String key, EOExercice exercice) {
		try {
			EODepenseParametres parametre = findParametre(ec, key, exercice);
			return parametre.parValue();
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Both conditions must hold; a failure while building the qualifier or fetching prints a stack
	 * trace and returns null instead of throwing.
	 */
	public static EODepenseParametres findParametre(EOEditingContext ec, String key, EOExercice exercice) {
	    try {
	        NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();

	        andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat(EODepenseParametres.EXERCICE_KEY + " = %@", new NSArray<EOExercice>(exercice)));
	        andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat(EODepenseParametres.PAR_KEY_KEY + " = %@", new NSArray<String>(key)));

	        return fetchFirstByQualifier(ec, new EOAndQualifier(andQualifier));
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	        return null;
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
	}

	private final void validateBeforeTransactionSave() throws ValidationException {
	}

}
