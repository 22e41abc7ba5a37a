/*
 * Creation tab for manual reversements: lists the exercice's expenses that have a non-negative
 * amount, with the amount already reversed and what remains, and generates a reversement order on
 * each selected one. actualiser sums the existing reversements per initial expense, fetches the
 * expenses, filters them on the client, and turns each kept expense into a dictionary row.
 * reverser reads those rows back, asks for an amount and calls the server. The matching, organ
 * picker and organ label helpers are also used by the consultation tab.
 */
package org.zalmerix.kaki.client.budget.orv;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.OrvsManuelsCreationView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_depense.EODepense;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReversementManuel;
import org.zalmerix.kaki.common.utilities.AskForValeur;

/**
 * Onglet Creation des ORV manuels : les depenses de l'exercice (montant, reverse, reste), filtrees ;
 * Reverser cree un ordre de reversement sur chaque depense selectionnee.
 */
public class OrvsManuelsCreationCtrl extends ModelePageCommon {

	private static OrvsManuelsCreationCtrl sharedInstance;

	private OrvsManuelsCreationView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * Optional budget-line filter; null keeps every line.
	 */
	private EOOrgan currentOrgan;

	public OrvsManuelsCreationCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new OrvsManuelsCreationView(eod);
		myView.getButtonFind().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
		myView.getButtonReverser().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {reverser();}});
		myView.getButtonGetLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentOrgan(selectOrgan(myView, getEdc()), myView.getTfLigneBudgetaire());}});
		myView.getButtonDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentOrgan(null, myView.getTfLigneBudgetaire());}});
		myView.setListeExercices(getApp().getListeExercices());
		myView.setSelectedExercice(getApp().getExerciceCourant());
		myView.getListeExcercices().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
	}

	public static OrvsManuelsCreationCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new OrvsManuelsCreationCtrl();
		return sharedInstance;
	}

	@Override
	public Component getView() {
		return myView;
	}

	private void setCurrentOrgan(EOOrgan organ, JTextField field) {
		currentOrgan = organ;
		field.setText(libelleOrgan(organ));
		actualiser();
	}

	/** Les depenses positives de l'exercice choisi qui passent les filtres, en lignes de la table. */
	public void actualiser() {
		EOExercice exercice = (EOExercice) myView.getListeExcercices().getSelectedItem();
		NSMutableArray<NSMutableDictionary> lignes = new NSMutableArray<NSMutableDictionary>();
		if (exercice != null) {
			// Total reversed per initial expense id, built from all of the exercice's
			// reversements: two reversements of 30 and 20 on the same expense give 50.
			Map<Object, BigDecimal> reverses = new HashMap<Object, BigDecimal>();
			for (EOPafReversementManuel orv : EOPafReversementManuel.fetchAll(getEdc(), CocktailFinder.getQualifierEqual(EOPafReversementManuel.EXERCICE_KEY, exercice), null)) {
				BigDecimal deja = reverses.get(orv.depIdInitiale());
				reverses.put(orv.depIdInitiale(), orv.prmMontant().add(deja == null ? BigDecimal.ZERO : deja));
			}
			EOQualifier qualifier = new EOAndQualifier(new NSArray<EOQualifier>(new EOQualifier[] {
					CocktailFinder.getQualifierEqual("exercice", exercice), CocktailFinder.getQualifierAfterEq("depTtcSaisie", BigDecimal.ZERO)}));
			NSArray depenses = getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EODepense.ENTITY_NAME, qualifier,
					new NSArray<EOSortOrdering>(new EOSortOrdering("depId", EOSortOrdering.CompareDescending))));
			for (Object objet : depenses) {
				EODepense depense = (EODepense) objet;
				// Every non-empty text filter must match, and when an organ is set the
				// engagement's organ must be that same object.
				if (!correspond(depense, "depenseCtrlPlancos.pcoNum", myView.getTfFiltreCompte()) || !correspond(depense, "engage.engNumero", myView.getTfFiltreEngagement())
						|| !correspond(depense, "mandats.borNum", myView.getTfFiltreBordereau()) || !correspond(depense, "mandats.manNumero", myView.getTfFiltreMandat())
						|| !correspond(depense, "depensePapier.dppNumeroFacture", myView.getTfFiltreLibelleFacture())
						|| (currentOrgan != null && depense.valueForKeyPath("engage.organ") != currentOrgan))
					continue;
				// With an amount of 120 and 50 already reversed, the row shows a remainder of 70;
				// an expense with no reversement shows 0 reversed and its full amount remaining.
				BigDecimal montant = (BigDecimal) depense.valueForKey("depTtcSaisie"), reverse = reverses.get(depense.depId());
				reverse = reverse == null ? BigDecimal.ZERO : reverse;
				NSMutableDictionary ligne = new NSMutableDictionary();
				// The expense itself is kept in the row so reverser can send it to the server.
				ligne.setObjectForKey(depense, "depense");
				ajouter(ligne, "LIBELLE", depense.valueForKeyPath("depensePapier.dppNumeroFacture"));
				Object date = depense.valueForKeyPath("depensePapier.dppDateSaisie");
				// The date is formatted day/month/year; a missing date simply leaves the key out.
				ajouter(ligne, "DATE_SAISIE", date == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(date));
				ajouter(ligne, "MONTANT", montant);
				ajouter(ligne, "MONTANT_REVERSE", reverse);
				ajouter(ligne, "MONTANT_RESTE", montant.subtract(reverse));
				ajouter(ligne, "IMPUTATION", depense.valueForKeyPath("depenseCtrlPlancos.pcoNum"));
				ajouter(ligne, "UB", depense.valueForKeyPath("engage.organ.orgUb"));
				ajouter(ligne, "CR", depense.valueForKeyPath("engage.organ.orgCr"));
				ajouter(ligne, "SOUS_CR", depense.valueForKeyPath("engage.organ.orgSouscr"));
				ajouter(ligne, "LOLF_CODE", depense.valueForKeyPath("depenseCtrlActions.lolf.lolfCode"));
				ajouter(ligne, "CAN_CODE", depense.valueForKeyPath("depenseCtrlAnalytiques.codeAnalytique.canCode"));
				ajouter(ligne, "CONVENTION", depense.valueForKeyPath("depenseCtrlConventions.convention.conIndex"));
				ajouter(ligne, "UTILISATEUR", depense.valueForKeyPath("utilisateur.individu.nomUsuel"));
				lignes.addObject(ligne);
			}
		}
		eod.setObjectArray(lignes);
		myView.getMyEOTableDepense().updateData();
		// The count covers only the rows that passed the filters.
		myView.getTfNbDepenses().setText(lignes.count() + " Dépenses");
	}

	/** Les valeurs d'une relation a plusieurs sont jointes par des espaces ; une valeur nulle est laissee de cote. */
	private static void ajouter(NSMutableDictionary ligne, String cle, Object valeur) {
		// A to-many path yields a collection; for example, bordereau numbers 12 and 15 become "12
		// 15". A null value leaves the key absent from the row.
		if (valeur instanceof Collection)
			valeur = new NSArray((Collection) valeur).componentsJoinedByString(" ");
		if (valeur != null)
			ligne.setObjectForKey(valeur, cle);
	}

	/** Vrai si le filtre est vide, ou si une valeur du chemin l'egale (nombre) ou le contient (texte). */
	static boolean correspond(Object objet, String chemin, JTextField filtre) {
		// The filter is trimmed first, so a field holding only spaces counts as empty and matches
		// everything.
		String texte = filtre.getText().trim();
		return texte.length() == 0 || correspond(NSKeyValueCodingAdditions.Utility.valueForKeyPath(objet, chemin), texte);
	}

	private static boolean correspond(Object valeur, String texte) {
		// For a collection, one matching element is enough; an empty collection never matches.
		if (valeur instanceof Collection) {
			for (Object element : (Collection) valeur)
				if (correspond(element, texte))
					return true;
			return false;
		}
		// Numbers must match exactly as text, so "42" matches 42 but not 420. Other values match a
		// case-insensitive substring, so "dup" matches "Dupont". A null value never matches.
		if (valeur instanceof Number)
			return valeur.toString().equals(texte);
		return valeur != null && valeur.toString().toUpperCase().contains(texte.toUpperCase());
	}

	/** Choix d'une ligne budgetaire (UB, CR ou sous-CR) dans une liste ; null si abandon. */
	static EOOrgan selectOrgan(Component parent, EOEditingContext edc) {
		// Loads every organ sorted by UB, then CR, then sous-CR, and offers their labels in a
		// list.
		NSArray organs = edc.objectsWithFetchSpecification(new EOFetchSpecification(EOOrgan.ENTITY_NAME, null, new NSArray<EOSortOrdering>(new EOSortOrdering[] {
				new EOSortOrdering(EOOrgan.ORG_UB_KEY, EOSortOrdering.CompareAscending), new EOSortOrdering(EOOrgan.ORG_CR_KEY, EOSortOrdering.CompareAscending),
				new EOSortOrdering(EOOrgan.ORG_SOUSCR_KEY, EOSortOrdering.CompareAscending)})));
		String[] libelles = new String[organs.count()];
		for (int i = 0; i < libelles.length; i++)
			libelles[i] = libelleOrgan((EOOrgan) organs.objectAtIndex(i));
		Object choix = JOptionPane.showInputDialog(parent, "Ligne budgétaire :", "Sélection", JOptionPane.QUESTION_MESSAGE, null, libelles, null);
		// The choice is mapped back by label, so if two organs share a label the first in sort
		// order is returned. Cancelling gives null.
		for (int i = 0; i < libelles.length; i++)
			if (libelles[i].equals(choix))
				return (EOOrgan) organs.objectAtIndex(i);
		return null;
	}

	static String libelleOrgan(EOOrgan organ) {
		if (organ == null)
			return "";
		// Absent parts are left out: UB "900" with CR "901" and no sous-CR gives "900 / 901".
		return organ.orgUb() + (organ.orgCr() == null ? "" : " / " + organ.orgCr()) + (organ.orgSouscr() == null ? "" : " / " + organ.orgSouscr());
	}

	/** Pour chaque depense selectionnee : le montant (reste par defaut) est demande, puis l'ORV genere sur le serveur. */
	private void reverser() {
		for (Object objet : eod.selectedObjects()) {
			NSMutableDictionary ligne = (NSMutableDictionary) objet;
			// The proposed amount defaults to the row's remainder; a null answer, such as a
			// cancel, skips only this row.
			BigDecimal montant = AskForValeur.sharedInstance().getMontant("Montant à reverser sur la dépense " + ligne.objectForKey("LIBELLE") + " :",
					(BigDecimal) ligne.objectForKey("MONTANT_RESTE"));
			if (montant == null)
				continue;
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(ligne.objectForKey("depense"), "EODepense");
			parametres.setObjectForKey(montant, "montant");
			// The user is added only when known; the expense and the amount are always sent.
			if (getUtilisateur() != null)
				parametres.setObjectForKey(getUtilisateur(), "utilisateur");
			try {
				String retour = ServerProxy.clientSideRequestGenererOr(getEdc(), parametres);
				if (!"OK".equals(retour))
					throw new Exception(retour);
			}
			catch (Exception ex) {
				EODialogs.runErrorDialog("ERREUR", "Erreur de génération de l'ordre de reversement !\n" + CocktailUtilities.getErrorDialog(ex));
			}
		}
		// Recomputes the reversed amounts and remainders once, after every selected row has been
		// handled.
		actualiser();
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
