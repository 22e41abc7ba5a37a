package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOKxGestion extends _EOKxGestion {

	private static final long serialVersionUID = 1L;

	/** Shown in the code gestion combos. */
	@Override
	public String toString() {
		return gestion();
	}
}
