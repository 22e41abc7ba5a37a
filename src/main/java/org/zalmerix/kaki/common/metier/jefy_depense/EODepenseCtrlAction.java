/*
 * Concrete DepenseCtrlAction record that adds nothing beyond a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepenseCtrlAction extends _EODepenseCtrlAction {

	private static final long serialVersionUID = 1L;
}
