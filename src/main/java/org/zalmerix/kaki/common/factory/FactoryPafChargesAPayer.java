package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafChargesAPayer;

public class FactoryPafChargesAPayer {
	/** une seule instance par app */
	private static FactoryPafChargesAPayer sharedInstance;
	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryPafChargesAPayer sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryPafChargesAPayer();
		return sharedInstance;
	}
	
	/**
	 * Cree une charge a payer en attente pour l'agent, l'element et le mois donnes
	 * @param ec
	 * @return la charge creee
	 */
	public EOPafChargesAPayer creer(EOEditingContext ec, EOPafAgent agent, EOKx10Element kx10, EOMois mois) {
		 
		// There is no constructor fallback here, so an exception from instanceForEntity reaches
		// the caller. This method is not static, so call it through sharedInstance().
		EOPafChargesAPayer record = (EOPafChargesAPayer) Factory.instanceForEntity(ec, "PafChargesAPayer");
		record.setAgentRelationship(agent);
		record.setMoisRelationship(mois);
		record.setKx10ElementRelationship(kx10);
		// The amount is copied from kx10 at creation, so kx10 must not be null. The charge starts
		// with quotite 0 and state "ATTENTE".
		record.setPcapMontant(kx10.mtElement());
		record.setPcapQuotite(new BigDecimal(0));
		record.setPcapEtat("ATTENTE");
		ec.insertObject(record);
		
		return record;
		
	}

}
