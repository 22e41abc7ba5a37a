/*
 * List screen of the KX codes gestion, sorted by code. open reloads every row and shows the view.
 * The add and update buttons hand off to SaisieCodesGestionCtrl, and the list is reloaded only
 * when that screen reports a change. Initialiser asks the server to synchronise the codes and
 * reloads on OK; any other reply is raised and shown in an error dialog.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.CodesGestionView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;

/** List of the codes gestion: add, update, and Initialiser from the KX file. */
public class CodesGestionCtrl extends ModelePageCommon {

	private static CodesGestionCtrl sharedInstance;

	private CodesGestionView myView;
	private EODisplayGroup eod = new EODisplayGroup();

	public CodesGestionCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new CodesGestionView(eod);
		myView.setTitle("Codes Gestion");
		// The sort ordering is set once on the display group and applies to every reload.
		eod.setSortOrderings(new NSArray<EOSortOrdering>(new EOSortOrdering(EOKxGestion.GESTION_KEY, EOSortOrdering.CompareAscending)));
		myView.getButtonAdd().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouter();}});
		myView.getButtonUpdate().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifier();}});
		myView.getButtonInitialiser().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {initialiser();}});
	}

	public static CodesGestionCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new CodesGestionCtrl();
		return sharedInstance;
	}

	public CodesGestionView getView() {
		return myView;
	}

	public void open() {
		actualiser();
		myView.setVisible(true);
	}

	public void actualiser() {
		// Refetches all codes gestion and pushes them to the table; called by open and after each
		// successful change.
		eod.setObjectArray(EOKxGestion.fetchAll(getEdc()));
		myView.getMyEOTable().updateData();
	}

	private void ajouter() {
		if (SaisieCodesGestionCtrl.sharedInstance().ajouter())
			actualiser();
	}

	private void modifier() {
		// Nothing happens without a selected row, and the list reloads only when the entry screen
		// returns true.
		if (eod.selectedObject() != null && SaisieCodesGestionCtrl.sharedInstance().modifier((EOKxGestion) eod.selectedObject()))
			actualiser();
	}

	/** The server adds a code gestion for each code of the KX data that has none. */
	private void initialiser() {
		try {
			// The server answers OK on success; any other text is its error message, turned into
			// an exception so the catch shows it and the list is not reloaded.
			String msg = ServerProxy.synchroniserCodesGestion(getEdc(), null);
			if (!"OK".equals(msg))
				throw new Exception(msg);
			actualiser();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	@Override
	protected void updateInterface() {
	}
	@Override
	protected void traitementsChangementDate() {
	}
}
