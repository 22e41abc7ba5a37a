/*
 * Dialog that creates or edits one KX element in the manager's editing context and returns whether
 * it was saved. ajouter and modifier both pass through ouvrir, which refills the nature list,
 * copies the element into the widgets and shows the dialog. Valider turns the widgets back into
 * attributes and relationships, resolving month codes with moisPourCode and the counterpart
 * account by its number, then saves. Any exception keeps the dialog open and shows an error.
 * Annuler reverts the editing context.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSValidation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.SaisieKxElementsView;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.select.PoemsBjSelectCtrl;
import org.zalmerix.kaki.common.factory.FactoryKxElement;
import org.zalmerix.kaki.common.metier.grhum.EOPoemsBj;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElementCaisse;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElementCategorie;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElementNature;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;

/**
 * Creation or update of one KX element. It extends the view for the protected setTypes (the
 * nature combo). The validity months are typed as YYYYMM month codes.
 */
public class SaisieKxElementsCtrl extends SaisieKxElementsView {

	private static final long serialVersionUID = 1L;
	private static SaisieKxElementsCtrl sharedInstance;

	/**
	 * The manager's editing context; saves and reverts here apply to every pending change in it,
	 * not only to this element.
	 */
	private EOEditingContext edc;
	private EOKxElement currentElement;
	/**
	 * False at each ouvrir, and true only after saveChanges succeeds in valider.
	 */
	private boolean enregistre;

	public SaisieKxElementsCtrl() {
		super(true);
		edc = ((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc();
		setTitle("Saisie / Modification d'un élément KX");
		// Budget and caisse lists are fetched once, when the shared instance is built, whereas
		// natures are reloaded at each ouvrir.
		CocktailUtilities.initPopupAvecListe(budget, EOKxElementCategorie.fetchAll(edc), true);
		CocktailUtilities.initPopupAvecListe(caisse, EOKxElementCaisse.fetchAll(edc), true);
		buttonValider.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {valider();}});
		buttonAnnuler.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		buttonGetCode.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCode();}});
		btnGetContrepartie.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getContrepartie();}});
	}

	public static SaisieKxElementsCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new SaisieKxElementsCtrl();
		return sharedInstance;
	}

	public boolean ajouter() {
		return ouvrir(FactoryKxElement.creerKxElement(edc));
	}

	public boolean modifier(EOKxElement element) {
		return ouvrir(element);
	}

	private boolean ouvrir(EOKxElement element) {
		currentElement = element;
		enregistre = false;
		// Natures are refetched on every opening, sorted by C_NATURE ascending.
		setTypes(edc.objectsWithFetchSpecification(new EOFetchSpecification(EOKxElementNature.ENTITY_NAME, null,
				new NSArray<EOSortOrdering>(new EOSortOrdering(EOKxElementNature.C_NATURE_KEY, EOSortOrdering.CompareAscending)))));
		nature.setSelectedItem(element.toNature());
		// The string " " is the no-value choice; valider maps any selection that is not an
		// EOKxElementCategorie or EOKxElementCaisse back to null.
		budget.setSelectedItem(element.toBudget() == null ? " " : element.toBudget());
		caisse.setSelectedItem(element.toCaisse() == null ? " " : element.toCaisse());
		CocktailUtilities.setTextToField(tfCode, element.idelt());
		CocktailUtilities.setTextToField(tfLibelle, element.lElement());
		CocktailUtilities.setTextToField(tfContrepartie, element.compteVentilation());
		// A missing periodicity shows as "1"; valider parses the selected string back to an
		// Integer.
		periodicite.setSelectedItem(element.cPeriodicite() == null ? "1" : element.cPeriodicite().toString());
		temPrime.setSelected("O".equals(element.temPrimeIndemnite()));
		temBaseRafp.setSelected("O".equals(element.temRafp()));
		temCotRafp.setSelected("O".equals(element.temCotRafp()));
		CocktailUtilities.setTextToField(moisDebut, element.toMoisDebut() == null ? null : element.toMoisDebut().moisCode().toString());
		// The end month is read through key-value coding under toMoisFin, the same key valider
		// writes.
		EOMois fin = (EOMois) element.valueForKey("toMoisFin");
		CocktailUtilities.setTextToField(moisFin, fin == null ? null : fin.moisCode().toString());
		// The result is read as soon as setVisible returns, so it reflects valider only when this
		// call blocks until dispose, as for a modal dialog.
		setVisible(true);
		return enregistre;
	}

	/** The month of a YYYYMM code; null for an empty text; a ValidationException when none exists. */
	public static EOMois moisPourCode(EOEditingContext ec, String code, String libelle) {
		// Blank or whitespace-only text means no month, which clears the relation in valider.
		if (code == null || code.trim().length() == 0)
			return null;
		EOMois mois = null;
		try {
			// The code is trimmed and parsed as an integer: " 202401 " looks up month code 202401,
			// while "2024-01" fails to parse, is caught, and ends in the ValidationException below
			// with the label as prefix.
			mois = EOMois.fetchFirstByQualifier(ec, CocktailFinder.getQualifierEqual(EOMois.MOIS_CODE_KEY, Integer.valueOf(code.trim())));
		} catch (NumberFormatException e) {
		}
		if (mois == null)
			throw new NSValidation.ValidationException(libelle + " : le mois " + code.trim() + " n'existe pas (format YYYYMM) !");
		return mois;
	}

	private void getCode() {
		EOPoemsBj code = PoemsBjSelectCtrl.sharedInstance(edc).getCodeBj();
		if (code != null) {
			CocktailUtilities.setTextToField(tfCode, code.pbjKey());
			// The label is only filled when the field reads back null, so a label already typed is
			// kept.
			if (CocktailUtilities.getTextFromField(tfLibelle) == null)
				CocktailUtilities.setTextToField(tfLibelle, code.pbjLibelle());
		}
	}

	private void getContrepartie() {
		// The chooser works on the current exercise with the class list {"4"}; only the account
		// number is copied here, and valider resolves it to a relation.
		EOPlanComptableExer compte = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(
				((ApplicationClient) ApplicationClient.sharedApplication()).getExerciceCourant(), new NSArray<String>("4"));
		if (compte != null)
			CocktailUtilities.setTextToField(tfContrepartie, compte.pcoNum());
	}

	private void valider() {
		try {
			// Months are resolved first, so a bad month code aborts before the other fields are
			// copied; a bad end month still leaves the start month already set on the element.
			currentElement.setToMoisDebutRelationship(moisPourCode(edc, moisDebut.getText(), "Début de validité"));
			currentElement.takeValueForKey(moisPourCode(edc, moisFin.getText(), "Fin de validité"), "toMoisFin");
			currentElement.setIdelt(CocktailUtilities.getTextFromField(tfCode));
			currentElement.setLElement(CocktailUtilities.getTextFromField(tfLibelle));
			currentElement.setToNatureRelationship((EOKxElementNature) nature.getSelectedItem());
			currentElement.setToBudgetRelationship(budget.getSelectedItem() instanceof EOKxElementCategorie ? (EOKxElementCategorie) budget.getSelectedItem() : null);
			currentElement.setToCaisseRelationship(caisse.getSelectedItem() instanceof EOKxElementCaisse ? (EOKxElementCaisse) caisse.getSelectedItem() : null);
			String contrepartie = CocktailUtilities.getTextFromField(tfContrepartie);
			// An empty counterpart clears the ventilation; otherwise the first EOPlanComptable
			// whose PCO_NUM equals the typed text is linked.
			currentElement.setToVentilationRelationship(contrepartie == null ? null
					: EOPlanComptable.fetchFirstByQualifier(edc, CocktailFinder.getQualifierEqual(EOPlanComptable.PCO_NUM_KEY, contrepartie)));
			currentElement.setCPeriodicite(Integer.valueOf((String) periodicite.getSelectedItem()));
			currentElement.setTemPrimeIndemnite(temPrime.isSelected() ? "O" : "N");
			currentElement.setTemRafp(temBaseRafp.isSelected() ? "O" : "N");
			currentElement.setTemCotRafp(temCotRafp.isSelected() ? "O" : "N");
			// enregistre is set only after saveChanges returns, so a failed save leaves it false
			// and the dialog open, with the copied values still pending in edc.
			edc.saveChanges();
			enregistre = true;
			dispose();
		}
		catch (Exception ex) {
			// Exceptions from month validation, number parsing and saving all end here.
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	private void annuler() {
		// revert discards every unsaved change in the editing context, including values copied by
		// a failed valider.
		edc.revert();
		dispose();
	}
}
