/*
 * Declares two state code strings, VALIDE and ANNULE, on top of the generated _EOTypeEtat entity.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

public class EOTypeEtat extends _EOTypeEtat {

	public static final String ETAT_VALIDE = "VALIDE";
	public static final String ETAT_ANNULE = "ANNULE";

}
