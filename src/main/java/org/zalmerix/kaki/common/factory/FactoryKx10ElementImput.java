package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementImput;

public class FactoryKx10ElementImput {
	/** une seule instance par app */
	private static FactoryKx10ElementImput sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryKx10ElementImput sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryKx10ElementImput();
		return sharedInstance;
	}
	
	/**
	 * Cree un element d'imputation KX10 et l'insere dans l'editing context
	 * @param ec
	 * @return l'element cree
	 */
	public static EOKx10ElementImput creer(EOEditingContext ec) {
		EOKx10ElementImput element = null;
		try {
			// If instanceForEntity throws, the plain constructor is used instead, so an element is
			// always returned and inserted into ec.
			element = (EOKx10ElementImput) Factory.instanceForEntity(ec, "Kx10ElementImput");
		}catch(Exception e) {
			element =  new EOKx10ElementImput();
		}
		ec.insertObject(element);
		return element;
	}
		
}
