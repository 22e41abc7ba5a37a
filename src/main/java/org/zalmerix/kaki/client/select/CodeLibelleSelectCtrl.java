package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.gui.select.CodeLibelleSelectView;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker of a CodeLibelleSelectView: its objects are read once, then narrowed by code and
 * libellé; a double-click keeps the selected object, Annuler gives null.
 */
public abstract class CodeLibelleSelectCtrl {

	private CodeLibelleSelectView myView;
	private EODisplayGroup eod;
	private String cleCode;
	private String cleLibelle;
	private Object selectedObject;

	protected CodeLibelleSelectCtrl(CodeLibelleSelectView view, String cleCode, String cleLibelle) {
		myView = view;
		eod = view.getMyEOTable().getDataModel().getMyDg();
		this.cleCode = cleCode;
		this.cleLibelle = cleLibelle;
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerSelection());
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	/** The objects to choose from, read the first time the picker opens. */
	protected abstract NSArray objets();

	/** Shows the picker and gives the chosen object, or null. */
	protected Object choisir() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(objets());
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(cleCode, "*" + myView.getTfFindCode().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(cleLibelle, "*" + myView.getTfFindLibelle().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerSelection implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = eod.selectedObject();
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
