/*
 * Reads a text file chosen by the user into a display group, one dictionary per non-empty line,
 * then on import creates one record per row, saves them and asks the server to transfer them for
 * the selected month. It can also ask the server to delete that month's import. The exercise popup
 * drives the month popup through setListeMois. The type popup is read again at each import or
 * delete to choose the factory or server call. open() fills and preselects the exercise and month
 * popups before showing the view.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.ImportKXView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.factory.FactoryKaLigne;
import org.zalmerix.kaki.common.factory.FactoryKxLigne;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.DateCtrl;

/**
 * Import of a month's KX or KA file: each line of the file is saved as a KxLigne (or KaLigne),
 * then the server transfers them into the month's pay data. The month's import can be deleted.
 */
public class ImportKXCtrl extends ModelePageCommon {

	/**
	 * Key under which each line's text is stored in the row dictionaries; lireFichier writes it
	 * and importer reads it back, so both depend on the same key.
	 */
	private static final String LIGNE_KEY = "ligne";

	/**
	 * Built on the first call to sharedInstance() and reused afterwards, so the view and the rows
	 * already read stay in place between openings.
	 */
	private static ImportKXCtrl sharedInstance;

	/**
	 * Holds the rows read from the file; the view receives this same group for its table, and
	 * importer reads its rows back.
	 */
	private EODisplayGroup eod = new EODisplayGroup();
	private ImportKXView myView;

	public ImportKXCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new ImportKXView(new JFrame(), true, eod);
		myView.getButtonFichier().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {choisirFichier();}});
		myView.getButtonImporter().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {importer();}});
		myView.getButtonSupprimer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
		// Changing the exercise rebuilds the month list for that exercise.
		myView.getListeExercices().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setListeMois();}});
	}

	public static ImportKXCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ImportKXCtrl();
		return sharedInstance;
	}

	public void open() {
		CocktailUtilities.initPopupAvecListe(myView.getListeExercices(), getApp().getListeExercices(), false);
		myView.getListeExercices().setSelectedItem(getApp().getExerciceCourant());
		// Called directly so the month list matches the selected exercise before the current month
		// is looked for in it.
		setListeMois();
		// If today's month is not in the list, a non-editable JComboBox keeps its current
		// selection.
		myView.getListeMois().setSelectedItem(FinderMois.moisCourant(getEdc(), DateCtrl.today()));
		myView.setVisible(true);
	}

	private void setListeMois() {
		// With no exercise selected, the month list is left as it was.
		EOExercice exercice = (EOExercice) myView.getListeExercices().getSelectedItem();
		if (exercice != null)
			CocktailUtilities.initPopupAvecListe(myView.getListeMois(), FinderMois.findForExercice(getEdc(), exercice), false);
	}

	private boolean fichierKx() {
		// Any other value, including no selection, makes importer and supprimer take the KA
		// branch.
		return "KX".equals(myView.getPopupTypeFichier().getSelectedItem());
	}

	/** The chosen file's lines are shown; the empty ones are left out. */
	public void lireFichier(File fichier) throws Exception {
		NSMutableArray<NSDictionary> lignes = new NSMutableArray<NSDictionary>();
		// ISO-8859-1 maps every byte to one character, so decoding cannot fail on the file's
		// content. Only zero-length lines are skipped; a line of spaces is kept.
		for (String ligne : Files.readAllLines(fichier.toPath(), StandardCharsets.ISO_8859_1))
			if (ligne.length() > 0) {
				NSMutableDictionary dico = new NSMutableDictionary();
				dico.setObjectForKey(ligne, LIGNE_KEY);
				lignes.addObject(dico);
			}
		myView.getTfFichier().setText(fichier.getPath());
		// Replacing the array drops the rows of any file read before.
		eod.setObjectArray(lignes);
		myView.getMyEOTable().updateData();
		// The count shown excludes the skipped empty lines, e.g. 12 lines with 2 empty give "10
		// lignes lues".
		myView.getLblMessage().setText(lignes.count() + " lignes lues");
	}

	private void choisirFichier() {
		JFileChooser chooser = new JFileChooser();
		// Cancelling the chooser keeps the rows already loaded.
		if (chooser.showOpenDialog(myView) != JFileChooser.APPROVE_OPTION)
			return;
		try {
			lireFichier(chooser.getSelectedFile());
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Lecture du fichier impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	/**
	 * Both server calls receive only the month code, under the key "moisCode".
	 */
	private NSMutableDictionary parametres(EOMois mois) {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(mois.moisCode(), "moisCode");
		return parametres;
	}

	/** Each line becomes a KxLigne (or KaLigne), saved, then transferred by the server. */
	public void importer() {
		EOMois mois = (EOMois) myView.getListeMois().getSelectedItem();
		if (mois == null || eod.allObjects().count() == 0) {
			EODialogs.runErrorDialog("ERREUR", "Veuillez choisir un mois et un fichier non vide !");
			return;
		}
		try {
			// Opened inside the try so that the finally block closes it whether the import
			// succeeds or fails.
			getWaitingFrame().open();
			getWaitingFrame().setMessages("Import " + myView.getPopupTypeFichier().getSelectedItem(), "Enregistrement des lignes ...");
			// The text of each row is handed with the editing context to the factory matching the
			// type selected at the moment of the import.
			for (Object ligne : eod.allObjects()) {
				String contenu = (String) ((NSDictionary) ligne).objectForKey(LIGNE_KEY);
				if (fichierKx())
					FactoryKxLigne.creerLigne(getEdc(), contenu);
				else
					FactoryKaLigne.creerLigne(getEdc(), contenu);
			}
			// One save covers all lines before the transfer is requested. revert only drops
			// unsaved changes, so a failure while creating or saving discards the new lines, while
			// a transfer failure leaves them saved.
			getEdc().saveChanges();
			getWaitingFrame().setMessages("Import " + myView.getPopupTypeFichier().getSelectedItem(), "Transfert des données ...");
			String msg = ServerProxy.clientSideRequestTransfertKaKx(getEdc(), parametres(mois));
			// Any reply other than exactly "OK" is treated as an error text and shown through the
			// catch block.
			if (!msg.equals("OK"))
				throw new Exception(msg);
			myView.getLblMessage().setText(eod.allObjects().count() + " lignes importées pour " + mois);
		}
		catch (Exception ex) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Import impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		finally {
			getWaitingFrame().close();
		}
	}

	/** Deletes the selected month's KX (or KA) import. */
	public void supprimer() {
		EOMois mois = (EOMois) myView.getListeMois().getSelectedItem();
		// No selected month, or answering NON, returns without calling the server.
		if (mois == null || !EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer l'import "
				+ myView.getPopupTypeFichier().getSelectedItem() + " du mois de " + mois + " ?", "OUI", "NON"))
			return;
		try {
			// The server does the deletion, so no local change needs reverting when it fails.
			String msg = fichierKx() ? ServerProxy.deleteKx(getEdc(), parametres(mois)) : ServerProxy.deleteKa(getEdc(), parametres(mois));
			if (!msg.equals("OK"))
				throw new Exception(msg);
			myView.getLblMessage().setText("Import " + myView.getPopupTypeFichier().getSelectedItem() + " de " + mois + " supprimé");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Suppression impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	/**
	 * Hooks from ModelePageCommon, left empty on this screen.
	 */
	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
