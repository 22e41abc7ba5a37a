/*
 * Picks one LOLF action through the CodeLibelleSelectCtrl flow, with contains filters on code and
 * libellé, single selection, and a title set on the view after construction.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;

/**
 * Modal picker for one LOLF action (EODestinationDepense), narrowed by code and libellé; the
 * actions are read again each time it opens.
 */
public class LolfSelectCtrl extends CodeLibelleSelectCtrl {

	private static LolfSelectCtrl sharedInstance;

	public LolfSelectCtrl() {
		this(new LolfSelectView(new JFrame(), true, new EODisplayGroup()));
	}

	private LolfSelectCtrl(LolfSelectView myView) {
		super(myView, myView.getMyEOTable(), myView.getButtonAnnuler());
		myView.setTitle("Sélection Action LOLF");
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		filtre(myView.getTfFindCode(), EODestinationDepense.LOLF_CODE_KEY, "*");
		filtre(myView.getTfFindLibelle(), EODestinationDepense.LOLF_LIBELLE_KEY, "*");
	}

	/**
	 * One instance is built on the first call and reused; the filter text typed at the previous
	 * opening stays in the fields and choisir applies it again.
	 */
	public static LolfSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new LolfSelectCtrl();
		return sharedInstance;
	}

	public EODestinationDepense getAction() {
		// relire refills the display group before choisir, so choisir finds it non-empty and does
		// not fetch again; the only case of a second fetch is an empty result.
		relire();
		return (EODestinationDepense) choisir();
	}

	protected NSArray objets() {
		// Fetches all actions, with no qualifier, sorted by LOLF code ascending.
		return ((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EODestinationDepense.ENTITY_NAME, null,
					new NSArray(new EOSortOrdering(EODestinationDepense.LOLF_CODE_KEY, EOSortOrdering.CompareAscending))));
	}
}
