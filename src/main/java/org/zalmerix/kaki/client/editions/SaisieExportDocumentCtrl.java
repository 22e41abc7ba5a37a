/*
 * Dialog built on the view for entering one export template's code, comment and Excel template
 * name. modifier fills the fields from the document, or clears them for a new template, then shows
 * the dialog and returns the enregistre flag that valider sets. The result reflects valider only
 * if setVisible(true) blocks until the dialog closes. A new template object is created only when
 * Valider is pressed, and saving goes through the editing context given on first creation.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.gui.SaisieExportDocumentView;
import org.zalmerix.kaki.common.factory.FactoryExportDocuments;
import org.zalmerix.kaki.common.metier.jefy_paf.EOExportDocuments;

/** Entry of an export template (code, comment, Excel template name), saved on Valider. */
public class SaisieExportDocumentCtrl extends SaisieExportDocumentView {

	private static final long serialVersionUID = 1L;
	/**
	 * The editing context passed to the first sharedInstance call is kept, and later arguments are
	 * ignored.
	 */
	private static SaisieExportDocumentCtrl sharedInstance;

	private EOEditingContext edc;
	private EOExportDocuments currentDocument;
	/**
	 * Reset to false on each modifier call, so Annuler or closing the window yields false.
	 */
	private boolean enregistre;

	public SaisieExportDocumentCtrl(EOEditingContext edc) {
		super(new JFrame(), true);
		this.edc = edc;
		buttonValider.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {valider();}});
		buttonAnnuler.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setVisible(false);}});
	}

	public static SaisieExportDocumentCtrl sharedInstance(EOEditingContext edc) {
		if (sharedInstance == null)
			sharedInstance = new SaisieExportDocumentCtrl(edc);
		return sharedInstance;
	}

	/** A null document creates a new template. Returns true when the template was saved. */
	public boolean modifier(EOExportDocuments document) {
		currentDocument = document;
		enregistre = false;
		tfCode.setText(document == null ? "" : document.docCode());
		// The comment and template are read and written by key rather than through typed
		// accessors.
		tfCommentaire.setText(document == null ? "" : (String) document.valueForKey("docCommentaire"));
		tfTemplate.setText(document == null ? "" : (String) document.valueForKey("docTemplate"));
		setVisible(true);
		return enregistre;
	}

	private void valider() {
		try {
			// A new document is created in the editing context only here. If the save fails,
			// revert drops it along with the other pending changes.
			EOExportDocuments document = currentDocument != null ? currentDocument : FactoryExportDocuments.creer(edc);
			document.setDocCode(CocktailUtilities.getTextFromField(tfCode));
			document.takeValueForKey(CocktailUtilities.getTextFromField(tfCommentaire), "docCommentaire");
			document.takeValueForKey(CocktailUtilities.getTextFromField(tfTemplate), "docTemplate");
			// The flag is set and the dialog hidden only after a successful save; on an error the
			// dialog stays open and the flag stays false.
			edc.saveChanges();
			enregistre = true;
			setVisible(false);
		}
		catch (Exception e) {
			edc.revert();
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(e));
		}
	}
}
