/*
 * Shared controller that lets the user pick one or several payment modes of a given exercice in a
 * modal dialog. Each call loads the modes through FinderModePaiement into the display group,
 * refreshes the table and shows the view; setVisible blocks until a double click or Annuler
 * disposes the dialog, and the result is read afterwards. The selection listener copies the
 * current single selection into selectedObject, while annuler clears both that field and the
 * display group's selection, so a cancel gives null.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.ModePaiementSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.maracuja.FinderModePaiement;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.maracuja.EOModePaiement;

public class ModePaiementSelectCtrl extends ModelePageCommon {
	
	/**
	 * Created on the first sharedInstance call; later calls reuse the same view and display group.
	 */
	private static ModePaiementSelectCtrl sharedInstance;
	
	private ModePaiementSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * Written by the selection listener and by annuler, and returned by getModePaiement; it keeps
	 * its last value between dialog openings.
	 */
	private EOModePaiement selectedObject;

	public ModePaiementSelectCtrl() {
		
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new ModePaiementSelectView(new JFrame(), true, eod);
		myView.getBtnAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerSelection());
	}
	public static ModePaiementSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ModePaiementSelectCtrl();
		return sharedInstance;
	}
	
	public NSArray getModesPaiement(EOExercice exercice) {
		
		// Multiple-selection variant: the result is taken from the display group's selected
		// objects, not from selectedObject.
		myView.setTitle("Sélection multiple de modes de paiement ("+exercice.exeExercice()+")");
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		eod.setObjectArray(FinderModePaiement.findModesPaiements(getEdc(),exercice));
		myView.getMyEOTable().updateData();
		myView.setVisible(true);
		// An empty selection, for example after Annuler, returns null rather than an empty array.
		if (eod.selectedObjects().count() > 0)
			return eod.selectedObjects();

		return null;
	}
	
	
	public EOModePaiement getModePaiement(EOExercice exercice) {
		
		myView.setTitle("Sélection d'un mode de paiement ("+exercice.exeExercice()+")");
		// Single selection so that the display group's one selected object, copied into
		// selectedObject by the listener, is the answer.
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		eod.setObjectArray(FinderModePaiement.findModesPaiements(getEdc(),exercice));
		myView.getMyEOTable().updateData();
		myView.setVisible(true);
		return selectedObject;
	}

	public void annuler() {
		selectedObject = null;
		// Clearing the display group selection makes getModesPaiement return null after a cancel.
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}
	private class ListenerSelection implements ZEOTable.ZEOTableListener {

		public void onDbClick() {
			// Closing the modal dialog releases the blocked setVisible call; the selection stays
			// in place as the result.
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EOModePaiement) eod.selectedObject();
		}
    }

	
	protected void updateInterface() {
		
	}
	protected void traitementsChangementDate() {
		
	}
}
