/*
 * Fetches the pay steps of a month, optionally narrowed to one gesCode, and returns the first of
 * them through findEtape. Also tells whether a step's paeEtat is the preparation state.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafEtape extends _EOPafEtape {

	private static final long serialVersionUID = 1L;

	/**
	 * Compared with paeEtat by isPreparation; because the constant is the receiver of equals, a
	 * null paeEtat gives false instead of throwing.
	 */
	public static final String ETAT_PREPARATION = "PREPARATION";

	/**
	 * Steps of the month, one per UB; only those of gesCode when it is given.
	 */
	public static NSArray<EOPafEtape> findEtapes(EOEditingContext ec, EOMois mois, String gesCode) {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(CocktailFinder.getQualifierEqual(MOIS_KEY, mois));
		// A null gesCode leaves only the month condition in the EOAndQualifier, so steps of every
		// gesCode are returned.
		if (gesCode != null)
			qualifiers.addObject(CocktailFinder.getQualifierEqual(GES_CODE_KEY, gesCode));
		return fetchAll(ec, new EOAndQualifier(qualifiers), null);
	}

	/** First step of the month (see findEtapes), or null. */
	public static EOPafEtape findEtape(EOEditingContext ec, EOMois mois, String gesCode) {
		NSArray<EOPafEtape> etapes = findEtapes(ec, mois, gesCode);
		return etapes.count() == 0 ? null : etapes.objectAtIndex(0);
	}

	public boolean isPreparation() {
		return ETAT_PREPARATION.equals(paeEtat());
	}
}
