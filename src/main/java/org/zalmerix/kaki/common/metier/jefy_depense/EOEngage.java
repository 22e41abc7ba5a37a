/*
 * Concrete class over _EOEngage that adds only a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EOEngage extends _EOEngage {

	private static final long serialVersionUID = 1L;
}
