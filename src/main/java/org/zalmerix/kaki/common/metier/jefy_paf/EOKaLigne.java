/*
 * Adds only a serialization identifier to the generated entity base class _EOKaLigne.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKaLigne extends _EOKaLigne {

	private static final long serialVersionUID = 7426158952610845900L;

}
