package org.zalmerix.kaki.client.select;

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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.StructureSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.grhum.EOStructureUlr;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one structure (the affectation of an agent), narrowed by code and libellé.
 */
public class StructureSelectCtrl extends ModelePageCommon {

	private static StructureSelectCtrl sharedInstance;

	private StructureSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOStructureUlr selectedObject;

	public StructureSelectCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new StructureSelectView(new JFrame(), true, eod);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerStructure());
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	public static StructureSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new StructureSelectCtrl();
		return sharedInstance;
	}

	public EOStructureUlr getStructure() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOStructureUlr.ENTITY_NAME, null,
					new NSArray(new EOSortOrdering("cStructure", EOSortOrdering.CompareAscending)))));
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike("cStructure", "*" + myView.getTfFindCode().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike("llStructure", "*" + myView.getTfFindLibelle().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerStructure implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EOStructureUlr) eod.selectedObject();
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

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
