package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;

public class FactoryKxGestion {
	/** une seule instance par app */
	private static FactoryKxGestion sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryKxGestion sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryKxGestion();
		return sharedInstance;
	}
	
	/**
	 * Cree une gestion KX avec ses valeurs par defaut et l'insere dans l'editing context
	 * @param ec
	 * @return la gestion creee
	 */
	public static EOKxGestion creer(EOEditingContext ec) {
		EOKxGestion gestion = null;
		try {
			gestion = (EOKxGestion) Factory.instanceForEntity(ec, "KxGestion");
		}catch(Exception e) {
			gestion =  new EOKxGestion(); 
		}
		
		// The gestion gets fixed default texts for SIRET and comptable and a non-teacher flag "N",
		// whichever construction path was taken.
		gestion.setSiret("SIRET");
		gestion.setComptableAssign("AGENT COMPTABLE");
		gestion.setTemEnseignant("N");
		
		ec.insertObject(gestion);
		return gestion;
	}
		
}
