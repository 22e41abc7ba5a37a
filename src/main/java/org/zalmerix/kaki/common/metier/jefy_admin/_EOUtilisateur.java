// Generated-style superclass of EOUtilisateur (entity "Utilisateur"); edit EOUtilisateur.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import org.zalmerix.kaki.common.metier.grhum.EOIndividu;

/**
 * A user with persId and utlOrdre identifiers, its individu and a to-many list of function links,
 * plus a first-match fetch.
 */
public abstract class _EOUtilisateur extends EOGenericRecord {

	public static final String ENTITY_NAME = "Utilisateur";
	public static final String PERS_ID_KEY = "persId";
	public static final String UTL_ORDRE_KEY = "utlOrdre";
	public static final String INDIVIDU_KEY = "individu";
	/**
	 * This is a to-many key: the array holds EOUtilisateurFonction records, and each one reaches
	 * an EOFonction through fonction().
	 */
	public static final String UTILISATEUR_FONCTIONS_KEY = "utilisateurFonctions";

	public Integer persId() { return (Integer) storedValueForKey(PERS_ID_KEY); }
	public Integer utlOrdre() { return (Integer) storedValueForKey(UTL_ORDRE_KEY); }
	public EOIndividu individu() { return (EOIndividu) storedValueForKey(INDIVIDU_KEY); }
	/**
	 * The cast of the stored NSArray is unchecked, and its elements are taken to be
	 * EOUtilisateurFonction.
	 */
	@SuppressWarnings("unchecked")
	public NSArray<EOUtilisateurFonction> utilisateurFonctions() { return (NSArray<EOUtilisateurFonction>) storedValueForKey(UTILISATEUR_FONCTIONS_KEY); }

	/**
	 * Qualify on PERS_ID_KEY or UTL_ORDRE_KEY. It returns null when no row matches, otherwise the
	 * first row in unsorted fetch order.
	 */
	public static EOUtilisateur fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOUtilisateur) objects.objectAtIndex(0);
	}
}
