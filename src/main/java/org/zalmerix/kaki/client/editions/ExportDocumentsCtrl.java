/*
 * Drives a single, lazily created dialog that lists export templates from FinderPafExportDocuments
 * and lets the user add, modify or delete them. Add and modify hand the document to
 * SaisieExportDocumentCtrl and reload the list only when its modifier reports a save. Delete saves
 * straight away and reloads afterwards whether it succeeded or not. The update and delete buttons
 * are enabled only while a row is selected.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.ExportDocumentsView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafExportDocuments;
import org.zalmerix.kaki.common.metier.jefy_paf.EOExportDocuments;

/** Export templates: list, add, update, delete. */
public class ExportDocumentsCtrl extends ModelePageCommon {

	/**
	 * Created on the first sharedInstance call and reused afterwards.
	 */
	private static ExportDocumentsCtrl sharedInstance;

	private EODisplayGroup eod = new EODisplayGroup();
	private ExportDocumentsView myView;

	public ExportDocumentsCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		// The view gets a fresh JFrame as its owner and true as its second argument.
		myView = new ExportDocumentsView(new JFrame(), true, eod);
		myView.getButtonAdd().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouter();}});
		myView.getButtonUpdate().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifier();}});
		myView.getButtonDelete().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
		myView.getButtonClose().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.setVisible(false);}});
		// A double click acts like the update button, and a selection change refreshes the button
		// states.
		myView.getMyEOTable().addListener(new ZEOTable.ZEOTableListener() {
			public void onDbClick() {modifier();}
			public void onSelectionChanged() {updateInterface();}
		});
	}

	public static ExportDocumentsCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ExportDocumentsCtrl();
		return sharedInstance;
	}

	/**
	 * Reloads the list before each showing, so it reflects changes saved since the last opening.
	 */
	public void open() {
		actualiser();
		myView.setVisible(true);
	}

	public void actualiser() {
		eod.setObjectArray(FinderPafExportDocuments.findDocuments(getEdc()));
		myView.getMyEOTable().updateData();
		updateInterface();
	}

	private EOExportDocuments currentDocument() {
		return (EOExportDocuments) eod.selectedObject();
	}

	private void ajouter() {
		// A null document asks the entry dialog to create a new template.
		if (SaisieExportDocumentCtrl.sharedInstance(getEdc()).modifier(null))
			actualiser();
	}

	private void modifier() {
		if (currentDocument() != null && SaisieExportDocumentCtrl.sharedInstance(getEdc()).modifier(currentDocument()))
			actualiser();
	}

	/**
	 * Asks for confirmation with the template's code. If deleting or saving fails, revert discards
	 * every unsaved change in the editing context, including the deletion, and the error is shown.
	 */
	private void supprimer() {
		if (currentDocument() == null || !EODialogs.runConfirmOperationDialog("Attention",
				"Supprimer le modèle d'export " + currentDocument().docCode() + " ?", "OUI", "NON"))
			return;
		try {
			getEdc().deleteObject(currentDocument());
			getEdc().saveChanges();
		}
		catch (Exception e) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(e));
		}
		actualiser();
	}

	/**
	 * Both actions need a selected template.
	 */
	protected void updateInterface() {
		myView.getButtonUpdate().setEnabled(currentDocument() != null);
		myView.getButtonDelete().setEnabled(currentDocument() != null);
	}

	protected void traitementsChangementDate() {}
}
