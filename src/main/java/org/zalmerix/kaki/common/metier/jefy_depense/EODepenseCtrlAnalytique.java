/*
 * Concrete DepenseCtrlAnalytique record that adds nothing beyond a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepenseCtrlAnalytique extends _EODepenseCtrlAnalytique {

	private static final long serialVersionUID = 1L;
}
