/*
 * Drives the tab for reimputations of whole pay slips, backed by three display groups: the
 * reimputations, the selected agent's former budget lines and the selected reimputation's new
 * lines. Data flows in one direction. actualiser fetches, filter narrows the list with the text
 * fields, setCurrentReimputation reloads the two lower tables, and setCurrentLbud shows the
 * available budget and calls updateInterface. Several static helpers take the editing context as a
 * parameter and are also called by ReimputationElementCtrl. Deleting and reimputing run on the
 * server and end with rafraichir, which refetches everything and keeps the same row selected.
 */
package org.zalmerix.kaki.client.budget.reimputation;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOGlobalID;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.agents.SaisieLbudCtrl;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.ReimputationBsView;
import org.zalmerix.kaki.client.templates.Manager;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafReimputLbud;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafReimputation;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgentLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Tab "Réimputation BS": the exercice's reimputations of whole pay slips, the agent's former
 * budget lines and the new lines of the selected reimputation.
 */
public class ReimputationBsCtrl extends ModelePageCommon {

	/**
	 * Only a reimputation in this state counts as modifiable in updateInterface of both tabs,
	 * which gates line editing and Reimputer on it; creerReimputation gives every new row this
	 * state.
	 */
	static final String ETAT_ATTENTE = "ATTENTE";

	/**
	 * Supplies the manager and the current exercice, which is read on each action rather than
	 * stored here.
	 */
	private ReimputationCtrl ctrlParent;
	private ReimputationBsView myView;
	/**
	 * The view builds its tables over these groups, so all three must exist before the view is
	 * created in the constructor.
	 */
	private EODisplayGroup eodReimputation = new EODisplayGroup(), eodBudget = new EODisplayGroup(), eodReimputLbud = new EODisplayGroup();
	/**
	 * Button handlers act on these two selections; setCurrentReimputation and setCurrentLbud keep
	 * them in step with the tables.
	 */
	private EOPafReimputation currentReimputation;
	private EOPafReimputLbud currentLbud;

	public ReimputationBsCtrl(ReimputationCtrl ctrlParent) {
		super(ctrlParent.getManager());
		this.ctrlParent = ctrlParent;
		myView = new ReimputationBsView(eodReimputation, eodBudget, eodReimputLbud);

		myView.getButtonAddReimputation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouterReimputation();}});
		// The server deletes the row, so rafraichir refetches instead of just reloading the lower
		// tables.
		myView.getButtonDelReimputation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimerReimputation(getEdc(), currentReimputation); rafraichir();}});
		// Reloading the same reimputation brings the added, changed or removed line into the lower
		// table and re-reads the line selection.
		myView.getBtnAddLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouterLbud(getEdc(), ctrlParent.getCurrentExercice(), currentReimputation); setCurrentReimputation(currentReimputation);}});
		myView.getBtnUpdateLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifierLbud(getEdc(), ctrlParent.getCurrentExercice(), currentLbud); setCurrentReimputation(currentReimputation);}});
		myView.getBtnDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimerLbud(getEdc(), currentLbud); setCurrentReimputation(currentReimputation);}});
		// false makes reimputer call ServerProxy.reimputer rather than reimputerElement.
		myView.getBtnReimputer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {reimputer(getEdc(), currentReimputation, false); rafraichir();}});
		myView.getBtnPrint().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {imprimer(getManager(), ctrlParent.getCurrentExercice(), eodReimputation.selectedObjects());}});
		ActionListener listenerFiltre = new ActionListener() {public void actionPerformed(ActionEvent e) {filter();}};
		myView.getBtnRechercher().addActionListener(listenerFiltre);
		// Pressing Enter in any filter field filters the same way as the Rechercher button.
		for (JTextField tf : new JTextField[] {myView.getTfFiltreMois(), myView.getTfFiltreNom(), myView.getTfFiltreEtat()})
			tf.addActionListener(listenerFiltre);

		myView.getMyEOTableReimputation().addListener(new ListenerReimputation());
		myView.getMyEOTableReimputLbud().addListener(new ListenerLbud());
		// Nothing is selected yet, so the line, delete and Reimputer buttons start disabled.
		updateInterface();
	}

	public JPanel getView() {
		return myView;
	}

	/** The non-cancelled reimputations of whole pay slips (no element) of the exercice. */
	public void actualiser() {
		// Three conditions joined by AND: the state is not ANNULE, the exercice is the current
		// one, and idkx10elt is null.
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		andQualifier.addObject(CocktailFinder.getQualifierNotEqual("preEtat", "ANNULE"));
		andQualifier.addObject(CocktailFinder.getQualifierEqual("exercice", ctrlParent.getCurrentExercice()));
		andQualifier.addObject(new EOKeyValueQualifier("idkx10elt", EOQualifier.QualifierOperatorEqual, null));
		// Sorting is by agent.pageNom, ascending.
		eodReimputation.setObjectArray(EOPafReimputation.fetchAll(getEdc(), new EOAndQualifier(andQualifier),
				new NSArray<EOSortOrdering>(new EOSortOrdering("agent.pageNom", EOSortOrdering.CompareAscending))));
		// filter also resets the current reimputation from the display group's selection.
		filter();
	}

	private void filter() {
		// filterQualifier returns null when all three fields are empty, and a null qualifier shows
		// every fetched row.
		eodReimputation.setQualifier(filterQualifier(myView.getTfFiltreMois(), myView.getTfFiltreNom(), myView.getTfFiltreEtat()));
		eodReimputation.updateDisplayedObjects();
		myView.getMyEOTableReimputation().updateData();
		// The displayed rows may have changed, so the lower tables follow whatever row is now
		// selected, or clear if there is none.
		setCurrentReimputation((EOPafReimputation) eodReimputation.selectedObject());
	}

	private void setCurrentReimputation(EOPafReimputation reimputation) {
		currentReimputation = reimputation;
		// Empty arrays for a null selection clear the tables instead of leaving the previous
		// agent's rows on screen.
		eodBudget.setObjectArray(reimputation == null ? new NSArray() : EOPafAgentLbud.findLbudsForAgent(getEdc(), reimputation.agent()));
		myView.getMyEOTableBudget().updateData();
		eodReimputLbud.setObjectArray(reimputation == null ? new NSArray() : FinderPafReimputLbud.findLbuds(getEdc(), reimputation));
		myView.getMyEOTableReimputLbud().updateData();
		// The current line becomes whatever the reloaded group has selected, which may be null.
		setCurrentLbud((EOPafReimputLbud) eodReimputLbud.selectedObject());
	}

	private void setCurrentLbud(EOPafReimputLbud lbud) {
		currentLbud = lbud;
		// One server call per line selection gives the available budget for that line's organ,
		// type of credit and convention in the current exercice.
		BigDecimal disponible = lbud == null ? null : ServerProxy.getDisponibleBudgetaire(getEdc(), ctrlParent.getCurrentExercice(), lbud.organ(), lbud.typeCredit(), lbud.convention());
		// The field is blank when no line is selected or the server returns null; otherwise it
		// reads "Disponible : " followed by the formatted amount and " €".
		myView.getTfDisponible().setText(disponible == null ? "" : "Disponible : " + CocktailFormats.FORMAT_DECIMAL.format(disponible) + " €");
		updateInterface();
	}

	/** A reimputation of the pay slip of the agent selected in the main window. */
	private void ajouterReimputation() {
		// The agent comes from the AgentsCtrl singleton, so this tab depends on the main window's
		// current selection.
		EOPafAgent agent = AgentsCtrl.sharedInstance().getCurrentAgent();
		if (agent == null) {
			EODialogs.runErrorDialog("ERREUR", "Veuillez sélectionner un agent dans la fenêtre principale !");
			return;
		}
		// If the finder already returns a reimputation for this agent, no second one is created.
		if (FinderPafReimputation.findReimputation(getEdc(), agent) != null) {
			EODialogs.runErrorDialog("ERREUR", "Le BS de " + agent.identite() + " a déjà une réimputation !");
			return;
		}
		// The row is saved at once so the refetch in actualiser includes it; selectionner then
		// highlights it.
		EOPafReimputation reimputation = creerReimputation(getEdc(), ctrlParent.getCurrentExercice(), agent);
		enregistrer(getEdc());
		actualiser();
		selectionner(myView.getMyEOTableReimputation(), eodReimputation, reimputation);
	}

	/**
	 * Inserts the row and sets its defaults, a quotité of 100 and the waiting state; the caller
	 * must save. The element tab adds its element and montant before saving.
	 */
	static EOPafReimputation creerReimputation(EOEditingContext edc, EOExercice exercice, EOPafAgent agent) {
		EOPafReimputation reimputation = new EOPafReimputation();
		edc.insertObject(reimputation);
		reimputation.setAgentRelationship(agent);
		reimputation.setExerciceRelationship(exercice);
		reimputation.setPreEtat(ETAT_ATTENTE);
		reimputation.setPreQuotite(new BigDecimal(100));
		return reimputation;
	}

	/**
	 * The deletion is done by the server. Only the reply "OK" counts as success, and any other
	 * reply is shown as an error. Nothing is deleted locally, so the caller refreshes.
	 */
	static void supprimerReimputation(EOEditingContext edc, EOPafReimputation reimputation) {
		if (!EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer la réimputation sélectionnée ?", "OUI", "NON"))
			return;
		try {
			String msg = ServerProxy.clientSideRequestDelReimputation(edc, parametres(reimputation));
			if (!"OK".equals(msg))
				throw new Exception(msg);
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/**
	 * The line is inserted and linked before the dialog opens so the dialog edits it in place. If
	 * the dialog returns false, the line is deleted from the context and never saved.
	 */
	static void ajouterLbud(EOEditingContext edc, EOExercice exercice, EOPafReimputation reimputation) {
		EOPafReimputLbud lbud = new EOPafReimputLbud();
		edc.insertObject(lbud);
		lbud.setReimputationRelationship(reimputation);
		if (SaisieLbudCtrl.sharedInstance(edc).modifier(exercice, lbud, EOPafReimputLbud.PRL_QUOTITE_KEY))
			enregistrer(edc);
		else
			edc.deleteObject(lbud);
	}

	/**
	 * The changes are saved only when the dialog returns true.
	 */
	static void modifierLbud(EOEditingContext edc, EOExercice exercice, EOPafReimputLbud lbud) {
		if (SaisieLbudCtrl.sharedInstance(edc).modifier(exercice, lbud, EOPafReimputLbud.PRL_QUOTITE_KEY))
			enregistrer(edc);
	}

	/**
	 * Unlike a reimputation, a line is deleted locally and saved here, with no server call.
	 */
	static void supprimerLbud(EOEditingContext edc, EOPafReimputLbud lbud) {
		if (!EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer la ligne budgétaire sélectionnée ?", "OUI", "NON"))
			return;
		edc.deleteObject(lbud);
		enregistrer(edc);
	}

	/** The new lines must share the whole amount (100 %) before the server reimputes. */
	static void reimputer(EOEditingContext edc, EOPafReimputation reimputation, boolean element) {
		// The lines are fetched again rather than taken from the table, so the check uses the
		// context's current rows.
		NSArray<EOPafReimputLbud> lbuds = FinderPafReimputLbud.findLbuds(edc, reimputation);
		BigDecimal total = CocktailUtilities.computeSumForKey(lbuds, EOPafReimputLbud.PRL_QUOTITE_KEY);
		// compareTo ignores scale, so 100 and 100.00 both pass. For example, lines of 60 and 40
		// give 100 and go on, while 60 and 30 give 90 and show "(90 %)". A reimputation with no
		// lines is refused.
		if (lbuds.count() == 0 || total.compareTo(new BigDecimal(100)) != 0) {
			EODialogs.runErrorDialog("ERREUR", "Le total des quotités des nouvelles lignes budgétaires doit être de 100 % (" + total + " %) !");
			return;
		}
		try {
			// The element flag chooses the server method: the pay-slip tab passes false, the
			// element tab passes true.
			String msg = element ? ServerProxy.reimputerElement(edc, parametres(reimputation)) : ServerProxy.reimputer(edc, parametres(reimputation));
			if (!"OK".equals(msg))
				throw new Exception(msg);
			EODialogs.runInformationDialog("OK", "La réimputation a été effectuée.");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** The selected reimputations, in the exercice's report. */
	static void imprimer(Manager manager, EOExercice exercice, NSArray reimputations) {
		// The report request is named "clientSideRequestImprimerReimputExer". It receives the
		// exercice year under EXERCICE and the selected reimputations under REIMPUTATIONS, and
		// CocktailEditions handles the result as "Reimputations".
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(exercice.exeExercice(), "EXERCICE");
		parametres.setObjectForKey(reimputations, "REIMPUTATIONS");
		CocktailEditions.manageDicoEdition(manager.getProxyEditions().imprimer("clientSideRequestImprimerReimputExer", parametres), "Reimputations");
	}

	/**
	 * The server proxies for deletion and reimputation receive the reimputation under the single
	 * key "EOPafReimputation".
	 */
	static NSMutableDictionary parametres(EOPafReimputation reimputation) {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(reimputation, "EOPafReimputation");
		return parametres;
	}

	/** Case-insensitive "contains" on the month, the agent's name and the state; empty fields are left out. */
	static EOQualifier filterQualifier(JTextField mois, JTextField nom, JTextField etat) {
		// keys and fields pair up by index. For example, "jan" typed in the month field with the
		// others empty gives a single case-insensitive like on agent.toMois.moisLibelle with
		// "*jan*". Text is trimmed, so a field holding only spaces counts as empty.
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		String[] keys = {"agent.toMois.moisLibelle", "agent.pageNom", "preEtat"};
		JTextField[] fields = {mois, nom, etat};
		for (int i = 0; i < keys.length; i++)
			if (fields[i].getText().trim().length() > 0)
				andQualifier.addObject(new EOKeyValueQualifier(keys[i], EOQualifier.QualifierOperatorCaseInsensitiveLike, "*" + fields[i].getText().trim() + "*"));
		return andQualifier.count() == 0 ? null : new EOAndQualifier(andQualifier);
	}

	/**
	 * On failure, revert throws away every unsaved change in the context, not only the last one,
	 * and the error is shown.
	 */
	static void enregistrer(EOEditingContext edc) {
		try {
			edc.saveChanges();
		}
		catch (Exception ex) {
			edc.revert();
			EODialogs.runErrorDialog("ERREUR", "Erreur d'enregistrement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** The server changed the rows: they are read again, and the reimputation shown stays selected. */
	private void rafraichir() {
		// The global ID is taken before invalidation because it still identifies the row after the
		// refetch, and objectForGlobalID finds it again.
		EOGlobalID gid = currentReimputation == null ? null : getEdc().globalIDForObject(currentReimputation);
		// Invalidation makes the context re-read rows the server has changed instead of keeping
		// old snapshots.
		getEdc().invalidateAllObjects();
		actualiser();
		if (gid != null)
			selectionner(myView.getMyEOTableReimputation(), eodReimputation, getEdc().objectForGlobalID(gid));
	}

	/**
	 * The table may be sorted, so the model index from the display group is turned into a view row
	 * by scanning getRowIndexInModel. If the object is not displayed, indexOf returns -1 and
	 * nothing is selected.
	 */
	static void selectionner(ZEOTable table, EODisplayGroup eod, Object object) {
		int modelRow = eod.displayedObjects().indexOf(object);
		for (int viewRow = 0; modelRow >= 0 && viewRow < table.getRowCount(); viewRow++)
			if (table.getRowIndexInModel(viewRow) == modelRow)
				table.setRowSelectionInterval(viewRow, viewRow);
	}

	protected void updateInterface() {
		// Lines can be added, edited or deleted, and Reimputer used, only while the reimputation
		// is waiting. Deletion is allowed in any state.
		boolean modifiable = currentReimputation != null && ETAT_ATTENTE.equals(currentReimputation.preEtat());
		myView.getButtonDelReimputation().setEnabled(currentReimputation != null);
		myView.getBtnAddLbud().setEnabled(modifiable);
		myView.getBtnUpdateLbud().setEnabled(modifiable && currentLbud != null);
		myView.getBtnDelLbud().setEnabled(modifiable && currentLbud != null);
		myView.getBtnReimputer().setEnabled(modifiable);
		// Printing takes every selected row, so it depends on the selection count rather than on
		// the current reimputation.
		myView.getBtnPrint().setEnabled(eodReimputation.selectedObjects().count() > 0);
	}

	protected void traitementsChangementDate() {
	}

	/**
	 * A selection change reloads both lower tables, and a double click does nothing.
	 */
	private class ListenerReimputation implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
		}
		public void onSelectionChanged() {
			setCurrentReimputation((EOPafReimputation) eodReimputation.selectedObject());
		}
	}

	private class ListenerLbud implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			// A double click edits only when the Modifier button is enabled, that is, on a waiting
			// reimputation with a line selected. The tables reload either way.
			if (myView.getBtnUpdateLbud().isEnabled())
				modifierLbud(getEdc(), ctrlParent.getCurrentExercice(), currentLbud);
			setCurrentReimputation(currentReimputation);
		}
		public void onSelectionChanged() {
			// Only the available amount and the button states change, and the tables are not
			// reloaded.
			setCurrentLbud((EOPafReimputLbud) eodReimputLbud.selectedObject());
		}
	}
}
