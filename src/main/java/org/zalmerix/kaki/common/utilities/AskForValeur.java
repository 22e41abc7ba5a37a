/*
 * Asks the user for an amount through a modal AskForValeurView and returns it as a BigDecimal at
 * two decimals, rounded half up. getMontant sets the prompt and default text, clears
 * selectionValide and shows the view. setVisible blocks until valider or annuler disposes the
 * view, and the flag they leave decides the result. Commas become dots before parsing, so "12,345"
 * gives 12.35. Cancelling, or entering text that cannot be parsed, returns null.
 */
package org.zalmerix.kaki.common.utilities;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;

import javax.swing.JFrame;

public class AskForValeur {

	/**
	 * Created on the first sharedInstance call and then reused, so every caller shares one dialog.
	 */
	private static AskForValeur sharedInstance;
	private AskForValeurView myView;
	
	/**
	 * Set true only by valider and reset before each display, so a confirmation from an earlier
	 * call is never reused.
	 */
	private	boolean selectionValide;

	public AskForValeur()	{
		super();
		myView = new AskForValeurView(new JFrame(), true);
		myView.getButtonValider().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent anAction) {
				valider();
			}}  );
		myView.getButtonAnnuler().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent anAction) {
				annuler();
			}}  );
		myView.addWindowListener(new AskForValeur.localWindowListener());
		myView.getTfValeur().addActionListener(new ActionListenerMontant());
	}

	public static AskForValeur sharedInstance() {
		if (sharedInstance==null)	{
			sharedInstance = new AskForValeur();
		}
		return sharedInstance;
	}

	public BigDecimal getMontant(String prompt, BigDecimal defaultMontant)	{
		myView.getTfPrompt().setText(prompt);
		if (defaultMontant != null) {
			myView.getTfValeur().setText(defaultMontant.toString());
		}
		else {
			myView.getTfValeur().setText("");
		}
		selectionValide = false;
		myView.setVisible(true);
		
		if (selectionValide == false) {
			return null;
		}
		
		// prendre la chaine de caractères à la locale courante
		// ou plus simple, on remplace la , par un . si la , est saisie
		// .split .join !!! 
		myView.getTfValeur().setText( NSArray.componentsSeparatedByString(myView.getTfValeur().getText(),",").componentsJoinedByString(".")  );
		
		// Input "1,2,3" becomes "1.2.3", which BigDecimal rejects, so the error dialog shows and
		// null is returned.
		try {
			return new BigDecimal (myView.getTfValeur().getText()).setScale(2, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException e) {
			EODialogs.runErrorDialog("ERREUR", "Erreur du format de saisie. Veuillez entrer un nombre valide !.");
			return null;
		}
		 		
	}
	

	
	public void valider() {
		
		// If StringCtrl.recupererChaine reduces the entry to an empty string, the dialog stays
		// open with a message instead of closing.
		if ("".equals(StringCtrl.recupererChaine(myView.getTfValeur().getText() ))) {
			EODialogs.runInformationDialog("ERREUR","Erreur de saisie du montant !"); return;
		}
		
		selectionValide = true;
		myView.dispose();
	}

	
	public void annuler() {
		selectionValide = false;
		myView.dispose();
	}
	
	
	private class localWindowListener implements WindowListener	{
		public localWindowListener() {
		}
		public void windowActivated(WindowEvent e) {
			myView.setTitle("Saisissez un montant");
			myView.getTfValeur().requestFocus();
		}
		public void windowClosed(WindowEvent e) {
		}
		public void windowOpened(WindowEvent e) {
			myView.setTitle("Saisissez un montant");
			myView.getTfValeur().requestFocus();
		}
		public void windowIconified(WindowEvent e) {
		}
		public void windowDeiconified(WindowEvent e) {
		}
		/**
		 * Closing with the window button leaves selectionValide false, so getMontant returns null,
		 * the same as for Annuler.
		 */
		public void windowClosing(WindowEvent e) {
		}
		public void windowDeactivated(WindowEvent e) {
		}
	}	
	  /**
	   * Hooked to the value field, so pressing Enter goes through the same check as Valider.
	   */
	  public class ActionListenerMontant implements ActionListener	{
	      public void actionPerformed(ActionEvent e)	{
			valider();
	      }
	  } 
	  
	  
}
