/*
 * Concrete DepensePapier record that adds nothing beyond a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepensePapier extends _EODepensePapier {

	private static final long serialVersionUID = 1L;
}
