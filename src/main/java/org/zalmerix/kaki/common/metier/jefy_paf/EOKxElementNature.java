/*
 * Renders a nature as its code, " - ", then its label.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKxElementNature extends _EOKxElementNature {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return cNature() + " - " +  lNature();
	}
}
