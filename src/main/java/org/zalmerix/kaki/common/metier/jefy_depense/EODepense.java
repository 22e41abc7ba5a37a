/*
 * Concrete Depense record; it adds only a fixed serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_depense;

public class EODepense extends _EODepense {

	private static final long serialVersionUID = 1L;
}
