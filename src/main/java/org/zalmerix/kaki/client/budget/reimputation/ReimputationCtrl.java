/*
 * Manages a dialog with two tabs, BS reimputation and element reimputation, each backed by a
 * sub-controller that receives this controller. The constructor fills the exercice combo from the
 * application's list, selects the current exercice and adds the tabs. It then refreshes the first
 * tab and only afterwards hooks the exercice listener. Changing the exercice looks up the matching
 * EOExercice and refreshes the selected tab only; the other tab refreshes when it is selected.
 * Print sends the current exercice year to a server-side edition and displays the returned PDF.
 * The instance is built once, so closing only hides the dialog until open shows it again.
 */
package org.zalmerix.kaki.client.budget.reimputation;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.ReimputationView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_admin.ExerciceFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.KakiIcones;

public class ReimputationCtrl extends ModelePageCommon {

	private static ReimputationCtrl  sharedInstance;

	private ReimputationView myView;

	private PopupExerciceListener listenerExercice=new PopupExerciceListener();

	private EOExercice currentExercice;
	private ReimputationBsCtrl ctrlBs;
	private ReimputationElementCtrl ctrlElement;
	
	OngletChangeListener listenerOnglets = new OngletChangeListener(); 

	public ReimputationCtrl()  {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		
		// Sub-controllers are created before the tabs are added, because their views are needed as
		// tab contents.
		ctrlBs = new ReimputationBsCtrl(this);
		ctrlElement = new ReimputationElementCtrl(this);
		myView = new ReimputationView();

		myView.getBtnFermer().addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt)  {
				close();
			}
		}
		);

		myView.getBtnPrint().addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt)  {
				print();
			}
		}
		);
		
		// The combo holds exeExercice values rather than entities; PopupExerciceListener casts the
		// selected item back to Number to look up the entity.
		myView.setListeExercices(getApp().getListeExercices().valueForKey("exeExercice"));
		currentExercice = getApp().getExerciceCourant();
		myView.setSelectedExercice(currentExercice.exeExercice());
		
		// Index 0 is BS and index 1 is element; both switch statements below depend on this order.
		myView.getOnglets().addTab("Réimputation BS ", KakiIcones.ICON_CHIFFRE_1, ctrlBs.getView());
		myView.getOnglets().addTab("Réimputation Elément", KakiIcones.ICON_CHIFFRE_2, ctrlElement.getView());
		
		myView.getOnglets().addChangeListener(listenerOnglets);
		// Called by hand because the first tab was selected before the listener was attached, so
		// the BS tab would otherwise start unrefreshed.
		listenerOnglets.stateChanged(null);
		
		// Attached after the initial selection at construction, so setting the current exercice
		// above runs no lookup or refresh.
		myView.getListeExercices().addActionListener(listenerExercice);

		this.myView.addWindowListener(new localWindowListener());
		
	}
	
	public EOExercice getCurrentExercice() {
		return currentExercice;
	}

	public void setCurrentExercice(EOExercice currentExercice) {
		this.currentExercice = currentExercice;
	}

	public JDialog getView() {
		return this.myView;
	}

	protected void traitementsChangementDate() {
		
	}

	protected void updateInterface() {
	}

	private class OngletChangeListener implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			CRICursor.setWaitCursor(myView);
			
			switch (myView.getOnglets().getSelectedIndex()) {
			case 0 :
				ctrlBs.actualiser();
				break;
			case 1 :
				ctrlElement.actualiser();
				break;
			}
			CRICursor.setDefaultCursor(myView);

		}
	}

	/**
	 * Built once and reused, so a reopened dialog keeps its last exercice and tab.
	 */
	public static ReimputationCtrl sharedInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ReimputationCtrl();
		}
		return sharedInstance;

	}

	public void open() {
		myView.setVisible(true);
	}

	/**
	 * The Close button and the window's close box both end here.
	 */
	private void close() {
		myView.dispose();
	}

	/**
	 * The server call, the dictionary handling and the display all run in one try, so any
	 * exception there becomes an error dialog. A missing PDF in the reply is reported by
	 * manageDicoEdition instead.
	 */
	private void print() {
		try {
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(getCurrentExercice().exeExercice(), "EXERCICE");
			NSDictionary dico = getManager().getProxyEditions().imprimer("clientSideRequestImprimerReimputExer", parametres);
			CocktailEditions.manageDicoEdition(dico,"Reimputations");
		} catch (Exception e) {
			EODialogs.runErrorDialog("ERREUR", "Erreur d'impression des réimputations !\n" + CocktailUtilities.getErrorDialog(e));
		}
	}

	private class PopupExerciceListener implements ActionListener {
		public PopupExerciceListener() {
			super();
		}
		public void actionPerformed(ActionEvent anAction) {
			CRICursor.setWaitCursor(myView);
			// The current exercice is updated before the refresh, so the refreshed tab sees the
			// new year.
			setCurrentExercice(ExerciceFinder.findExercice(getEdc(), (Number) myView.getListeExercices().getSelectedItem()));
			switch (myView.getOnglets().getSelectedIndex()) {
			case 0 :
				ctrlBs.actualiser();
				break;
			case 1 :
				ctrlElement.actualiser();
				break;
			}
			CRICursor.setDefaultCursor(myView);
		}
	}

	private class localWindowListener implements WindowListener {
		public localWindowListener() {	}

		public void windowActivated(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}
		public void windowOpened(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowDeiconified(WindowEvent e) {}
		public void windowClosing(WindowEvent e) {
			close();	
		}
		public void windowDeactivated(WindowEvent e) {}
	}
}
