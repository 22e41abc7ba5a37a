// Generated-style superclass of EOUtilisateurFonction (entity "UtilisateurFonction"); edit EOUtilisateurFonction.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * A link record held in EOUtilisateur.utilisateurFonctions that points to one EOFonction.
 */
public abstract class _EOUtilisateurFonction extends EOGenericRecord {

	public static final String ENTITY_NAME = "UtilisateurFonction";
	public static final String FONCTION_KEY = "fonction";

	/**
	 * Reach the function code with fonction().fonIdInterne().
	 */
	public EOFonction fonction() { return (EOFonction) storedValueForKey(FONCTION_KEY); }
}
