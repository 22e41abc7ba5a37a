/*
 * Shared controller for a modal dialog that picks one PoemsBj code, filtered live by code and
 * label. Unlike the other selection controllers it receives the editing context directly.
 * getCodeBj loads the codes through FinderPoemsBj when the display group shows no row, applies the
 * filter, shows the dialog and, once a double click or Annuler disposes it, returns currentObject.
 * The selection listener keeps currentObject in step with the table, annuler sets it to null, and
 * each edit in a filter field reruns filter in memory.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.gui.select.PoemsBjSelectView;
import org.zalmerix.kaki.common.finder.grhum.FinderPoemsBj;
import org.zalmerix.kaki.common.metier.grhum.EOPoemsBj;

public class PoemsBjSelectCtrl {
  
	private static PoemsBjSelectCtrl sharedInstance;

	private EOEditingContext ec;
	private PoemsBjSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOPoemsBj currentObject;

	public PoemsBjSelectCtrl(EOEditingContext editingContext) {
		ec = editingContext;
		myView = new PoemsBjSelectView(new JFrame(), true, eod);
		myView.getBtnAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerCodeBj());
		
		myView.getTfFiltreCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFiltreLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	/**
	 * The editing context is used only when the instance is first created; later calls return the
	 * existing instance with its original context and ignore the argument.
	 */
	public static PoemsBjSelectCtrl sharedInstance(EOEditingContext editingContext) {
		if (sharedInstance == null)
			sharedInstance = new PoemsBjSelectCtrl(editingContext); 
		return sharedInstance;
	}

	public EOPoemsBj getCodeBj()
	{
		// Forces single selection so that the one selected object copied by the listener is the
		// answer.
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// displayedObjects counts rows after the current qualifier, so the codes are fetched again
		// both on first use and when the last filter left no row visible.
		if (eod.displayedObjects().count() == 0)
			eod.setObjectArray(FinderPoemsBj.rechercherCodesBjs(ec));

		filter();
		myView.setVisible(true);
		
		return currentObject;
	}

	public EOQualifier getFilterQualifier() {

		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();

		// A condition is added only when the helper returns text; the pattern itself is built from
		// the raw field text.
		if (CocktailUtilities.getTextFromField(myView.getTfFiltreLibelle()) != null)
		{
			// Wrapping in * gives a contains match ignoring case: typing "ab" yields "*ab*", which
			// matches labels such as "TABLE" or "abc".
			NSArray args = new NSArray("*"+myView.getTfFiltreLibelle().getText()+"*");
			andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("pbjLibelle caseInsensitiveLike %@", args));
		}
			
		if (CocktailUtilities.getTextFromField(myView.getTfFiltreCode()) != null)
		{
			NSArray args = new NSArray("*"+myView.getTfFiltreCode().getText()+"*");
			andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("pbjKey caseInsensitiveLike %@", args));
		}

		// Label and code conditions must both hold; with no filter text the AND holds no terms.
		return new EOAndQualifier(andQualifier);
	}
	
	public void filter() {
		// Filters the loaded array in memory, then refreshes the table to show the new displayed
		// objects.
		eod.setQualifier(getFilterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}
	public void annuler() {
		currentObject = null;
		// Clearing the selection as well as currentObject makes a cancel return null.
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}
	
	private class ListenerCodeBj implements ZEOTable.ZEOTableListener 
	{

		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			// Tracks each selection change; with no selection this is null.
			currentObject = (EOPoemsBj) eod.selectedObject();
		}
    }
	
	private class ADocumentListener implements DocumentListener  {

		/**
		 * All three document events rerun the filter, so typing or deleting characters updates the
		 * list immediately.
		 */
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
}
