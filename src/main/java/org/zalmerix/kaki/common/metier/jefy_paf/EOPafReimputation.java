/*
 * Subclass of _EOPafReimputation that only adds a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOPafReimputation extends _EOPafReimputation {

	private static final long serialVersionUID = 1L;

}
