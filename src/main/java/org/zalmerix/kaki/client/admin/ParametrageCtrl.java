/*
 * Modal dialog of the PAF parameters of one exercice. open lists the exercices, selects the
 * application's current one and fills the fields through updateDatas, which also runs whenever
 * another exercice is chosen. Each field maps to one key constant. valeur and estVrai read that
 * key's row for the selected exercice, and setValeur writes it, creating the row when needed.
 * traitementsAvantValidation writes all twelve keys, and the dialog is disposed after validation
 * or cancellation. Pick buttons fill fields from selection dialogs for the supplier, payment mode,
 * accounts and credit type.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.ParametrageView;
import org.zalmerix.kaki.client.select.ModePaiementSelectCtrl;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageSaisie;
import org.zalmerix.kaki.common.factory.Factory;
import org.zalmerix.kaki.common.finder.grhum.FinderFournisseur;
import org.zalmerix.kaki.common.metier.grhum.VFournisseur;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafParametres;
import org.zalmerix.kaki.common.metier.maracuja.EOModePaiement;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;

/**
 * PAF parameters of an exercice (one PafParametres row per key): check boxes read and written as
 * O / N, codes (supplier, payment mode, accounts, credit type) as their code.
 */
public class ParametrageCtrl extends ModelePageSaisie {

	/**
	 * Keys of the PafParametres rows; each key has its own row for each exercice.
	 */
	public static final String LBUD_AUTO = "LBUD_AUTO", MODIF_CHARGES = "MODIF_CHARGES", CLEAN_BORDEREAU = "CLEAN_BORDEREAU",
			TIERS_UB = "TIERS_UB", FOURNISSEUR = "FOURNISSEUR", CODE_MARCHE = "CODE_MARCHE", MODE_PAIEMENT = "MODE_PAIEMENT",
			COMPTE_PAIEMENT = "COMPTE_PAIEMENT", IMPUTATION_DEFAUT = "IMPUTATION_DEFAUT", CONTREPARTIE_REIMPUTATION = "CONTREPARTIE_REIMPUTATION",
			CONTREPARTIE_REVERSEMENT = "CONTREPARTIE_REVERSEMENT", TYPE_CREDIT = "TYPE_CREDIT";

	private static ParametrageCtrl sharedInstance;

	private ParametrageView myView;
	/**
	 * Code of the chosen payment mode, kept apart from its text field because that field shows
	 * code and label together; this value, not the field text, is what gets written.
	 */
	private String modePaiement;

	public ParametrageCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new ParametrageView(new JFrame(), true);
		myView.setTitle("Paramétrage");
		setActionBoutonValiderListener(myView.getButtonValider());
		setActionBoutonAnnulerListener(myView.getButtonAnnuler());
		// Choosing another exercice reloads every field from that exercice's rows, replacing
		// whatever was typed on screen.
		myView.getExercices().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {updateDatas();}});
		myView.getButtonGetFournisseur().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getFournisseur();}});
		myView.getButtonGetModePaiement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getModePaiement();}});
		myView.getButtonGetComptePaiement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(myView.getTfComptePaiement(), "5");}});
		myView.getButtonGetImputation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(myView.getTfDefaultImputation(), "6");}});
		myView.getBtnGetContrepartieReimputation().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(myView.getTfContreparteReimputation(), "4");}});
		myView.getBtnGetContrepartieReversement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(myView.getTfContrepartieReversements(), "4");}});
		myView.getBtnSelectTypeCredit().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getTypeCredit();}});
	}

	public static ParametrageCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ParametrageCtrl();
		return sharedInstance;
	}

	public ParametrageView getView() {
		return myView;
	}

	/** Shows the parameters of the current exercice; returns once the dialog is closed. */
	public void open() {
		myView.setListeExercices(getApp().getListeExercices());
		myView.getExercices().setSelectedItem(getApp().getExerciceCourant());
		// Fields are filled before setVisible because the modal dialog blocks until it is closed.
		updateDatas();
		myView.setVisible(true);
	}

	public EOExercice getExercice() {
		return (EOExercice) myView.getExercices().getSelectedItem();
	}

	/** Value of the exercice's parameter, or null. */
	public String valeur(String key) {
		// The row is looked up by key and by the selected exercice, so the same key holds
		// independent values from one exercice to another.
		EOPafParametres parametre = EOPafParametres.findParametre(getEdc(), key, getExercice());
		return parametre == null ? null : parametre.parValue();
	}

	/** A check box is checked when the parameter reads true (O, OUI, 1, ...). */
	public boolean estVrai(String key) {
		EOPafParametres parametre = EOPafParametres.findParametre(getEdc(), key, getExercice());
		// A missing row reads false, so an unset parameter shows an unchecked box.
		return parametre != null && parametre.isParametreVrai();
	}

	/** Writes the value, creating the exercice's row for the key when there is none. */
	public void setValeur(String key, String value) {
		EOPafParametres parametre = EOPafParametres.findParametre(getEdc(), key, getExercice());
		// A null value for a missing row creates nothing, so an empty field never adds a row; an
		// existing row is kept and set to null instead.
		if (parametre == null) {
			if (value == null)
				return;
			parametre = (EOPafParametres) Factory.instanceForEntity(getEdc(), EOPafParametres.ENTITY_NAME);
			getEdc().insertObject(parametre);
			parametre.setParKey(key);
			parametre.setExerciceRelationship(getExercice());
		}
		// The value is written only when it differs, two nulls counting as equal, so unchanged
		// parameters stay unmodified; a stored N with the box still unchecked gives N again and no
		// change.
		if (value == null ? parametre.parValue() != null : !value.equals(parametre.parValue()))
			parametre.setParValue(value);
	}

	private void getFournisseur() {
		// The typed code is looked up; with no valid supplier the error is shown and the label
		// cleared, but the code stays in the field and is still written on validation.
		VFournisseur fournisseur = FinderFournisseur.findFournisForCode(getEdc(), CocktailUtilities.getTextFromField(myView.getTfCodeFournisseur()));
		if (fournisseur == null)
			EODialogs.runErrorDialog("ERREUR", "Aucun fournisseur valide pour ce code !");
		CocktailUtilities.setTextToField(myView.getTfLibelleFournisseur(), fournisseur == null ? "" : (String) fournisseur.valueForKey("fouNom"));
	}

	private void getModePaiement() {
		EOModePaiement mode = ModePaiementSelectCtrl.sharedInstance().getModePaiement(getExercice());
		if (mode != null)
			afficherModePaiement(mode.modCode());
	}

	private void afficherModePaiement(String code) {
		modePaiement = code;
		// An unknown code still shows as the code followed by " - " with an empty label, so X
		// gives "X - ", and a null code clears the field.
		EOModePaiement mode = code == null ? null : EOModePaiement.fetchFirstByQualifier(getEdc(), CocktailFinder.getQualifierEqual(EOModePaiement.MOD_CODE_KEY, code));
		CocktailUtilities.setTextToField(myView.getTfLibelleModePaiement(), code == null ? "" : code + " - " + (mode == null ? "" : mode.valueForKey("modLibelle")));
	}

	private void getCompte(JTextField field, String classe) {
		// Accounts come from the selected exercice, limited to the given class: 5 for payment, 6
		// for default imputation and 4 for both counterparts; only the pcoNum reaches the field.
		EOPlanComptableExer compte = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(getExercice(), new NSArray<String>(classe));
		if (compte != null)
			CocktailUtilities.setTextToField(field, compte.pcoNum());
	}

	private void getTypeCredit() {
		// Offers the sorted credit type codes of the selected exercice in a combo input dialog,
		// preselected on the field's current text; Cancel returns null and leaves the field as it
		// is.
		NSArray types = getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOTypeCredit.ENTITY_NAME,
				CocktailFinder.getQualifierEqual(EOTypeCredit.EXERCICE_KEY, getExercice()), EOTypeCredit.SORT_ARRAY_CODE)).valueForKey(EOTypeCredit.TCD_CODE_KEY);
		Object code = JOptionPane.showInputDialog(myView, "Type de crédit :", "Sélection Types de Crédit", JOptionPane.PLAIN_MESSAGE, null, types.toArray(), myView.getTfTypeCredit().getText());
		if (code != null)
			CocktailUtilities.setTextToField(myView.getTfTypeCredit(), code.toString());
	}

	/**
	 * Check boxes are written as O or N; reading goes through isParametreVrai instead.
	 */
	private static String ouiNon(boolean value) {
		return value ? "O" : "N";
	}

	@Override
	protected void updateDatas() {
		// Without a selected exercice nothing is read and the fields keep their previous content.
		if (getExercice() == null)
			return;
		myView.getCheckBudgetAuto().setSelected(estVrai(LBUD_AUTO));
		myView.getCheckCharges().setSelected(estVrai(MODIF_CHARGES));
		myView.getCheckCleanBordereau().setSelected(estVrai(CLEAN_BORDEREAU));
		// TIERS_UB drives two opposite radios: true selects the first, false or missing selects
		// the second, and only the first is read back on validation.
		myView.getCheckTiersUbTrue().setSelected(estVrai(TIERS_UB));
		myView.getCheckTiersUbFalse().setSelected(!estVrai(TIERS_UB));
		CocktailUtilities.setTextToField(myView.getTfCodeFournisseur(), valeur(FOURNISSEUR));
		// The supplier label is looked up from the stored code; a missing code or an unknown
		// supplier leaves it blank.
		VFournisseur fournisseur = valeur(FOURNISSEUR) == null ? null : FinderFournisseur.findFournisForCode(getEdc(), valeur(FOURNISSEUR));
		CocktailUtilities.setTextToField(myView.getTfLibelleFournisseur(), fournisseur == null ? "" : (String) NSKeyValueCoding.Utility.valueForKey(fournisseur, "fouNom"));
		CocktailUtilities.setTextToField(myView.getTfCodeMarche(), valeur(CODE_MARCHE));
		// This also sets modePaiement, so validating without a new pick writes the stored code
		// back unchanged.
		afficherModePaiement(valeur(MODE_PAIEMENT));
		CocktailUtilities.setTextToField(myView.getTfComptePaiement(), valeur(COMPTE_PAIEMENT));
		CocktailUtilities.setTextToField(myView.getTfDefaultImputation(), valeur(IMPUTATION_DEFAUT));
		CocktailUtilities.setTextToField(myView.getTfContreparteReimputation(), valeur(CONTREPARTIE_REIMPUTATION));
		CocktailUtilities.setTextToField(myView.getTfContrepartieReversements(), valeur(CONTREPARTIE_REVERSEMENT));
		CocktailUtilities.setTextToField(myView.getTfTypeCredit(), valeur(TYPE_CREDIT));
	}

	@Override
	protected void traitementsAvantValidation() {
		// All twelve keys are passed on every validation; setValeur skips equal values, so only
		// real changes touch the rows.
		setValeur(LBUD_AUTO, ouiNon(myView.getCheckBudgetAuto().isSelected()));
		setValeur(MODIF_CHARGES, ouiNon(myView.getCheckCharges().isSelected()));
		setValeur(CLEAN_BORDEREAU, ouiNon(myView.getCheckCleanBordereau().isSelected()));
		setValeur(TIERS_UB, ouiNon(myView.getCheckTiersUbTrue().isSelected()));
		setValeur(FOURNISSEUR, CocktailUtilities.getTextFromField(myView.getTfCodeFournisseur()));
		setValeur(CODE_MARCHE, CocktailUtilities.getTextFromField(myView.getTfCodeMarche()));
		// The payment mode is written from the remembered code, not from the label field.
		setValeur(MODE_PAIEMENT, modePaiement);
		setValeur(COMPTE_PAIEMENT, CocktailUtilities.getTextFromField(myView.getTfComptePaiement()));
		setValeur(IMPUTATION_DEFAUT, CocktailUtilities.getTextFromField(myView.getTfDefaultImputation()));
		setValeur(CONTREPARTIE_REIMPUTATION, CocktailUtilities.getTextFromField(myView.getTfContreparteReimputation()));
		setValeur(CONTREPARTIE_REVERSEMENT, CocktailUtilities.getTextFromField(myView.getTfContrepartieReversements()));
		setValeur(TYPE_CREDIT, CocktailUtilities.getTextFromField(myView.getTfTypeCredit()));
	}

	@Override
	protected void traitementsApresValidation() {
		myView.dispose();
	}

	@Override
	protected void traitementsPourAnnulation() {
		myView.dispose();
	}

	@Override
	protected void clearDatas() {
	}
	@Override
	protected void traitementsPourCreation() {
	}
	@Override
	protected void updateInterface() {
	}
	@Override
	protected void traitementsChangementDate() {
	}
}
