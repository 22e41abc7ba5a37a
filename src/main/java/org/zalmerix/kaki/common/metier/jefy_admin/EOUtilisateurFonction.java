/*
 * Entity subclass with no members of its own beyond the generated _EOUtilisateurFonction base.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

public class EOUtilisateurFonction extends _EOUtilisateurFonction {

}
