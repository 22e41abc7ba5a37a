// Generated-style superclass of EOPafReversementManuel (entity "PafReversementManuel"); edit EOPafReversementManuel.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import java.math.BigDecimal;

/**
 * Read-only record with an amount and an initial expense id.
 */
public abstract class _EOPafReversementManuel extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafReversementManuel";
	public static final String PRM_MONTANT_KEY = "prmMontant";
	public static final String DEP_ID_INITIALE_KEY = "depIdInitiale";
	/**
	 * No accessor is declared for the exercice. Read it with valueForKey(EXERCICE_KEY), or use the
	 * key in qualifiers.
	 */
	public static final String EXERCICE_KEY = "exercice";

	public BigDecimal prmMontant() { return (BigDecimal) storedValueForKey(PRM_MONTANT_KEY); }
	/**
	 * Holds the id as a plain Integer rather than a relationship. Matching it to an expense is
	 * left to the caller.
	 */
	public Integer depIdInitiale() { return (Integer) storedValueForKey(DEP_ID_INITIALE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOPafReversementManuel> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sorts) {
		// sorts may be null, which leaves the order to the database. A null qualifier returns
		// every row.
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sorts));
	}
}
