/*
 * Turns edition replies, which are dictionaries, into something the user sees. When the "data"
 * entry is present, its bytes are handed to UtilitairesFichier with a pdf or xls extension, inside
 * the application's print directory. Otherwise an error dialog shows the "message" entry, or a
 * null message if the dictionary itself is null.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.eoapplication.EOApplication;
import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSData;
import com.webobjects.foundation.NSDictionary;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.common.utilities.UtilitairesFichier;

public class CocktailEditions
{

	public static final String EXTENSION_PDF = "pdf";
	public static final String EXTENSION_EXCEL = "xls";

	public CocktailEditions() {
		super();
	}

	public static void afficherPdf(NSData datas, String fileName) {
		afficherFichier(datas, null, fileName, EXTENSION_PDF);
	}
	
	private static void afficherFichier(NSData datas, String dir, String fileName, String extension) {
		// Both callers pass a null dir, so files always go to the application's print directory.
		String cheminDir = ((ApplicationClient) EOApplication.sharedApplication()).directoryImpression();
		if (dir != null) {
			cheminDir = dir;
		}
		UtilitairesFichier.afficherFichier(datas, cheminDir, fileName, extension, true);
	}
	
	/**
	 * Affiche le PDF contenu dans le dictionnaire, ou le message d'erreur a defaut.
	 */
	public static void manageDicoEdition(NSDictionary dico, String fileName) {
		if (dico != null && dico.objectForKey("data") != null) {
			afficherPdf((NSData)dico.objectForKey("data"),fileName);
		} else {
			// The "message" entry is cast to String; a null dictionary yields a dialog with a null
			// message.
			EODialogs.runErrorDialog("ERREUR", dico != null ? (String) dico.objectForKey("message") : null);
		}
	}
	
	public static void manageDicoExportExcel(NSDictionary dico, String fileName) {
		if (dico != null && dico.objectForKey("data") != null) {
			afficherFichier((NSData)dico.objectForKey("data"),null,fileName, EXTENSION_EXCEL);
		} else {
			EODialogs.runErrorDialog("ERREUR", dico != null ? (String) dico.objectForKey("message") : null);
		}		
	}

}
