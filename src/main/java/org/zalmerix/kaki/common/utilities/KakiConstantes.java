/*
 * Public string constants naming application parameter keys, declared in a subclass of
 * CocktailConstantes so one class gives access to both sets.
 */
package org.zalmerix.kaki.common.utilities;

import org.zalmerix.application.common.utilities.CocktailConstantes;

public class KakiConstantes extends CocktailConstantes {

	/**
	 * Parameter key names, all prefixed org.zalmerix.kaki; the shared Cocktail constants are
	 * inherited.
	 */
	public static final String PARAM_KEY_USE_SIFAC = "org.zalmerix.kaki.use_sifac";
	public static final String PARAM_KEY_USE_MANGUE = "org.zalmerix.kaki.use_mangue";
	public static final String PARAM_KEY_ENVOI_LOGS = "org.zalmerix.kaki.logs.envoyer";
	/**
	 * The three bdx keys differ only in their last segment: brut, net and patronal.
	 */
	public static final String PARAM_KEY_BDX_BRUT = "org.zalmerix.kaki.bdx.brut";
	public static final String PARAM_KEY_BDX_NET = "org.zalmerix.kaki.bdx.net";
	public static final String PARAM_KEY_BDX_PATRONAL = "org.zalmerix.kaki.bdx.patronal";
	public static final String PARAM_KEY_SYNCHRO_LBUD = "org.zalmerix.kaki.synchro_lbud";

}
