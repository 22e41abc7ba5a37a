// Replaces the maker's framework class CocktailConstantes for this project (stand-in written from its callers).
package org.zalmerix.application.common.utilities;

import java.awt.Color;

public class CocktailConstantes {

	public static final Color COLOR_FOND_NOMENCLATURES = new Color(230, 230, 230);
	public static final Color COLOR_BKG_TABLE_VIEW = new Color(230, 230, 230);
	public static final Color COLOR_SELECTED_ROW = new Color(127, 155, 165);
}
