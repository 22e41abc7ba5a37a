/*
 * Drives a modal dialog for batch work on the pay elements of one month. open() fills the year,
 * month, code gestion and conex popups. rechercher() joins in memory the filtered KX05 records,
 * every KX10 row, the month's agents and the KX10 elements, giving one display row per element
 * with its agent. Rows can be removed by hand; the three actions then call cibles() for the
 * remaining rows, change objects in the shared editing context and save through enregistrer(). The
 * grade and structure filters are fields set from the selectors, and a single shared instance
 * keeps them across openings.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.ElementLbudView;
import org.zalmerix.kaki.client.select.GradeSelectCtrl;
import org.zalmerix.kaki.client.select.KxElementSelectCtrl;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.select.StructureSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.factory.FactoryKx10ElementImput;
import org.zalmerix.kaki.common.factory.FactoryPafChargesAPayer;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKxGestion;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;
import org.zalmerix.kaki.common.metier.grhum.EOStructureUlr;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementImput;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafCapExtourne;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafChargesAPayer;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;
import org.zalmerix.kaki.common.utilities.DateCtrl;

/**
 * Grouped entry by pay element: the month's elements found by the filters are listed with their
 * agent; every listed element then gets a budget line, a class-6 account or a charge à payer
 * ("Charges": the employer charges of the same pay slip get it too).
 */
public class ElementLbudCtrl extends ModelePageCommon {

	/** Row keys holding the EOKx10Element and the EOPafAgent of the row (not columns). */
	private static final String ELEMENT_KEY = "ELEMENT", AGENT_KEY = "AGENT";
	/**
	 * Attribute names used in qualifiers and in takeValueForKey on the element-level objects.
	 */
	private static final String KX10_ELEMENT_KEY = "kx10Element", PCO_NUM_KEY = "pcoNum", IDKX10_KEY = "idkx10", IDKX05_KEY = "idkx05";

	/**
	 * Created on first use by sharedInstance(); the dialog and its filters live on between
	 * openings.
	 */
	private static ElementLbudCtrl sharedInstance;

	/**
	 * Each row is an NSDictionary holding the element and the agent under ELEMENT_KEY and
	 * AGENT_KEY, plus the displayed columns.
	 */
	private EODisplayGroup eod = new EODisplayGroup();
	private ElementLbudView myView;
	/**
	 * Filters on the KX05 record; null means no filter.
	 */
	private EOLienGradeMenTg currentGrade;
	private EOStructureUlr currentAffectation;

	public ElementLbudCtrl() {
		// The page manager is taken from the running client application, since no parent
		// controller is passed in.
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new ElementLbudView(new JFrame(), true, eod);
		myView.getButtonCLose().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.dispose();}});
		myView.getBtnRechercher().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {rechercher();}});
		myView.getButtonGetLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {associerLbud();}});
		myView.getButtonGetLImputation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {associerClasse6();}});
		myView.getButtonCap().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {passerEnCap();}});
		myView.getButtonDelAgent().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {retirerAgents();}});
		myView.getButtonGetElement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectElement();}});
		myView.getButtonDelElement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
			myView.getTfCodeElement().setText("");
			myView.getTfLibelleElement().setText("");
		}});
		myView.getButtonGetGrade().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
			EOLienGradeMenTg grade = GradeSelectCtrl.sharedInstance().getGrade();
			if (grade != null)
				setCurrentGrade(grade);
		}});
		myView.getButtonDelGrade().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentGrade(null);}});
		myView.getButtonGetAffectation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {
			EOStructureUlr structure = StructureSelectCtrl.sharedInstance().getStructure();
			if (structure != null)
				setCurrentAffectation(structure);
		}});
		myView.getButtonDelAffectation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentAffectation(null);}});
		// Changing the year reloads the month list of that exercice.
		myView.getPopupAnnee().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setListeMois();}});
	}

	public static ElementLbudCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ElementLbudCtrl();
		return sharedInstance;
	}

	public void open() {
		myView.setListeExercices(getApp().getListeExercices());
		// Starts on the application's current exercice and on the month containing today.
		myView.getPopupAnnee().setSelectedItem(getApp().getExerciceCourant());
		setListeMois();
		myView.getPopupMois().setSelectedItem(FinderMois.moisCourant(getEdc(), DateCtrl.today()));
		myView.setListeCodesGestion(FinderKxGestion.findCodesGestion(getEdc()).valueForKey("gestion"));
		TreeSet<String> conex = new TreeSet<String>();
		// Every KX10 element is fetched; the TreeSet keeps each String conex once, sorted, and
		// skips nulls and other types.
		for (Object valeur : getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKx10Element.ENTITY_NAME, null, null)).valueForKey("conex"))
			if (valeur instanceof String)
				conex.add((String) valeur);
		myView.setListeConex(new NSArray<String>(conex));
		myView.setVisible(true);
	}

	private void setListeMois() {
		EOExercice exercice = getExercice();
		// With no exercice selected, the month popup keeps its previous content.
		if (exercice != null)
			CocktailUtilities.initPopupAvecListe(myView.getPopupMois(), FinderMois.findForExercice(getEdc(), exercice), false);
	}

	private EOExercice getExercice() {
		return (EOExercice) myView.getPopupAnnee().getSelectedItem();
	}

	private void setCurrentGrade(EOLienGradeMenTg grade) {
		currentGrade = grade;
		myView.getTfGrade().setText(grade == null ? "" : grade.cGradeTg() + " - " + grade.libelle());
	}
	private void setCurrentAffectation(EOStructureUlr structure) {
		currentAffectation = structure;
		myView.getTfAffectation().setText(structure == null ? "" : structure.valueForKey("cStructure") + " - " + structure.valueForKey("llStructure"));
	}

	private void selectElement() {
		EOKxElement element = KxElementSelectCtrl.sharedInstance(getEdc()).getElement();
		if (element != null) {
			myView.getTfCodeElement().setText(element.idelt());
			myView.getTfLibelleElement().setText(element.lElement());
		}
	}

	private NSArray fetch(String entity, EOQualifier qualifier) {
		return getEdc().objectsWithFetchSpecification(new EOFetchSpecification(entity, qualifier, null));
	}

	/** Pay slips (KX05) of the month matching the agent filters, by id. */
	private Map<Object, EOKx05> findKx05(EOMois mois) {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		// Pay slips are chosen by pay year and pay month, taken from the selected month.
		qualifiers.addObject(CocktailFinder.getQualifierEqual("anneePaie", mois.moisAnnee()));
		qualifiers.addObject(CocktailFinder.getQualifierEqual("moisPaie", mois.moisNumero()));
		// Index 0 of the code gestion popup means no filter.
		if (myView.getPopupCodesGestion().getSelectedIndex() > 0)
			qualifiers.addObject(CocktailFinder.getQualifierEqual("codeGestion", myView.getPopupCodesGestion().getSelectedItem()));
		if (currentGrade != null)
			qualifiers.addObject(CocktailFinder.getQualifierEqual(EOKx05.C_GRADE_KEY, currentGrade.cGradeTg()));
		if (currentAffectation != null)
			qualifiers.addObject(CocktailFinder.getQualifierEqual("cStructure", currentAffectation.valueForKey("cStructure")));
		if (myView.getTfNom().getText().length() > 0)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("nomUsuel caseInsensitiveLike %@", new NSArray("*" + myView.getTfNom().getText() + "*")));
		if (myView.getTfPrenom().getText().length() > 0)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("prenom caseInsensitiveLike %@", new NSArray("*" + myView.getTfPrenom().getText() + "*")));
		Map<Object, EOKx05> result = new HashMap<Object, EOKx05>();
		for (Object kx05 : fetch(EOKx05.ENTITY_NAME, new EOAndQualifier(qualifiers)))
			result.put(((EOKx05) kx05).valueForKey(IDKX05_KEY), (EOKx05) kx05);
		return result;
	}

	private boolean elementRetenu(EOKxElement element) {
		String code = myView.getTfCodeElement().getText().trim();
		int type = myView.getPopupTypeElement().getSelectedIndex();
		// The code must equal idelt exactly when given. Type index 0 accepts any element, 1 only
		// remunerations, 2 only employer charges; a null element is rejected.
		return element != null && (code.length() == 0 || code.equals(element.idelt()))
				&& (type != 1 || element.estRemuneration()) && (type != 2 || element.estPatronal());
	}

	/** One row per element of the month matching the filters, with its agent. */
	public void rechercher() {
		EOMois mois = (EOMois) myView.getPopupMois().getSelectedItem();
		// Without a month nothing is searched and the list stays as it was.
		if (mois == null)
			return;
		Map<Object, EOKx05> kx05s = findKx05(mois);
		Map<Object, EOKx05> kx05sParKx10 = new HashMap<Object, EOKx05>();
		// All KX10 rows are read; only those whose idkx05 is among the filtered pay slips are
		// mapped by idkx10.
		for (Object kx10 : fetch(EOKx10.ENTITY_NAME, null)) {
			EOKx05 kx05 = kx05s.get(((EOKx10) kx10).valueForKey(IDKX05_KEY));
			if (kx05 != null)
				kx05sParKx10.put(((EOKx10) kx10).valueForKey(IDKX10_KEY), kx05);
		}
		Map<String, EOPafAgent> agents = new HashMap<String, EOPafAgent>();
		// The month's agents by idBs, to attach each pay slip to its agent.
		for (Object agent : fetch(EOPafAgent.ENTITY_NAME, CocktailFinder.getQualifierEqual("moisCode", mois.moisCode())))
			agents.put(((EOPafAgent) agent).idBs(), (EOPafAgent) agent);
		// The conex filter is applied in the fetch itself; a null qualifier fetches every element.
		EOQualifier conex = myView.getPopupConex().getSelectedIndex() > 0 ? CocktailFinder.getQualifierEqual("conex", myView.getPopupConex().getSelectedItem()) : null;

		NSMutableArray<NSDictionary> lignes = new NSMutableArray<NSDictionary>();
		for (Object objet : fetch(EOKx10Element.ENTITY_NAME, conex)) {
			EOKx10Element element = (EOKx10Element) objet;
			EOKx05 kx05 = kx05sParKx10.get(element.valueForKey(IDKX10_KEY));
			EOPafAgent agent = kx05 == null ? null : agents.get(kx05.idBs());
			// An element is dropped when its pay slip was filtered out, when no agent of the month
			// has that pay slip, or when the element filters reject it.
			if (agent == null || !elementRetenu(element.kxElement()))
				continue;
			NSMutableDictionary ligne = new NSMutableDictionary();
			ligne.setObjectForKey(agent, AGENT_KEY);
			ligne.setObjectForKey(element, ELEMENT_KEY);
			for (Object[] valeur : new Object[][] {{"PAGE_NOM", agent.pageNom()}, {"PAGE_PRENOM", agent.pagePrenom()}, {"IDELT", element.kxElement().idelt()},
					{"L_ELEMENT", element.kxElement().lElement()}, {"MT_ELEMENT", element.mtElement()}})
				if (valeur[1] != null)
					ligne.setObjectForKey(valeur[1], (String) valeur[0]);
			lignes.addObject(ligne);
		}
		// Rows are sorted by name, then first name.
		eod.setObjectArray(EOSortOrdering.sortedArrayUsingKeyOrderArray(lignes, new NSArray<EOSortOrdering>(new EOSortOrdering[] {
				new EOSortOrdering("PAGE_NOM", EOSortOrdering.CompareAscending), new EOSortOrdering("PAGE_PRENOM", EOSortOrdering.CompareAscending)})));
		myView.getMyEOTableAgents().updateData();
	}

	/** The selected rows leave the list, so that the next action skips them. */
	private void retirerAgents() {
		// A copy of every row minus the selected ones becomes the new list.
		NSMutableArray lignes = new NSMutableArray(eod.allObjects());
		for (Object ligne : eod.selectedObjects())
			lignes.removeObject(ligne);
		eod.setObjectArray(lignes);
		myView.getMyEOTableAgents().updateData();
	}

	/** Each listed element once, with the employer charges of its pay slip when avecCharges. */
	private NSArray<NSArray> cibles(boolean avecCharges) {
		NSMutableArray<NSArray> cibles = new NSMutableArray<NSArray>();
		// An identity set, so each element object becomes a target once, even when reached from
		// several rows.
		Set<Object> vus = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		for (Object ligne : eod.displayedObjects()) {
			EOKx10Element element = (EOKx10Element) ((NSDictionary) ligne).objectForKey(ELEMENT_KEY);
			EOPafAgent agent = (EOPafAgent) ((NSDictionary) ligne).objectForKey(AGENT_KEY);
			NSMutableArray elements = new NSMutableArray(new NSArray(element));
			if (avecCharges)
				for (Object charge : fetch(EOKx10Element.ENTITY_NAME, CocktailFinder.getQualifierEqual(IDKX10_KEY, element.valueForKey(IDKX10_KEY))))
					if (((EOKx10Element) charge).kxElement().estPatronal())
						elements.addObject(charge);
			for (Object cible : elements)
				if (vus.add(cible))
					cibles.addObject(new NSArray<Object>(new Object[] {cible, agent}));
		}
		return cibles;
	}

	private NSArray findForElement(String entity, EOKx10Element element) {
		// Existing rows tied to the element through the kx10Element relationship.
		return fetch(entity, CocktailFinder.getQualifierEqual(KX10_ELEMENT_KEY, element));
	}

	/**
	 * Saves all pending changes and confirms; on failure every change is reverted. The list is not
	 * reloaded either way.
	 */
	private void enregistrer(String message) {
		try {
			getEdc().saveChanges();
			EODialogs.runInformationDialog("OK", message);
		}
		catch (Exception ex) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Erreur d'enregistrement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** The line entered once is given to every listed element; "Supprimer les anciennes lignes" drops theirs first. */
	public void associerLbud() {
		if (eod.displayedObjects().count() == 0)
			return;
		// A pattern line is inserted only so that the dialog can edit it; it is deleted from the
		// context right after, and its values are copied below.
		EOKx10ElementLbud modele = new EOKx10ElementLbud();
		getEdc().insertObject(modele);
		boolean valide = SaisieLbudCtrl.sharedInstance(getEdc()).modifier(getExercice(), modele, EOKx10ElementLbud.KEL_QUOTITE_KEY);
		getEdc().deleteObject(modele);
		if (!valide)
			return;
		// The Charges box widens the targets to the employer charges of each listed pay slip.
		NSArray<NSArray> cibles = cibles(myView.getCheckChargesLbud().isSelected());
		for (NSArray cible : cibles) {
			EOKx10Element element = (EOKx10Element) cible.objectAtIndex(0);
			// When the delete box is ticked, each target's existing lines are deleted before the
			// new one is added.
			if (myView.getCheckSuppression().isSelected())
				for (Object ancienne : findForElement(EOKx10ElementLbud.ENTITY_NAME, element))
					getEdc().deleteObject((EOEnterpriseObject) ancienne);
			EOKx10ElementLbud lbud = new EOKx10ElementLbud();
			getEdc().insertObject(lbud);
			lbud.takeValueForKey(element, KX10_ELEMENT_KEY);
			lbud.setPafAgentRelationship((EOPafAgent) cible.objectAtIndex(1));
			// The charges percentage of each copy is set to 0, and the six keys below come from
			// the pattern.
			lbud.takeValueForKey(new BigDecimal(0), EOKx10ElementLbud.KEL_POURCENT_CHARGES_KEY);
			for (String key : new String[] {SaisieLbudCtrl.ORGAN_KEY, SaisieLbudCtrl.TYPE_CREDIT_KEY, SaisieLbudCtrl.LOLF_KEY, SaisieLbudCtrl.CONVENTION_KEY,
					SaisieLbudCtrl.CODE_ANALYTIQUE_KEY, EOKx10ElementLbud.KEL_QUOTITE_KEY})
				lbud.takeValueForKey(modele.valueForKey(key), key);
		}
		// The message counts targets, including charges added by the Charges box.
		enregistrer(cibles.count() + " élément(s) associé(s) à la ligne budgétaire.");
	}

	/** The chosen class-6 account becomes the manual account of every listed element. */
	public void associerClasse6() {
		if (eod.displayedObjects().count() == 0)
			return;
		// The choice is limited to class-6 accounts of the selected exercice.
		EOPlanComptableExer planco = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(getExercice(), new NSArray<String>("6"));
		if (planco == null)
			return;
		NSArray<NSArray> cibles = cibles(false);
		for (NSArray cible : cibles) {
			EOKx10Element element = (EOKx10Element) cible.objectAtIndex(0);
			NSArray imputs = findForElement(EOKx10ElementImput.ENTITY_NAME, element);
			// The element's first imputation is reused and overwritten; a new one is created
			// through the factory only when none exists.
			EOKx10ElementImput imput = imputs.count() > 0 ? (EOKx10ElementImput) imputs.objectAtIndex(0) : null;
			if (imput == null) {
				imput = FactoryKx10ElementImput.creer(getEdc());
				imput.takeValueForKey(element, KX10_ELEMENT_KEY);
			}
			imput.takeValueForKey(planco.pcoNum(), PCO_NUM_KEY);
		}
		enregistrer(cibles.count() + " élément(s) imputé(s) au compte " + planco.pcoNum() + ".");
	}

	/** Every listed element not yet in charges à payer gets one, classic or on extourne. */
	public void passerEnCap() {
		if (eod.displayedObjects().count() == 0)
			return;
		// The first button ("CLASSIQUE") returns true.
		boolean classique = EODialogs.runConfirmOperationDialog("Charges à payer", "Type de charges à payer ?", "CLASSIQUE", "EXTOURNE");
		int nombre = 0;
		for (NSArray cible : cibles(myView.getCheckChargesCap().isSelected())) {
			EOKx10Element element = (EOKx10Element) cible.objectAtIndex(0);
			EOPafAgent agent = (EOPafAgent) cible.objectAtIndex(1);
			// A target that already has a charge à payer of the chosen kind is skipped. Example:
			// with three targets, one already done, two are created and counted.
			if (classique && findForElement(EOPafChargesAPayer.ENTITY_NAME, element).count() == 0)
				FactoryPafChargesAPayer.sharedInstance().creer(getEdc(), agent, element, agent.toMois());
			else if (!classique && EOPafCapExtourne.findChargeForElement(getEdc(), element) == null)
				EOPafCapExtourne.creer(getEdc(), agent, element, agent.toMois());
			else
				continue;
			// Counts only created charges, so the message leaves out the skipped ones.
			nombre++;
		}
		enregistrer(nombre + " élément(s) passé(s) en charges à payer.");
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
