package org.zalmerix.kaki.common.factory;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.kaki.common.metier.jefy_paf.EOExportDocuments;

public class FactoryExportDocuments {
	/** une seule instance par app */
	private static FactoryExportDocuments sharedInstance;

	/**
	 * Retourne l'instance partagee, creee au premier appel.
	 *
	 * @return l'instance partagee
	 */
	public static FactoryExportDocuments sharedInstance() {
		if (sharedInstance == null) 
			sharedInstance = new FactoryExportDocuments();
		return sharedInstance;
	}


	/**
	 * The document is created with type "KX" and valid flag "O" and registered in ec. Nothing is
	 * written until ec is saved.
	 */
	public static EOExportDocuments creer(EOEditingContext ec) {
		EOExportDocuments exportDocuments = new EOExportDocuments();
		exportDocuments.setDocType("KX");
		exportDocuments.setDocValide("O");
		ec.insertObject(exportDocuments);
		return exportDocuments;
	}
	
	

}
