/*
 * Shared controller for a modal dialog that searches people by usual name and returns the one
 * chosen. The search button and pressing Enter in the name field both run rechercher, which
 * fetches matching Individu records into the display group and refreshes the table. getIndividu
 * shows the dialog and, once a double click or Annuler has disposed it, returns the display
 * group's selected object, or null after a cancel. The display group keeps the last search results
 * between calls, since nothing here clears it before showing the dialog.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.PersonnelSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.grhum.EOIndividu;
import org.zalmerix.kaki.common.utilities.StringCtrl;

public class PersonnelSelectCtrl extends ModelePageCommon {

	private static PersonnelSelectCtrl sharedInstance;
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * The view is built with the display group as its data source, so the table shows whatever
	 * rechercher puts into eod.
	 */
	private PersonnelSelectView myView = new PersonnelSelectView(new JFrame(),true, eod);

	
	public PersonnelSelectCtrl() {
		
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());

		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getButtonFind().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {rechercher();}});
		// Enter in the name field triggers the same search as the button.
		myView.getTfNom().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {rechercher();}});
		myView.getMyEOTable().addListener(new ListenerIndividu());
	}
	public static PersonnelSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new PersonnelSelectCtrl();
		return sharedInstance;
	}

	public EOIndividu getIndividu() {

		// Blocks because the view is modal; the selection is read only after the dialog has been
		// disposed.
		myView.setVisible(true);
		if (eod.selectedObjects().count() > 0)
			return (EOIndividu) eod.selectedObject();

		return null;
	}

	public void rechercher() {
		
		// An empty name shows an information dialog and leaves the current results untouched
		// instead of fetching.
		if (StringCtrl.chaineVide(myView.getTfNom().getText()))
			EODialogs.runInformationDialog("ERREUR","Veuillez saisir au moins une chaine de caractères pour la recherche");
		else {
			NSMutableArray andQualifier = new NSMutableArray();	
			
			// Every search is limited to records whose temValide is 'O'.
			andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("temValide = 'O'",null));
			
			if (!StringCtrl.chaineVide(myView.getTfNom().getText())) {
				// Surrounding the text with * makes it a contains match; typing "dup" gives
				// "*dup*", which with caseInsensitiveLike matches "Dupont" or "ADUPUIS"; people
				// whose prenom is nil are excluded.
				NSArray args = new NSArray("*"+myView.getTfNom().getText()+"*");
				andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("nomUsuel caseInsensitiveLike %@ and prenom != nil",args));
			}
			
			NSMutableArray mySort = new NSMutableArray();
			// Results are ordered by usual name, then by first name when names are equal.
			mySort.addObject(new EOSortOrdering("nomUsuel", EOSortOrdering.CompareAscending));
			mySort.addObject(new EOSortOrdering("prenom", EOSortOrdering.CompareAscending));

			// Fetches Individu records through the editing context with the AND of all the
			// conditions above.
			EOFetchSpecification fs = new EOFetchSpecification("Individu", new EOAndQualifier(andQualifier), mySort);
			eod.setObjectArray(getEdc().objectsWithFetchSpecification(fs));
			myView.getMyEOTable().updateData();
			
		}
	}

	public void annuler() {
		// Emptying the selection makes getIndividu return null after a cancel.
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}
	private class ListenerIndividu implements ZEOTable.ZEOTableListener {

		public void onDbClick() {
			myView.dispose();
		}
		/**
		 * Nothing to track here: getIndividu reads the display group's selection directly.
		 */
		public void onSelectionChanged() {
			
		}
    }
	
	
	protected void updateInterface() {
		
	}
	protected void traitementsChangementDate() {
		
	}
	
	
}
