package org.zalmerix.kaki.common.metier.jefy_paf;

/** Budget category of a KX element. */
public class EOKxElementCategorie extends _EOKxElementCategorie {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return lCategorie();
	}
}
