/*
 * Picks one KX element through the CodeLibelleSelectCtrl flow, with contains filters on idelt and
 * lElement. It fetches from the editing context kept at creation and sorts by SORT_ARRAY_IDELT.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.gui.select.KxElementSelectView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;

/**
 * Modal picker for one KX element, narrowed by code (idelt) and libellé. It works on the editing
 * context passed at creation.
 */
public class KxElementSelectCtrl extends CodeLibelleSelectCtrl {

	private static KxElementSelectCtrl sharedInstance;

	private EOEditingContext ec;

	public KxElementSelectCtrl(EOEditingContext editingContext) {
		super(new KxElementSelectView(new JFrame(), true, new EODisplayGroup()), EOKxElement.IDELT_KEY, EOKxElement.L_ELEMENT_KEY);
		// ec is set after super, which does not fetch; objets only runs from choisir, by which
		// time ec is already set.
		ec = editingContext;
	}

	/**
	 * Only the first call's editing context is kept; once the instance exists, later arguments are
	 * ignored.
	 */
	public static KxElementSelectCtrl sharedInstance(EOEditingContext editingContext) {
		if (sharedInstance == null)
			sharedInstance = new KxElementSelectCtrl(editingContext);
		return sharedInstance;
	}

	public EOKxElement getElement() {
		return (EOKxElement) choisir();
	}

	protected NSArray objets() {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(EOKxElement.ENTITY_NAME, null, EOKxElement.SORT_ARRAY_IDELT));
	}
}
