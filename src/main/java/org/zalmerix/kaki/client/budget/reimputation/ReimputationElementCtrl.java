/*
 * Drives the tab for reimputations of single pay elements, with the same three tables as the
 * pay-slip tab. Deleting, editing lines, reimputing (with the element flag true), printing,
 * filtering and saving all go through ReimputationBsCtrl's static helpers. Differences: the former
 * lines are dictionaries built from the element's EOKx10ElementLbud rows, the filter runs on every
 * keystroke, and no available budget is shown. Each reimputation also carries its own montant and
 * quotité, edited in SaisieReimpElementCtrl when it is created or modified.
 */
package org.zalmerix.kaki.client.budget.reimputation;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGlobalID;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.gui.ReimputationElementView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafReimputLbud;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafReimputation;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Tab "Réimputation Elément": the exercice's reimputations of single pay elements, the element's
 * former budget lines and the new lines of the selected reimputation.
 */
public class ReimputationElementCtrl extends ModelePageCommon {

	/** Keys of the former lines' rows, as the view's columns read them, and the path of each in the element's budget line. */
	private static final String[] CLES_BUDGET = {"ORG_UB", "ORG_CR", "ORG_SOUSCR", "LOLF_CODE", "CAN_CODE", "referenceConvention", "QUOTITE"};
	/**
	 * The entries pair by index with CLES_BUDGET, and the loop runs over CLES_BUDGET.length, so
	 * both arrays must keep the same length and order. For example, index 6 copies kelQuotite into
	 * QUOTITE.
	 */
	private static final String[] CHEMINS_BUDGET = {"organ.orgUb", "organ.orgCr", "organ.orgSouscr", "lolf.lolfCode", "codeAnalytique.canCode", "referenceConvention", "kelQuotite"};

	private ReimputationCtrl ctrlParent;
	private ReimputationElementView myView;
	/**
	 * The order matches the view's constructor: reimputations, former lines, new lines.
	 */
	private EODisplayGroup eodReimputation = new EODisplayGroup(), eodBudget = new EODisplayGroup(), eodReimputLbud = new EODisplayGroup();
	private EOPafReimputation currentReimputation;
	private EOPafReimputLbud currentLbud;

	public ReimputationElementCtrl(ReimputationCtrl ctrlParent) {
		super(ctrlParent.getManager());
		this.ctrlParent = ctrlParent;
		myView = new ReimputationElementView(eodReimputation, eodBudget, eodReimputLbud);

		myView.getBtnAjouterReimput().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouterReimputation();}});
		myView.getBtnModifierReimput().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifierReimputation();}});
		myView.getBtnSupprimerReimput().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.supprimerReimputation(getEdc(), currentReimputation); rafraichir();}});
		myView.getBtnAddLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.ajouterLbud(getEdc(), ctrlParent.getCurrentExercice(), currentReimputation); setCurrentReimputation(currentReimputation);}});
		myView.getBtnUpdateLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.modifierLbud(getEdc(), ctrlParent.getCurrentExercice(), currentLbud); setCurrentReimputation(currentReimputation);}});
		myView.getBtnDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.supprimerLbud(getEdc(), currentLbud); setCurrentReimputation(currentReimputation);}});
		myView.getBtnReimputer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.reimputer(getEdc(), currentReimputation, true); rafraichir();}});
		myView.getBtnPrint().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ReimputationBsCtrl.imprimer(getManager(), ctrlParent.getCurrentExercice(), eodReimputation.selectedObjects());}});
		// A document listener filters again on each inserted or removed character, with no need to
		// press Enter.
		DocumentListener listenerFiltre = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {filter();}
			public void insertUpdate(DocumentEvent e) {filter();}
			public void removeUpdate(DocumentEvent e) {filter();}
		};
		for (JTextField tf : new JTextField[] {myView.getTfFiltreMois(), myView.getTfFiltreNom(), myView.getTfFiltreEtat()})
			tf.getDocument().addDocumentListener(listenerFiltre);

		myView.getMyEOTableReimputation().addListener(new ListenerReimputation());
		myView.getMyEOTableReimputLbud().addListener(new ListenerLbud());
		updateInterface();
	}

	public JPanel getView() {
		return myView;
	}

	public void actualiser() {
		// Which rows are listed and their order both come from the finder.
		eodReimputation.setObjectArray(FinderPafReimputation.findReimputationsElement(getEdc(), ctrlParent.getCurrentExercice()));
		filter();
	}

	private void filter() {
		eodReimputation.setQualifier(ReimputationBsCtrl.filterQualifier(myView.getTfFiltreMois(), myView.getTfFiltreNom(), myView.getTfFiltreEtat()));
		eodReimputation.updateDisplayedObjects();
		myView.getMyEOTableReimputation().updateData();
		setCurrentReimputation((EOPafReimputation) eodReimputation.selectedObject());
	}

	private void setCurrentReimputation(EOPafReimputation reimputation) {
		currentReimputation = reimputation;
		// The former lines are copied into dictionaries, so the table shows values read at
		// selection time rather than live objects.
		NSMutableArray<NSMutableDictionary> lignes = new NSMutableArray<NSMutableDictionary>();
		if (reimputation != null) {
			// The fetch takes every budget line of the reimputation's element, with no sort
			// ordering.
			NSArray<EOKx10ElementLbud> lbuds = getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKx10ElementLbud.ENTITY_NAME,
					CocktailFinder.getQualifierEqual("kx10Element", reimputation.kx10Element()), null));
			for (EOKx10ElementLbud lbud : lbuds) {
				NSMutableDictionary ligne = new NSMutableDictionary();
				for (int i = 0; i < CLES_BUDGET.length; i++)
					if (lbud.valueForKeyPath(CHEMINS_BUDGET[i]) != null)
						ligne.setObjectForKey(lbud.valueForKeyPath(CHEMINS_BUDGET[i]), CLES_BUDGET[i]);
				lignes.addObject(ligne);
			}
		}
		eodBudget.setObjectArray(lignes);
		myView.getMyEOTableBudget().updateData();
		eodReimputLbud.setObjectArray(reimputation == null ? new NSArray() : FinderPafReimputLbud.findLbuds(getEdc(), reimputation));
		myView.getMyEOTableReimputLbud().updateData();
		// The current line is set directly because this tab shows no available amount.
		currentLbud = (EOPafReimputLbud) eodReimputLbud.selectedObject();
		updateInterface();
	}

	/** A reimputation of the element selected in the main window (its budget lines panel). */
	private void ajouterReimputation() {
		// The element comes from the line selected in the main window's elements panel; with no
		// such line the element is null and an error is shown.
		EOKx10ElementLbud lbudElement = AgentsCtrl.sharedInstance().getCtrlElements().getCurrentLbud();
		EOKx10Element element = lbudElement == null ? null : (EOKx10Element) lbudElement.valueForKey("kx10Element");
		if (element == null) {
			EODialogs.runErrorDialog("ERREUR", "Veuillez sélectionner un élément de l'agent dans la fenêtre principale !");
			return;
		}
		// If the finder already returns a reimputation for this element, no second one is created.
		if (FinderPafReimputation.findReimputation(getEdc(), element) != null) {
			EODialogs.runErrorDialog("ERREUR", "Cet élément a déjà une réimputation !");
			return;
		}
		// The new row starts waiting with a quotité of 100. Its montant is the whole element
		// amount, which matches that quotité until the dialog changes both.
		EOPafReimputation reimputation = ReimputationBsCtrl.creerReimputation(getEdc(), ctrlParent.getCurrentExercice(), AgentsCtrl.sharedInstance().getCurrentAgent());
		reimputation.setKx10ElementRelationship(element);
		reimputation.setPreMontant(element.mtElement());
		// On cancel, revert discards the inserted reimputation together with any other unsaved
		// change in the context.
		if (!SaisieReimpElementCtrl.sharedInstance().modifier(reimputation)) {
			getEdc().revert();
			return;
		}
		ReimputationBsCtrl.enregistrer(getEdc());
		// After the save, the rows are invalidated so the list is read again from the database.
		// The new row is not selected afterwards.
		getEdc().invalidateAllObjects();
		actualiser();
	}

	private void modifierReimputation() {
		// The dialog writes to the reimputation only on validation, so cancelling leaves nothing
		// to save. The table is redrawn in both cases.
		if (SaisieReimpElementCtrl.sharedInstance().modifier(currentReimputation))
			ReimputationBsCtrl.enregistrer(getEdc());
		myView.getMyEOTableReimputation().updateData();
	}

	/** The server changed the rows: they are read again, and the reimputation shown stays selected. */
	private void rafraichir() {
		// The global ID is taken before invalidation so the same row can be found and selected
		// again after the refetch.
		EOGlobalID gid = currentReimputation == null ? null : getEdc().globalIDForObject(currentReimputation);
		getEdc().invalidateAllObjects();
		actualiser();
		if (gid != null)
			ReimputationBsCtrl.selectionner(myView.getMyEOTableReimputation(), eodReimputation, getEdc().objectForGlobalID(gid));
	}

	protected void updateInterface() {
		// Only a waiting reimputation can have its montant and quotité or its lines changed;
		// deletion stays allowed in any state.
		boolean modifiable = currentReimputation != null && ReimputationBsCtrl.ETAT_ATTENTE.equals(currentReimputation.preEtat());
		myView.getBtnModifierReimput().setEnabled(modifiable);
		myView.getBtnSupprimerReimput().setEnabled(currentReimputation != null);
		myView.getBtnAddLbud().setEnabled(modifiable);
		myView.getBtnUpdateLbud().setEnabled(modifiable && currentLbud != null);
		myView.getBtnDelLbud().setEnabled(modifiable && currentLbud != null);
		myView.getBtnReimputer().setEnabled(modifiable);
		myView.getBtnPrint().setEnabled(eodReimputation.selectedObjects().count() > 0);
	}

	protected void traitementsChangementDate() {
	}

	private class ListenerReimputation implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			// A double click opens the montant and quotité dialog only when the Modifier button is
			// enabled.
			if (myView.getBtnModifierReimput().isEnabled())
				modifierReimputation();
		}
		public void onSelectionChanged() {
			setCurrentReimputation((EOPafReimputation) eodReimputation.selectedObject());
		}
	}

	private class ListenerLbud implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			// Unlike the pay-slip tab, the lower tables reload only after an edit was actually
			// attempted.
			if (myView.getBtnUpdateLbud().isEnabled()) {
				ReimputationBsCtrl.modifierLbud(getEdc(), ctrlParent.getCurrentExercice(), currentLbud);
				setCurrentReimputation(currentReimputation);
			}
		}
		public void onSelectionChanged() {
			// Only the current line and the button states change.
			currentLbud = (EOPafReimputLbud) eodReimputLbud.selectedObject();
			updateInterface();
		}
	}
}
