/*
 * Record class for entity KxLigne; all accessors come from _EOKxLigne.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKxLigne extends _EOKxLigne {

	private static final long serialVersionUID = 1L;

}
