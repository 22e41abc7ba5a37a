/*
 * Shows one agent's pay slip as a table of KX10 elements and lets the user attach budget lines and
 * a manual class-6 account to them, edit employee deduction amounts and remove elements.
 * actualiser fetches the elements of a KX05 record and turns each into a row dictionary with
 * remplir. Selecting a single row makes actualiserLbuds load that element's budget lines and
 * account into the lower table and field. Every edit ends in enregistrer, which saves, asks the
 * server to recompute the BS totals, refills the rows in place and refreshes the agents screen.
 * updateInterface enables buttons from the month's step and the current selections.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.AffichageBSView;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.factory.FactoryKx10ElementImput;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementImput;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;
import org.zalmerix.kaki.common.utilities.AskForValeur;

/**
 * Pay slip (BS) of one agent: one row per KX10 element, with the element's own budget lines
 * (EOKx10ElementLbud) and its manual class-6 account (EOKx10ElementImput).
 */
public class AffichageBSCtrl extends ModelePageCommon {

	/** Row key holding the EOKx10Element of the row (not a column). */
	private static final String ELEMENT_KEY = "ELEMENT";
	/** Model keys of the KX10 element, its budget lines and its manual account. */
	private static final String KX10_IDKX05_KEY = "kx10.idkx05", KX_ELEMENT_KEY = "kxElement", KX10_ELEMENT_KEY = "kx10Element";
	private static final String KEL_QUOTITE_KEY = "kelQuotite", KEL_POURCENT_CHARGES_KEY = "kelPourcentCharges", PCO_NUM_KEY = "pcoNum";

	private static AffichageBSCtrl sharedInstance;

	private AffichageBSView myView;
	/**
	 * eod holds one NSMutableDictionary per BS row, keyed by column name plus ELEMENT_KEY; eodLbud
	 * holds the EOKx10ElementLbud objects of the selected element directly.
	 */
	private EODisplayGroup eod = new EODisplayGroup(), eodLbud = new EODisplayGroup();
	private EOPafAgent currentAgent;
	private EOKx05 currentKx05;
	/**
	 * Selected budget line, set by ListenerLbud and reset to null whenever actualiserLbuds reloads
	 * the lower table; the line actions act on it.
	 */
	private EOKx10ElementLbud currentLbud;

	public AffichageBSCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new AffichageBSView(eod, eodLbud, new BsRenderer(), new OuvrierModifier());
		// Closing only hides the dialog, so the shared instance can be shown again with open and
		// refreshed with actualiser.
		myView.getButtonClose().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.setVisible(false);}});
		myView.getButtonGetLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouterLbud();}});
		myView.getButtonUpdateLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifierLbud();}});
		myView.getButtonDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimerLbud();}});
		myView.getButtonCharges().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {pourcentageCharges();}});
		myView.getBtnAssocierCharges().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {etendreAuxCharges();}});
		myView.getButtonGetClasse6().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectClasse6();}});
		myView.getButtonDelClasse6().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimerClasse6();}});
		myView.getButtonDelElement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimerElements();}});
		myView.getMyEOTable().addListener(new ListenerElement());
		myView.getMyEOTableLbud().addListener(new ListenerLbud());
	}

	public static AffichageBSCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new AffichageBSCtrl();
		return sharedInstance;
	}

	public JDialog getView() {
		return myView;
	}

	public void open() {
		myView.setVisible(true);
		myView.toFront();
	}

	public void actualiser(EOPafAgent agent, EOKx05 kx05) {
		currentAgent = agent;
		currentKx05 = kx05;
		// A null agent gives an empty title; otherwise the title is the identity followed by " -
		// BS DE " and the full month name in upper case.
		String titre = agent == null ? "" : agent.identite() + " - BS DE " + agent.toMois().moisComplet().toUpperCase();
		myView.getTfTitre().setText(titre);
		myView.setTitle(titre);
		NSMutableArray<NSDictionary> lignes = new NSMutableArray<NSDictionary>();
		// Without a KX05 record the table is emptied, and the budget line pane follows since no
		// element can be selected.
		if (kx05 != null)
			for (EOKx10Element element : findElements()) {
				NSMutableDictionary ligne = new NSMutableDictionary();
				remplir(ligne, element);
				lignes.addObject(ligne);
			}
		eod.setObjectArray(lignes);
		myView.getMyEOTable().updateData();
		// Called after the rows are replaced, so the lower pane and button states match the new
		// selection.
		actualiserLbuds();
	}

	private NSArray<EOKx10Element> findElements() {
		// Elements are matched on their KX05 identifier and sorted by element code, which sets the
		// row order.
		return getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKx10Element.ENTITY_NAME,
				CocktailFinder.getQualifierEqual(KX10_IDKX05_KEY, currentKx05.idkx05()),
				new NSArray<EOSortOrdering>(new EOSortOrdering(KX_ELEMENT_KEY + "." + EOKxElement.IDELT_KEY, EOSortOrdering.CompareAscending))));
	}

	/** One BS row: the amount goes to REMUN, OUVRIER or INFOS after the element's nature. */
	private void remplir(NSMutableDictionary ligne, EOKx10Element element) {
		// Cleared first because enregistrer refills existing dictionaries and put skips nulls;
		// without this, a value that became null, such as a deleted manual account, would keep its
		// old cell.
		ligne.clear();
		EOKxElement kxElement = (EOKxElement) element.valueForKey(KX_ELEMENT_KEY);
		String complement = (String) element.valueForKey("lComplementaire");
		ligne.setObjectForKey(element, ELEMENT_KEY);
		put(ligne, "CODE", kxElement.idelt());
		put(ligne, "LIBELLE", complement == null ? kxElement.lElement() : kxElement.lElement() + " " + complement);
		put(ligne, "TYPE", kxElement.valueForKeyPath("toNature.cNature"));
		put(ligne, "CONEX", element.valueForKey("conex"));
		put(ligne, "BUDGET", element.valueForKey("imputBudget"));
		EOKx10ElementImput imput = findImput(element);
		if (imput != null)
			put(ligne, "PCO_NUM", imput.valueForKey(PCO_NUM_KEY));
		// The amount fills one column only: a remuneration element fills REMUN; otherwise a
		// salarial element fills OUVRIER, the column OuvrierModifier accepts; any other element
		// fills INFOS.
		put(ligne, kxElement.estRemuneration() ? "REMUN" : kxElement.estSalarial() ? "OUVRIER" : "INFOS", element.mtElement());
		put(ligne, "CAT", kxElement.valueForKeyPath("toBudget.lCategorie"));
		put(ligne, "COMPTE6", kxElement.compteImputation());
		put(ligne, "COMPTE4", kxElement.compteVentilation());
		// LBUD marks rows with at least one budget line of their own, which BsRenderer colors.
		if (findLbuds(element).count() > 0)
			ligne.setObjectForKey("O", "LBUD");
	}

	private void put(NSMutableDictionary ligne, String key, Object value) {
		// Null values leave the key absent, which shows as an empty cell.
		if (value != null)
			ligne.setObjectForKey(value, key);
	}

	private NSArray<EOKx10ElementLbud> findLbuds(EOKx10Element element) {
		return getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKx10ElementLbud.ENTITY_NAME,
				CocktailFinder.getQualifierEqual(KX10_ELEMENT_KEY, element), null));
	}
	private EOKx10ElementImput findImput(EOKx10Element element) {
		NSArray<EOKx10ElementImput> imputs = getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKx10ElementImput.ENTITY_NAME,
				CocktailFinder.getQualifierEqual(KX10_ELEMENT_KEY, element), null));
		// Only the first matching account is used; none gives null.
		return imputs.count() == 0 ? null : imputs.objectAtIndex(0);
	}

	private NSArray<EOKx10Element> selectedElements() {
		NSMutableArray<EOKx10Element> elements = new NSMutableArray<EOKx10Element>();
		// Each selected row dictionary is unwrapped to its element, in selection order.
		for (Object ligne : eod.selectedObjects())
			elements.addObject((EOKx10Element) ((NSDictionary) ligne).objectForKey(ELEMENT_KEY));
		return elements;
	}
	private EOKx10Element currentElement() {
		NSArray<EOKx10Element> elements = selectedElements();
		// Exactly one selected row is required; with none or several, the budget line pane is
		// emptied and the per-element line actions are off.
		return elements.count() == 1 ? elements.objectAtIndex(0) : null;
	}
	private EOExercice getExercice() {
		// Needs currentAgent; the exercise is that of the agent's month.
		return currentAgent.toMois().exercice();
	}

	/** Budget lines and manual account of the one selected element. */
	private void actualiserLbuds() {
		EOKx10Element element = currentElement();
		currentLbud = null;
		// currentLbud is dropped because the lower table is rebuilt and its old selection no
		// longer applies.
		eodLbud.setObjectArray(element == null ? new NSArray() : findLbuds(element));
		myView.getMyEOTableLbud().updateData();
		EOKx10ElementImput imput = element == null ? null : findImput(element);
		String pcoNum = imput == null ? null : (String) imput.valueForKey(PCO_NUM_KEY);
		EOPlanComptableExer planco = pcoNum == null ? null : EOPlanComptableExer.findForCompteAndExercice(getEdc(), pcoNum, getExercice());
		// The field shows "number - label" when the number exists in the chart of accounts of the
		// agent's exercise, the bare number otherwise, and nothing when the element has no manual
		// account.
		CocktailUtilities.setTextToField(myView.getTfImputation(), planco == null ? pcoNum : pcoNum + " - " + planco.pcoLibelle());
		updateInterface();
	}

	/** Saves, recomputes the BS totals and shows the rows again, the selection kept. */
	private void enregistrer() {
		try {
			getEdc().saveChanges();
			// Totals are recomputed only after a successful save; on any failure the pending
			// changes are reverted, so the refilled table shows the stored state.
			ServerProxy.calculerCumulsBs(getEdc(), currentAgent);
		}
		catch (Exception ex) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Erreur d'enregistrement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Rows are refilled in place instead of rebuilt, so the dictionaries in eod, and with them
		// the selection, stay the same.
		for (Object ligne : eod.allObjects())
			remplir((NSMutableDictionary) ligne, (EOKx10Element) ((NSDictionary) ligne).objectForKey(ELEMENT_KEY));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
		actualiserLbuds();
		// The agents screen reloads its elements so its amounts follow this BS.
		AgentsCtrl.sharedInstance().refreshElements();
	}

	private EOKx10ElementLbud nouvelleLbud(EOKx10Element element) {
		EOKx10ElementLbud lbud = new EOKx10ElementLbud();
		// The line is inserted at once; callers must either delete it or save it, as ajouterLbud
		// does when the entry is cancelled.
		getEdc().insertObject(lbud);
		lbud.takeValueForKey(element, KX10_ELEMENT_KEY);
		lbud.setPafAgentRelationship(currentAgent);
		// New lines start with a charges percentage of zero.
		lbud.takeValueForKey(new BigDecimal(0), KEL_POURCENT_CHARGES_KEY);
		return lbud;
	}

	/** The line entered once is given to every selected element. */
	private void ajouterLbud() {
		NSArray<EOKx10Element> elements = selectedElements();
		// The first selected element gets the edited line; with three selected rows, for example,
		// one line is entered, two copies are made for the second and third, and one save covers
		// all three.
		EOKx10ElementLbud lbud = nouvelleLbud(elements.objectAtIndex(0));
		if (!SaisieLbudCtrl.sharedInstance(getEdc()).modifier(getExercice(), lbud, KEL_QUOTITE_KEY)) {
			// A cancelled entry deletes the inserted line so that a later save does not store it.
			getEdc().deleteObject(lbud);
			return;
		}
		for (int i = 1; i < elements.count(); i++)
			copier(lbud, elements.objectAtIndex(i));
		enregistrer();
	}

	private void copier(EOKx10ElementLbud modele, EOKx10Element element) {
		EOKx10ElementLbud lbud = nouvelleLbud(element);
		// Copies the budget keys, quotity and charges percentage; element and agent come from
		// nouvelleLbud, so each copy belongs to its target element.
		for (String key : new String[] {SaisieLbudCtrl.ORGAN_KEY, SaisieLbudCtrl.TYPE_CREDIT_KEY, SaisieLbudCtrl.LOLF_KEY, SaisieLbudCtrl.CONVENTION_KEY,
				SaisieLbudCtrl.CODE_ANALYTIQUE_KEY, KEL_QUOTITE_KEY, KEL_POURCENT_CHARGES_KEY})
			lbud.takeValueForKey(modele.valueForKey(key), key);
	}

	private void modifierLbud() {
		// Saves only when the entry dialog reports success.
		if (SaisieLbudCtrl.sharedInstance(getEdc()).modifier(getExercice(), currentLbud, KEL_QUOTITE_KEY))
			enregistrer();
	}

	private void supprimerLbud() {
		if (!EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer la ligne budgétaire sélectionnée ?", "OUI", "NON"))
			return;
		getEdc().deleteObject(currentLbud);
		enregistrer();
	}

	private void pourcentageCharges() {
		// The current percentage is offered as the default; a null answer cancels without change.
		BigDecimal pourcentage = AskForValeur.sharedInstance().getMontant("Pourcentage de charges associées :", (BigDecimal) currentLbud.valueForKey(KEL_POURCENT_CHARGES_KEY));
		if (pourcentage == null)
			return;
		currentLbud.takeValueForKey(pourcentage, KEL_POURCENT_CHARGES_KEY);
		enregistrer();
	}

	/** The budget lines of the selected element replace those of every employer charge (nature I) of the BS. */
	private void etendreAuxCharges() {
		// The models are fetched before any deletion, so the list holds the selected element's
		// lines as they were.
		NSArray<EOKx10ElementLbud> modeles = findLbuds(currentElement());
		if (!EODialogs.runConfirmOperationDialog("Charges", "Voulez-vous étendre la ou les lignes budgétaires de l'élément sélectionné à toutes les charges patronales du BS ?", "OUI", "NON"))
			return;
		for (Object ligne : eod.allObjects()) {
			EOKx10Element element = (EOKx10Element) ((NSDictionary) ligne).objectForKey(ELEMENT_KEY);
			// Only elements whose KX element is patronal are changed.
			if (!((EOKxElement) element.valueForKey(KX_ELEMENT_KEY)).estPatronal())
				continue;
			// With two model lines and three patronal elements, for example, the old lines of
			// those three are deleted and six new lines are created.
			for (EOKx10ElementLbud lbud : findLbuds(element))
				getEdc().deleteObject(lbud);
			for (EOKx10ElementLbud modele : modeles)
				copier(modele, element);
		}
		enregistrer();
	}

	private void selectClasse6() {
		// The chooser is limited to the class list {"6"} for the agent's exercise; a null result
		// means nothing was chosen.
		EOPlanComptableExer planco = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(getExercice(), new NSArray<String>("6"));
		if (planco == null)
			return;
		for (EOKx10Element element : selectedElements()) {
			EOKx10ElementImput imput = findImput(element);
			// Elements without a manual account get a new one from the factory; existing ones only
			// have their number replaced.
			if (imput == null) {
				imput = FactoryKx10ElementImput.creer(getEdc());
				imput.takeValueForKey(element, KX10_ELEMENT_KEY);
			}
			imput.takeValueForKey(planco.pcoNum(), PCO_NUM_KEY);
		}
		enregistrer();
	}

	private void supprimerClasse6() {
		for (EOKx10Element element : selectedElements()) {
			EOKx10ElementImput imput = findImput(element);
			if (imput != null)
				getEdc().deleteObject(imput);
		}
		enregistrer();
	}

	/** The selected elements leave the BS with their budget lines and manual account. */
	private void supprimerElements() {
		if (!EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer le ou les éléments sélectionnés du BS ?", "OUI", "NON"))
			return;
		for (EOKx10Element element : selectedElements()) {
			// Budget lines and the manual account are deleted before the element they point to.
			for (EOKx10ElementLbud lbud : findLbuds(element))
				getEdc().deleteObject(lbud);
			EOKx10ElementImput imput = findImput(element);
			if (imput != null)
				getEdc().deleteObject(imput);
			getEdc().deleteObject(element);
		}
		// The rows are emptied before enregistrer so its refill loop does not read deleted
		// elements; actualiser then rebuilds the table from a fresh fetch.
		eod.setObjectArray(new NSArray());
		enregistrer();
		actualiser(currentAgent, currentKx05);
	}

	private boolean isModifiable() {
		if (currentAgent == null)
			return false;
		// The step of the agent's month is looked up with a null second argument; the BS is
		// editable when no step exists or the step is in preparation, and never without an agent.
		EOPafEtape etape = EOPafEtape.findEtape(getEdc(), currentAgent.toMois(), null);
		return etape == null || etape.isPreparation();
	}

	@Override
	protected void updateInterface() {
		boolean modifiable = isModifiable();
		boolean selection = eod.selectedObjects().count() > 0;
		myView.getButtonGetLbud().setEnabled(modifiable && selection);
		myView.getButtonUpdateLbud().setEnabled(modifiable && currentLbud != null);
		myView.getButtonDelLbud().setEnabled(modifiable && currentLbud != null);
		myView.getButtonCharges().setEnabled(modifiable && currentLbud != null);
		// Extending to charges needs exactly one selected element that has at least one budget
		// line.
		myView.getBtnAssocierCharges().setEnabled(modifiable && currentElement() != null && eodLbud.allObjects().count() > 0);
		myView.getButtonGetClasse6().setEnabled(modifiable && selection);
		myView.getButtonDelClasse6().setEnabled(modifiable && selection);
		myView.getButtonDelElement().setEnabled(modifiable && selection);
	}

	@Override
	protected void traitementsChangementDate() {
	}

	/** An amount typed in OUVRIER becomes the amount of the employee deduction element. */
	private class OuvrierModifier implements ZEOTableModelColumn.Modifier {
		public void setValueAtRow(Object value, int row) {
			NSMutableDictionary ligne = (NSMutableDictionary) eod.displayedObjects().objectAtIndex(row);
			EOKx10Element element = (EOKx10Element) ligne.objectForKey(ELEMENT_KEY);
			// Nulls, locked months and elements that are not salarial are ignored, so only OUVRIER
			// amounts can change; each accepted value is saved, and the totals are recomputed at
			// once.
			if (value == null || !isModifiable() || !((EOKxElement) element.valueForKey(KX_ELEMENT_KEY)).estSalarial())
				return;
			element.setMtElement((BigDecimal) value);
			enregistrer();
		}
	}

	/** Rows imputed on their own budget lines are shown in green. */
	private class BsRenderer extends ZEOTableCellRenderer {
		private static final long serialVersionUID = 1L;
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			Component leComposant = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Selected cells keep the table's selection color.
			if (isSelected)
				return leComposant;
			// The view row is converted to the model row so that a sorted table still reads the
			// right dictionary.
			NSDictionary ligne = (NSDictionary) eod.displayedObjects().objectAtIndex(((ZEOTable) table).getRowIndexInModel(row));
			// Rows without LBUD fall back to the table background, which resets cells the renderer
			// reuses.
			leComposant.setBackground(ligne.objectForKey("LBUD") != null ? new Color(142, 255, 134) : table.getBackground());
			return leComposant;
		}
	}

	private class ListenerElement implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
		}
		public void onSelectionChanged() {
			// A new element selection reloads that element's budget lines and manual account.
			actualiserLbuds();
		}
	}

	private class ListenerLbud implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			// A double-click edits the line only when the BS is modifiable and a line is selected.
			if (isModifiable() && currentLbud != null)
				modifierLbud();
		}
		public void onSelectionChanged() {
			// Tracks the selected line for the line actions and refreshes which buttons are
			// enabled.
			currentLbud = (EOKx10ElementLbud) eodLbud.selectedObject();
			updateInterface();
		}
	}
}
