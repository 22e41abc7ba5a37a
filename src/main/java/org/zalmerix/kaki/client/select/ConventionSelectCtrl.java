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
import org.zalmerix.kaki.client.gui.select.ConventionSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one convention, narrowed by index, objet and référence.
 */
public class ConventionSelectCtrl extends ModelePageCommon {

	private static ConventionSelectCtrl sharedInstance;

	private ConventionSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOConvention selectedObject;

	public ConventionSelectCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new ConventionSelectView(new JFrame(), true, eod);
		myView.getMyEOTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerConvention());
		myView.getTfFindIndex().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindObjet().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindReference().getDocument().addDocumentListener(new ADocumentListener());
	}

	public static ConventionSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ConventionSelectCtrl();
		return sharedInstance;
	}

	public EOConvention getConvention() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOConvention.ENTITY_NAME, null,
					new NSArray(new EOSortOrdering[] {new EOSortOrdering(EOConvention.EXERCICE_KEY + ".exeExercice", EOSortOrdering.CompareDescending),
							new EOSortOrdering(EOConvention.CON_INDEX_KEY, EOSortOrdering.CompareAscending)}))));
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindIndex().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOConvention.CON_INDEX_KEY, "*" + myView.getTfFindIndex().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindObjet().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOConvention.CON_OBJET_KEY, "*" + myView.getTfFindObjet().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindReference().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOConvention.CON_REFERENCE_EXTERNE_KEY, "*" + myView.getTfFindReference().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerConvention implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EOConvention) eod.selectedObject();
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
