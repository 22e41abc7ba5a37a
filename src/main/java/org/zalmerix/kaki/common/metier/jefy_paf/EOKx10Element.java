/*
 * Record class for entity Kx10Element; inherits everything from _EOKx10Element.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKx10Element extends _EOKx10Element {

	private static final long serialVersionUID = 1L;

}
