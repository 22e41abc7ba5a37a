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
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one LOLF action (EODestinationDepense), narrowed by code and libellé.
 */
public class LolfSelectCtrl extends ModelePageCommon {

	private static LolfSelectCtrl sharedInstance;

	private LolfSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EODestinationDepense selectedObject;

	public LolfSelectCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new LolfSelectView(new JFrame(), true, eod);
		myView.setTitle("Sélection Action LOLF");
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerLolf());
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	public static LolfSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new LolfSelectCtrl();
		return sharedInstance;
	}

	public EODestinationDepense getAction() {
		eod.setObjectArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EODestinationDepense.ENTITY_NAME, null,
					new NSArray(new EOSortOrdering(EODestinationDepense.LOLF_CODE_KEY, EOSortOrdering.CompareAscending)))));
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EODestinationDepense.LOLF_CODE_KEY, "*" + myView.getTfFindCode().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EODestinationDepense.LOLF_LIBELLE_KEY, "*" + myView.getTfFindLibelle().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerLolf implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EODestinationDepense) eod.selectedObject();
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
