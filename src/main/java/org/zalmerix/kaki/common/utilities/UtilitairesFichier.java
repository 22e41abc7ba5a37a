package org.zalmerix.kaki.common.utilities;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.webobjects.foundation.NSData;

/**
 * Ecriture des fichiers recus ou generes, et leur ouverture par le bureau.
 */
public class UtilitairesFichier {

	/** Writes dir/name.ext and opens it when ouvrir is true and the desktop can. */
	public static void afficherFichier(NSData data, String dir, String name, String ext, boolean ouvrir) {
		ecrire(data.bytes(), dir, name, ext, ouvrir);
	}

	/** Writes the text (UTF-8) to dir/name.ext and opens it when ouvrir is true and the desktop can. */
	public static void enregistrerFichier(String texte, String dir, String name, String ext, boolean ouvrir) {
		ecrire(texte.getBytes(StandardCharsets.UTF_8), dir, name, ext, ouvrir);
	}

	private static void ecrire(byte[] bytes, String dir, String name, String ext, boolean ouvrir) {
		File file = new File(dir, name + "." + ext);
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), bytes);
		} catch (IOException e) {
			throw new RuntimeException("Impossible d'ecrire le fichier " + file.getPath() + " : " + e.getMessage(), e);
		}
		if (ouvrir && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			try {
				Desktop.getDesktop().open(file);
			} catch (Exception e) {
				System.err.println("Ouverture impossible de " + file.getPath() + " : " + e.getMessage());
			}
		}
	}
}
