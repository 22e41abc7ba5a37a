/*
 * Opens the editions window as a shared single instance, with an "Elements" tab and an "Agents"
 * tab. The window holds the criteria both tabs share: exercise, start month, end month and
 * ministry. The constructor builds the view, creates both child controllers with this as their
 * parent, and fills the exercise and month combos. It preselects a month and only then attaches
 * the listeners. Child controllers read the current months and ministry through the getters each
 * time they build a query.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.foundation.NSTimestamp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.EditionsPersoView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_admin.ExerciceFinder;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.DateCtrl;
import org.zalmerix.kaki.common.utilities.KakiIcones;

public class EditionsPersoCtrl extends ModelePageCommon {

	/**
	 * Created on first call to sharedInstance and reused afterwards.
	 */
	private static EditionsPersoCtrl 		sharedInstance;

	/**
	 * Passed to the view at construction.
	 */
	private static Boolean 					MODE_MODAL = Boolean.FALSE;

	// Vue
	private EditionsPersoView 				myView;

	// Listeners
	private PopupExerciceListener 			listenerExercice 		= new PopupExerciceListener();
	private PopupPeriodeDebutListener 		listenerPeriodeDebut 	= new PopupPeriodeDebutListener();
	private PopupPeriodeFinListener 		listenerPeriodeFin 		= new PopupPeriodeFinListener();

	// Editions
	private EOExercice 				currentExercice;
	/**
	 * Kept in sync with the month combos by their listeners and read by the child tabs when they
	 * query.
	 */
	private EOMois			 		currentMoisDebut;
	private EOMois			 		currentMoisFin;

	private EditionAgentsCtrl		ctrlAgents;
	private EditionElementsCtrl		ctrlElements;


	/** 
	 * Constructeur
	 */
	public EditionsPersoCtrl()	{

		super(((ApplicationClient)ApplicationClient.sharedApplication()).getManager());

		myView = new EditionsPersoView(new JFrame(), MODE_MODAL);

		// Children are created before the months are set; they only read them later through the
		// getters.
		ctrlAgents = new EditionAgentsCtrl(this);
		ctrlElements = new EditionElementsCtrl(this);

		// The exercise combo receives the exeExercice values of the application's exercise list,
		// and the current exercise is then selected.
		myView.setListeExercices( getApp().getListeExercices().valueForKey("exeExercice") );

		currentExercice = getApp().getExerciceCourant();
		myView.setSelectedExercice(currentExercice.exeExercice());

		myView.setPeriodeDebut(FinderMois.findForExercice(getEdc(),currentExercice));
		// Both combos are given the same index from DateCtrl.getMonth of the current time, so
		// start and end month begin equal.
		myView.getPeriodeDebut().setSelectedIndex(DateCtrl.getMonth(new NSTimestamp()));
		myView.setPeriodeFin(FinderMois.findForExercice(getEdc(),currentExercice));
		myView.getPeriodeFin().setSelectedIndex(DateCtrl.getMonth(new NSTimestamp()));
		// Read back explicitly because the combo listeners are not attached yet and so did not
		// fire on the selections above.
		currentMoisDebut = (EOMois)myView.getPeriodeDebut().getSelectedItem();
		currentMoisFin = (EOMois)myView.getPeriodeFin().getSelectedItem();

		// Onglets
		myView.getOnglets().addTab("Elements ", KakiIcones.ICON_CHIFFRE_1, ctrlElements.getView());
		myView.getOnglets().addTab("Agents ", KakiIcones.ICON_CHIFFRE_2, ctrlAgents.getView());

		myView.setListeMinisteres( getApp().getListeMinisteres() );

		// Listeners are attached last so the setup above does not trigger them.
		myView.getListeExercices().addActionListener(listenerExercice);
		myView.getPeriodeDebut().addActionListener(listenerPeriodeDebut);
		myView.getPeriodeFin().addActionListener(listenerPeriodeFin);

	}


	public static EditionsPersoCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new EditionsPersoCtrl();
		return sharedInstance;
	}


	public void open() 	 {
    	myView.setVisible(true);		
	}
	public EOMois getCurrentMoisDebut() {
		return currentMoisDebut;
	}
	public void setCurrentMoisDebut(EOMois currentMoisDebut) {
		this.currentMoisDebut = currentMoisDebut;
	}
	public EOMois getCurrentMoisFin() {
		return currentMoisFin;
	}
	public void setCurrentMoisFin(EOMois currentMoisFin) {
		this.currentMoisFin = currentMoisFin;
	}
	/**
	 * 
	 * @return le ministere selectionne, ou null si aucun
	 */
	public String getSelectedMinistere() {
		// The first entry is treated as "no ministry", so only an index above 0 returns a value.
		if( myView.getListeMinisteres().getSelectedIndex() > 0)
			return (String)myView.getListeMinisteres().getSelectedItem();
		return null;
	}
	/** 
	 * Classe permettant d'executer le code suite au changement de selection de l'exercice dans la liste d'exercices */
	private class PopupExerciceListener implements ActionListener {
		/** 
		 * Constructeur de la classe
		 */
		public PopupExerciceListener() {
			super();
		}
		/** 
		 * Recharge les mois de l'exercice selectionne 
		 */
		public void actionPerformed(ActionEvent anAction) {
			
			CRICursor.setWaitCursor(myView);
			// The exercise is looked up from the selected number, and both month combos are
			// reloaded from it.
			currentExercice = ExerciceFinder.findExercice(getEdc(),(Number)myView.getListeExercices().getSelectedItem());
			myView.setPeriodeDebut( FinderMois.findForExercice(getEdc(), currentExercice));
			myView.setPeriodeFin( FinderMois.findForExercice(getEdc(), currentExercice));
			CRICursor.setDefaultCursor(myView);
			
		}
		
	}

	/** 
	 * Classe permettant d'executer le code suite au changement de selection du mois de debut */
	private class PopupPeriodeDebutListener implements ActionListener {
		/** 
		 * Constructeur de la classe
		 */
		public PopupPeriodeDebutListener() {
			super();
		}
		/** 
		 * Memorise le mois de debut selectionne 
		 */
		public void actionPerformed(ActionEvent anAction) {
			
			// Stores whatever the combo holds; if it is null, a later actualiser in the agents tab
			// shows its missing-month error.
			currentMoisDebut = (EOMois)myView.getPeriodeDebut().getSelectedItem();
			
		}
		
	}
	/** 
	 * Classe permettant d'executer le code suite au changement de selection du mois de fin */
	private class PopupPeriodeFinListener implements ActionListener {
		/** 
		 * Constructeur de la classe
		 */
		public PopupPeriodeFinListener() {
			super();
		}
		/** 
		 * Memorise le mois de fin selectionne 
		 */
		public void actionPerformed(ActionEvent anAction) {
			
			currentMoisFin = (EOMois)myView.getPeriodeFin().getSelectedItem();
			
		}
		
	}

	protected void updateInterface() {}
	protected void traitementsChangementDate() {}
}
