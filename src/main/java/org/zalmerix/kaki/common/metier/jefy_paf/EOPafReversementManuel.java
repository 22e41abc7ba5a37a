/*
 * Subclass of _EOPafReversementManuel that only adds a serialVersionUID.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOPafReversementManuel extends _EOPafReversementManuel {

	private static final long serialVersionUID = 1L;
}
