/*
 * Picks one structure through the CodeLibelleSelectCtrl flow, with contains filters on cStructure
 * and llStructure given as literal keys. All structures are fetched once from the shared editing
 * context, sorted by cStructure ascending.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.StructureSelectView;
import org.zalmerix.kaki.common.metier.grhum.EOStructureUlr;

/**
 * Modal picker for one structure (the affectation of an agent), narrowed by code and libellé.
 */
public class StructureSelectCtrl extends CodeLibelleSelectCtrl {

	private static StructureSelectCtrl sharedInstance;

	public StructureSelectCtrl() {
		// Typing in both fields ANDs the filters: a code containing 75 and a libellé containing
		// SERV must both hold for a row to stay.
		super(new StructureSelectView(new JFrame(), true, new EODisplayGroup()), "cStructure", "llStructure");
	}

	public static StructureSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new StructureSelectCtrl();
		return sharedInstance;
	}

	/**
	 * Returns whatever the last selection change or Annuler left in selectedObject.
	 */
	public EOStructureUlr getStructure() {
		return (EOStructureUlr) choisir();
	}

	protected NSArray objets() {
		return ((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOStructureUlr.ENTITY_NAME, null,
				new NSArray(new EOSortOrdering("cStructure", EOSortOrdering.CompareAscending))));
	}
}
