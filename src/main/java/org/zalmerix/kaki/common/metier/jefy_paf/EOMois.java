package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSTimestamp;

import java.util.Calendar;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOMois extends _EOMois {

	private static final long serialVersionUID = 1L;

	/**
	 * Month holding the date (mois_code YYYYMM), or null when it is not in the table.
	 */
	public static EOMois moisCourant(EOEditingContext ec, NSTimestamp date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		Integer code = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH) + 1;
		return fetchFirstByQualifier(ec, CocktailFinder.getQualifierEqual(MOIS_CODE_KEY, code));
	}

	/** Label with the year, e.g. "Janvier 2026". */
	public String moisComplet() {
		return moisLibelle() + " " + moisAnnee();
	}

	@Override
	public String toString() {
		return moisLibelle();
	}
}
