/*
 * Loads parameter records into a static cache keyed by paramKey and answers boolean flags from
 * that cache. It also fetches single parameters or parameter groups straight from the database.
 * initParametres must run before isUseSifac or isUseMangue, which read only the cache. A value
 * counts as true only when it equals one of the listed strings.
 */
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOGrhumParametres extends _EOGrhumParametres {

	public static EOSortOrdering SORT_KEY = new EOSortOrdering("paramKey", EOSortOrdering.CompareAscending);
	/**
	 * contains uses equals, so the match is case-sensitive: "oui" or "true" count as false.
	 */
	public static NSArray<String> VALEURS_PARAMETRE_VRAI = new NSArray<>(new String[]{"VRAI","1", "O", "OUI", "Y", "YES"});
	public static final String[] LISTE_PARAMS_SYNCHRO_LBUD = {"D", "M", "L"};
	private static NSMutableDictionary dicoParametres = new NSMutableDictionary();

	public static NSMutableDictionary getDicoParametres() {
		return dicoParametres;
	}

	public static void setDicoParametres(NSMutableDictionary dicoParametres) {
		EOGrhumParametres.dicoParametres = dicoParametres;
	}

	public static void initParametres(EOEditingContext edc) {

		// A fresh dictionary is made on each call, so keys missing from the new fetch drop out of
		// the shared static cache.
		dicoParametres = new NSMutableDictionary();

		@SuppressWarnings("unchecked")
		NSArray<EOGrhumParametres> parametres = fetchAll(edc, CocktailFinder.getQualifierLike("paramKey", "*kaki*"));
		for (EOGrhumParametres parametre : parametres) {
			if (parametre.paramKey() != null && parametre.paramValue() != null) {
				// When two records share a key, the one fetched later overwrites the earlier one
				// in the cache.
				getDicoParametres().setObjectForKey(parametre, parametre.paramKey());
			}
		}

	}

	public static Boolean isUseSifac() {
		// This returns false when the key is absent, for example when initParametres has not yet
		// run and the dictionary is still empty.
		return dicoParametres.objectForKey("org.zalmerix.kaki.use_sifac") != null &&
				((EOGrhumParametres) dicoParametres.objectForKey("org.zalmerix.kaki.use_sifac")).isParametreVrai();
	}
	public static Boolean isUseMangue() {
		return dicoParametres.objectForKey("org.zalmerix.kaki.use_mangue") != null &&
				((EOGrhumParametres) dicoParametres.objectForKey("org.zalmerix.kaki.use_mangue")).isParametreVrai();
	}

	public static NSArray<EOGrhumParametres> findParametresForApplication(EOEditingContext edc, String app) {
		// app followed by * selects keys that start with app, and the results are sorted by key
		// ascending.
		return fetchAll(edc, CocktailFinder.getQualifierLike("paramKey", app + "*"), new NSArray(SORT_KEY));
	}

	public static EOGrhumParametres findParametre(EOEditingContext edc, String cle) {
		try {
			return fetchFirstByQualifier(edc, CocktailFinder.getQualifierEqual("paramKey", cle));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Indique si un parametre a une valeur vraie.
	 * 
	 * @param edc
	 *            : editing context ;
	 * @param paramKey : Cle du parametre
	 *            
	 * @return boolean : false si le parametre n'existe pas.
	 */
	public static boolean isParametreVrai(EOEditingContext edc, String paramKey){
		// This reads the database directly, not the cache, so it sees values changed since
		// initParametres ran.
		EOGrhumParametres parametre = EOGrhumParametres.findParametre(edc, paramKey);
		if(parametre == null){
			return false;
			}
			return parametre.isParametreVrai();
	}

	public boolean isParametreVrai() {
		return VALEURS_PARAMETRE_VRAI.contains(paramValue());
	}

}
