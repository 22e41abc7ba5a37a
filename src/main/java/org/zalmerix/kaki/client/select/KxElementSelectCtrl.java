package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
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
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.gui.select.KxElementSelectView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one KX element, narrowed by code (idelt) and libellé. It works on the editing
 * context passed at creation.
 */
public class KxElementSelectCtrl {

	private static KxElementSelectCtrl sharedInstance;

	private EOEditingContext ec;
	private KxElementSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOKxElement currentObject;

	public KxElementSelectCtrl(EOEditingContext editingContext) {
		ec = editingContext;
		myView = new KxElementSelectView(new JFrame(), true, eod);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerElement());
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	public static KxElementSelectCtrl sharedInstance(EOEditingContext editingContext) {
		if (sharedInstance == null)
			sharedInstance = new KxElementSelectCtrl(editingContext);
		return sharedInstance;
	}

	public EOKxElement getElement() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(ec.objectsWithFetchSpecification(new EOFetchSpecification(EOKxElement.ENTITY_NAME, null, EOKxElement.SORT_ARRAY_IDELT)));
		filter();
		myView.setVisible(true);
		return currentObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOKxElement.IDELT_KEY, "*" + myView.getTfFindCode().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike("lElement", "*" + myView.getTfFindLibelle().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		currentObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerElement implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			currentObject = (EOKxElement) eod.selectedObject();
		}
	}

	private class ADocumentListener implements DocumentListener {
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
