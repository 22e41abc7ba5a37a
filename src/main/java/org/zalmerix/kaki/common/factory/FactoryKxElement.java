package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.DateCtrl;

public class FactoryKxElement {
	/** une seule instance par app */
	private static FactoryKxElement sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryKxElement sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryKxElement();
		return sharedInstance;
	}
	
	/**
	 * Cree un element KX avec ses valeurs par defaut et l'insere dans l'editing context
	 * @param ec
	 * @return l'element cree
	 */
	public static EOKxElement creerKxElement(EOEditingContext ec) {
		EOKxElement element = null;
		try {
			element = (EOKxElement) Factory.instanceForEntity(ec, "KxElement");
		}catch(Exception e) {
			element =  new EOKxElement();
		}
		// Defaults are all four flags "N", periodicity 1 and valid "O".
		element.setTemCotRafp("N");
		element.setTemPrimeIndemnite("N");
		element.setTemRafp("N");
		element.setTemTib("N");
		element.setCPeriodicite(new Integer(1));
		element.setTemValide("O");
		// The start month is the month current at creation time, looked up in this same editing
		// context.
		element.setToMoisDebutRelationship(EOMois.moisCourant(ec, DateCtrl.now()));
		
		ec.insertObject(element);
		return element;
	}
		
}
