package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKxLigne;

public class FactoryKxLigne {
	/** une seule instance par app */
	private static FactoryKxLigne sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryKxLigne sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryKxLigne();
		return sharedInstance;
	}
	
	/**
	 * Cree une ligne KX avec le contenu donne et l'insere dans l'editing context
	 * @param ec
	 * @param contenu
	 * @return la ligne creee
	 */
	public static EOKxLigne creerLigne(EOEditingContext ec, String contenu){
		EOKxLigne ligne =  null;
		try {
			// If instanceForEntity throws, the plain constructor is used instead. The content is
			// set either way before insertion.
			ligne = (EOKxLigne) Factory.instanceForEntity(ec, "KxLigne");
		}catch(Exception e) {
			ligne =  new EOKxLigne();
		}
		ligne.setLigne(contenu);
		ec.insertObject(ligne);
		return ligne;
	}
		
}
