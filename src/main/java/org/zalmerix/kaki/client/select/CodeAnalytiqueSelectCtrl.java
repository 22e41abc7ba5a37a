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
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.CodeAnalytiqueSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one code analytique (canal), narrowed live by the code, libellé and code père
 * fields.
 */
public class CodeAnalytiqueSelectCtrl extends ModelePageCommon {

	private static CodeAnalytiqueSelectCtrl sharedInstance;

	private CodeAnalytiqueSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOCodeAnalytique selectedObject;

	public CodeAnalytiqueSelectCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new CodeAnalytiqueSelectView(new JFrame(), true, eod);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerCanal());
		ADocumentListener listener = new ADocumentListener();
		myView.getTfFindCode().getDocument().addDocumentListener(listener);
		myView.getTfFindLibelle().getDocument().addDocumentListener(listener);
		myView.getTfFindCodePere().getDocument().addDocumentListener(listener);
	}

	public static CodeAnalytiqueSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new CodeAnalytiqueSelectCtrl();
		return sharedInstance;
	}

	/** Blocks until Sélectionner, a double click or Annuler; null when cancelled. */
	public EOCodeAnalytique getCodeAnalytique() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOCodeAnalytique.ENTITY_NAME, null,
					new NSArray<EOSortOrdering>(new EOSortOrdering(EOCodeAnalytique.CAN_CODE_KEY, EOSortOrdering.CompareAscending)))));
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private EOQualifier getFilterQualifier() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOCodeAnalytique.CAN_CODE_KEY, CocktailUtilities.getTextFromField(myView.getTfFindCode()) + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOCodeAnalytique.CAN_LIBELLE_KEY, "*" + CocktailUtilities.getTextFromField(myView.getTfFindLibelle()) + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindCodePere().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOCodeAnalytique.CODE_ANALYTIQUE_PERE_KEY + "." + EOCodeAnalytique.CAN_CODE_KEY, CocktailUtilities.getTextFromField(myView.getTfFindCodePere()) + "*"));
		return new EOAndQualifier(andQualifier);
	}

	private void filter() {
		eod.setQualifier(getFilterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerCanal implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EOCodeAnalytique) eod.selectedObject();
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
