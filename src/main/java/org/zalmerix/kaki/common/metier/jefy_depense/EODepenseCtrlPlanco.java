/*
 * Concrete DepenseCtrlPlanco record that adds nothing beyond a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepenseCtrlPlanco extends _EODepenseCtrlPlanco {

	private static final long serialVersionUID = 1L;
}
