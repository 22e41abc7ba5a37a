// Replaces the maker's framework class CocktailIcones for this project (stand-in written from its callers).
package org.zalmerix.application.client.tools;

import com.webobjects.eoapplication.client.EOClientResourceBundle;

import javax.swing.ImageIcon;

/**
 * The shared button icons, read from the client resource bundle (the art is missing: blank placeholders).
 */
public class CocktailIcones {

	protected static final EOClientResourceBundle resourceBundle = new EOClientResourceBundle();

	public static final ImageIcon ICON_ADD = (ImageIcon) resourceBundle.getObject("cktl_add_16");
	public static final ImageIcon ICON_CALCULATE_16 = (ImageIcon) resourceBundle.getObject("cktl_calculate_16");
	public static final ImageIcon ICON_CANCEL = (ImageIcon) resourceBundle.getObject("cktl_cancel_16");
	public static final ImageIcon ICON_CLOSE = (ImageIcon) resourceBundle.getObject("cktl_close_16");
	public static final ImageIcon ICON_DELETE = (ImageIcon) resourceBundle.getObject("cktl_delete_16");
	public static final ImageIcon ICON_DOSSIER_22 = (ImageIcon) resourceBundle.getObject("cktl_dossier_22");
	public static final ImageIcon ICON_DUPLICATE = (ImageIcon) resourceBundle.getObject("cktl_duplicate_16");
	public static final ImageIcon ICON_EXCEL_16 = (ImageIcon) resourceBundle.getObject("cktl_excel_16");
	public static final ImageIcon ICON_EXCEL_22 = (ImageIcon) resourceBundle.getObject("cktl_excel_22");
	public static final ImageIcon ICON_LOUPE_16 = (ImageIcon) resourceBundle.getObject("cktl_loupe_16");
	public static final ImageIcon ICON_LOUPE_22 = (ImageIcon) resourceBundle.getObject("cktl_loupe_22");
	public static final ImageIcon ICON_OUTILS_16 = (ImageIcon) resourceBundle.getObject("cktl_outils_16");
	public static final ImageIcon ICON_OUTILS_22 = (ImageIcon) resourceBundle.getObject("cktl_outils_22");
	public static final ImageIcon ICON_PARAMS_16 = (ImageIcon) resourceBundle.getObject("cktl_params_16");
	public static final ImageIcon ICON_PRINTER_16 = (ImageIcon) resourceBundle.getObject("cktl_printer_16");
	public static final ImageIcon ICON_PRINTER_22 = (ImageIcon) resourceBundle.getObject("cktl_printer_22");
	public static final ImageIcon ICON_REFRESH_22 = (ImageIcon) resourceBundle.getObject("cktl_refresh_22");
	public static final ImageIcon ICON_SELECT_16 = (ImageIcon) resourceBundle.getObject("cktl_select_16");
	public static final ImageIcon ICON_UPDATE = (ImageIcon) resourceBundle.getObject("cktl_update_16");
	public static final ImageIcon ICON_VALID = (ImageIcon) resourceBundle.getObject("cktl_valid_16");
	public static final ImageIcon ICON_WIZARD_22 = (ImageIcon) resourceBundle.getObject("cktl_wizard_22");
}
