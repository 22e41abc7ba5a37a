/*
 * Picks one convention through the CodeLibelleSelectCtrl flow, with three contains filters on
 * index, objet and external reference that are combined with AND. The conventions are fetched once
 * from the shared editing context, newest exercice first.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.ConventionSelectView;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;

/**
 * Modal picker for one convention, narrowed by index, objet and référence.
 */
public class ConventionSelectCtrl extends CodeLibelleSelectCtrl {

	private static ConventionSelectCtrl sharedInstance;

	public ConventionSelectCtrl() {
		this(new ConventionSelectView(new JFrame(), true, new EODisplayGroup()));
	}

	private ConventionSelectCtrl(ConventionSelectView myView) {
		super(myView, myView.getMyEOTable(), myView.getButtonAnnuler());
		// With single selection, the object kept on a selection change is the one highlighted row.
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		filtre(myView.getTfFindIndex(), EOConvention.CON_INDEX_KEY, "*");
		filtre(myView.getTfFindObjet(), EOConvention.CON_OBJET_KEY, "*");
		filtre(myView.getTfFindReference(), EOConvention.CON_REFERENCE_EXTERNE_KEY, "*");
	}

	public static ConventionSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ConventionSelectCtrl();
		return sharedInstance;
	}

	/**
	 * Returns the object last recorded by a selection change, or null once Annuler has run.
	 */
	public EOConvention getConvention() {
		return (EOConvention) choisir();
	}

	protected NSArray objets() {
		// Sorts by exercice year descending, then by index ascending: conventions of year N come
		// before those of year N-1, and within a year index 3 comes before index 5.
		return ((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOConvention.ENTITY_NAME, null,
					new NSArray(new EOSortOrdering[] {new EOSortOrdering(EOConvention.EXERCICE_KEY + ".exeExercice", EOSortOrdering.CompareDescending),
							new EOSortOrdering(EOConvention.CON_INDEX_KEY, EOSortOrdering.CompareAscending)})));
	}
}
