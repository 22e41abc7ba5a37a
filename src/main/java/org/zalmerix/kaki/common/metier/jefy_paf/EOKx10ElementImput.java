/*
 * Record class for entity Kx10ElementImput, adding nothing to its superclass.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKx10ElementImput extends _EOKx10ElementImput {

	private static final long serialVersionUID = 1L;

}
