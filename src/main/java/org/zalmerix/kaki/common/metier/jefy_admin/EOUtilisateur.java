package org.zalmerix.kaki.common.metier.jefy_admin;

/**
 * Classe Metier pour une utilisateur dans JEFY_ADMIN.
 * 
 */
public class EOUtilisateur extends _EOUtilisateur {
	/**
	 * Key path string naming utlOrdre as this entity's primary key.
	 */
	public static final String PRIMARY_KEY_KEY = "utlOrdre";
}
