package org.zalmerix.kaki.common.metier.jefy_paf;

/** Contribution fund (caisse de cotisation) of a KX element. */
public class EOKxElementCaisse extends _EOKxElementCaisse {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return lCaisse();
	}
}
