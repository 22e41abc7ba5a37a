/*
 * Concrete DepenseExtourne record; its fetch and toDepense come from the superclass.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepenseExtourne extends _EODepenseExtourne {

	private static final long serialVersionUID = 1L;
}
