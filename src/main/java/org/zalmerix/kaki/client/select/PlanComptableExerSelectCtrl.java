/*
 * Shared controller for a modal dialog that picks one chart-of-accounts entry of an exercice,
 * limited to the given account classes. getPlanComptable loads the entries into the display group,
 * applies the current filter and shows the dialog; once a double click or Annuler disposes it, it
 * returns selectedObject, which the selection listener keeps in step with the table and annuler
 * resets to null. Every edit in the code or label field refilters the already loaded entries in
 * memory through the display group's qualifier, without another fetch.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.PlanComptableExerSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;
import org.zalmerix.kaki.common.utilities.StringCtrl;

public class PlanComptableExerSelectCtrl extends ModelePageCommon {
  
	private static PlanComptableExerSelectCtrl sharedInstance;
	
	private PlanComptableExerSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * Set on each selection change and cleared by annuler; it is the value getPlanComptable
	 * returns.
	 */
	private EOPlanComptableExer selectedObject;

	public PlanComptableExerSelectCtrl() {
		
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new PlanComptableExerSelectView(new JFrame(), true, eod);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerPlanco());
		
		// One listener per field; any insert, removal or attribute change reruns filter.
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}
	public static PlanComptableExerSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new PlanComptableExerSelectCtrl();
		return sharedInstance;
	}
	/**
	 * @return the selectedObject
	 */
	public EOPlanComptableExer getSelectedObject() {
		return selectedObject;
	}
	/**
	 * @param selectedObject the selectedObject to set
	 */
	public void setSelectedObject(EOPlanComptableExer selectedObject) {
		this.selectedObject = selectedObject;
	}
	public EOPlanComptableExer getPlanComptable(EOExercice exercice, NSArray<String> classes) {

		myView.setTitle("PLAN COMPTABLE "+exercice.exeExercice());
		// Replaces the whole list for the given classes and exercice before the filter is applied.
		eod.setObjectArray(EOPlanComptableExer.findPlancosPourClasses(getEdc(),classes,exercice));
		// Applies whatever is still typed in the search fields from a previous opening, so the
		// list may open already narrowed.
		filter();
		// Blocks until the modal dialog is disposed, so the return below sees the final selection.
		myView.setVisible(true);

		return getSelectedObject();
	}
	private EOQualifier getFilterQualifier() {

		// Each non-empty field adds one condition, and all conditions must hold.
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();

		// Code and label filters use pcoNum and pcoLibelle; when both fields are empty the AND
		// holds no terms.
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike("pcoNum", CocktailUtilities.getTextFromField(myView.getTfFindCode())));
			
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText())) 
			andQualifier.addObject(CocktailFinder.getQualifierLike("pcoLibelle", CocktailUtilities.getTextFromField(myView.getTfFindLibelle())));

		return new EOAndQualifier(andQualifier);
	}
	
	private void filter() {
		// Filters in memory: updateDisplayedObjects recomputes the visible rows from the loaded
		// array, then the table is told to redraw.
		eod.setQualifier(getFilterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}
	public void annuler() {
		setSelectedObject(null);
		// Both the field and the display group selection are cleared, so a cancel returns null.
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}
	
	private class ListenerPlanco implements ZEOTable.ZEOTableListener 
	{

		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			// Reads the display group's single selected object; with no selection this is null.
			setSelectedObject((EOPlanComptableExer) eod.selectedObject());
		}
    }
	
	private class ADocumentListener implements DocumentListener  {

		public void changedUpdate(DocumentEvent e) {
			filter();
		}
		public void insertUpdate(DocumentEvent e) {
			filter();
		}
		public void removeUpdate(DocumentEvent e) {
			filter();
		}
	}
	protected void updateInterface() {
		
	}
	protected void traitementsChangementDate() {
		
	}
	
	
}
