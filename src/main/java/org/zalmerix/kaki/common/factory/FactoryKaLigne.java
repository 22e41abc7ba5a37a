/*
 * Builds EOKaLigne records, each holding one line of text, and inserts them into an editing
 * context; creation goes through the static creerLigne, separate from the lazily created shared
 * instance.
 */
package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKaLigne;

public class FactoryKaLigne {
	private static FactoryKaLigne sharedInstance;	

	
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryKaLigne sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryKaLigne();
		return sharedInstance;
	}
	
	public static EOKaLigne creerLigne(EOEditingContext ec, String contenu) {
		EOKaLigne ligne =  new EOKaLigne();
		ligne.setLigne(contenu);
		// Inserting makes the new line a pending change of the context, so it is written only when
		// that context is saved.
		ec.insertObject(ligne);
		return ligne;
	}
	
	
}
