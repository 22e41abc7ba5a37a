// Generated-style superclass of EOMois (entity "Mois"); edit EOMois.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

/**
 * Read-only EOF record for entity Mois: a month code, year, number, label, end timestamp and
 * owning exercice. It also has an ordered fetchAll and the first-match lookup that
 * EOMois.moisCourant relies on.
 */
public abstract class _EOMois extends EOGenericRecord {

	public static final String ENTITY_NAME = "Mois";
	/**
	 * moisCode holds the month as year times 100 plus the one-based month, so month 11 of year Y
	 * is stored as Y*100+11; EOMois.moisCourant computes the same number.
	 */
	public static final String MOIS_CODE_KEY = "moisCode";
	public static final String MOIS_ANNEE_KEY = "moisAnnee";
	public static final String MOIS_NUMERO_KEY = "moisNumero";
	public static final String MOIS_LIBELLE_KEY = "moisLibelle";
	public static final String MOIS_FIN_KEY = "moisFin";
	public static final String EXERCICE_KEY = "exercice";

	public Integer moisCode() { return (Integer) storedValueForKey(MOIS_CODE_KEY); }
	public Integer moisAnnee() { return (Integer) storedValueForKey(MOIS_ANNEE_KEY); }
	public Integer moisNumero() { return (Integer) storedValueForKey(MOIS_NUMERO_KEY); }
	public String moisLibelle() { return (String) storedValueForKey(MOIS_LIBELLE_KEY); }
	public NSTimestamp moisFin() { return (NSTimestamp) storedValueForKey(MOIS_FIN_KEY); }
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOMois> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * Fetches unsorted and keeps element 0, so a qualifier matching several months returns one of
	 * them with no fixed choice; no match gives null.
	 */
	public static EOMois fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOMois) objects.objectAtIndex(0);
	}
}
