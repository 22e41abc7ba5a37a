/*
 * Adds no behaviour to _EOCompte beyond a fixed serialization version.
 */
package org.zalmerix.kaki.common.metier.grhum;

public class EOCompte extends _EOCompte {
	
	private static final long serialVersionUID = 1L;
}
