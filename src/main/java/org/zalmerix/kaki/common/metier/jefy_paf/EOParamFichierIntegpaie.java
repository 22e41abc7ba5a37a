/*
 * Subclass of _EOParamFichierIntegpaie that only adds a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOParamFichierIntegpaie extends _EOParamFichierIntegpaie {

	private static final long serialVersionUID = 1L;

}
