/*
 * Concrete DepenseCtrlConvention record that adds nothing beyond a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepenseCtrlConvention extends _EODepenseCtrlConvention {

	private static final long serialVersionUID = 1L;
}
