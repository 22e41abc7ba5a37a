/*
 * Adds only a serialization identifier to the generated entity base class _EOCodeAnalytiqueOrgan.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

public class EOCodeAnalytiqueOrgan extends _EOCodeAnalytiqueOrgan {

	private static final long serialVersionUID = 1973692369244072537L;

}
