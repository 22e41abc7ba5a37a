/*
 * Dialog controller that loads a budget line's organ, credit type, action, convention, analytic
 * code and share into a view, lets the user change them, and writes them back only after a
 * successful validation. modifier fills the organ and credit-type popups by fetching each time and
 * copies the line's values into the view and the current* fields. It then shows the view and, once
 * the view is closed, acts on the flag that only valider sets. valider checks the required fields
 * and the share, then keeps the parsed share in quotite. Changes to the organ, credit type or
 * convention refresh the available-budget label from the server for the exercise given to
 * modifier.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFrame;
import javax.swing.JList;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.SaisieLbudView;
import org.zalmerix.kaki.client.select.CodeAnalytiqueSelectCtrl;
import org.zalmerix.kaki.client.select.ConventionSelectCtrl;
import org.zalmerix.kaki.client.select.LolfSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

/**
 * The one budget-line entry dialog: it edits the organ, typeCredit, lolf, convention and
 * codeAnalytique keys of a budget line (EOPafAgentLbud, EOKx10ElementLbud) and its quotité key.
 */
public class SaisieLbudCtrl extends ModelePageCommon {

	/**
	 * Keys read from and written to the line by modifier, so any entity passed in must answer to
	 * all five.
	 */
	public static final String ORGAN_KEY = "organ";
	public static final String TYPE_CREDIT_KEY = "typeCredit";
	public static final String LOLF_KEY = "lolf";
	public static final String CONVENTION_KEY = "convention";
	public static final String CODE_ANALYTIQUE_KEY = "codeAnalytique";

	/**
	 * Created by the first call to sharedInstance(edc); the editing context given then is kept for
	 * every later use.
	 */
	private static SaisieLbudCtrl sharedInstance;

	private SaisieLbudView myView;
	/**
	 * Set by modifier and used by updateDisponible for the server's budget query.
	 */
	private EOExercice currentExercice;
	/**
	 * These three selections live here between the selection dialogs and validation, and reach the
	 * line only when valider accepted the entries.
	 */
	private EODestinationDepense currentLolf;
	private EOConvention currentConvention;
	private EOCodeAnalytique currentCanal;
	/**
	 * Parsed and range-checked by valider, then written to the line by modifier under the caller's
	 * quotité key.
	 */
	private BigDecimal quotite;
	/**
	 * Only valider sets it to true, so closing the view any other way, including Annuler, counts
	 * as a cancel.
	 */
	private boolean valide;

	public SaisieLbudCtrl(EOEditingContext edc) {
		super(edc);
		myView = new SaisieLbudView(new JFrame(), true);
		myView.getButtonValider().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {valider();}});
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.dispose();}});
		myView.getButtonGetAction().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectLolf();}});
		myView.getButtonGetConvention().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectConvention();}});
		// Clearing the convention also refreshes the available amount, because
		// setCurrentConvention calls updateDisponible; clearing the analytic code does not.
		myView.getButtonDelConvention().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentConvention(null);}});
		myView.getButtonGetCanal().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectCanal();}});
		myView.getButtonDelCanal().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentCanal(null);}});
		// A single listener for both popups, since the available amount depends on the organ and
		// the credit type together.
		ActionListener listenerDisponible = new ActionListener() {public void actionPerformed(ActionEvent e) {updateDisponible();}};
		myView.getListeOrgans().addActionListener(listenerDisponible);
		myView.getListeTypesCredit().addActionListener(listenerDisponible);

		myView.getListeOrgans().setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				EOOrgan organ = (EOOrgan) value;
				// Shows "ub / cr" followed by " / souscr" only when souscr is set; a null item is
				// drawn as a single space.
				String texte = organ == null ? " " : organ.orgUb() + " / " + organ.orgCr() + (organ.orgSouscr() == null ? "" : " / " + organ.orgSouscr());
				return super.getListCellRendererComponent(list, texte, index, isSelected, cellHasFocus);
			}
		});
		myView.getListeTypesCredit().setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				// Credit types are shown by their code alone, and a null item as a space.
				return super.getListCellRendererComponent(list, value == null ? " " : ((EOTypeCredit) value).tcdCode(), index, isSelected, cellHasFocus);
			}
		});

	}

	public static SaisieLbudCtrl sharedInstance(EOEditingContext edc) {
		// The edc argument only matters on the first call; later calls return the existing
		// instance whatever context they pass.
		if (sharedInstance == null)
			sharedInstance = new SaisieLbudCtrl(edc);
		return sharedInstance;
	}

	/**
	 * Shows the line's values, blocks until Valider or Annuler, and writes the entered values in
	 * the line on Valider only. Returns true when the line was changed; saving is the caller's.
	 */
	public boolean modifier(EOExercice exercice, EOEnterpriseObject lbud, String cleQuotite) {
		// The organs (budget lines are taken at CR level or below) and credit types are read at each opening.
		currentExercice = exercice;
		NSArray<EOSortOrdering> sorts = new NSArray<EOSortOrdering>(new EOSortOrdering[] {
				new EOSortOrdering(EOOrgan.ORG_UB_KEY, EOSortOrdering.CompareAscending),
				new EOSortOrdering(EOOrgan.ORG_CR_KEY, EOSortOrdering.CompareAscending),
				new EOSortOrdering(EOOrgan.ORG_SOUSCR_KEY, EOSortOrdering.CompareAscending)});
		// Organs are filtered by level only, while credit types on the next line are restricted to
		// the given exercise.
		EOQualifier qualOrgan = new EOKeyValueQualifier(EOOrgan.ORG_NIVEAU_KEY, EOQualifier.QualifierOperatorGreaterThanOrEqualTo, Integer.valueOf(2));
		CocktailUtilities.initPopupAvecListe(myView.getListeOrgans(), getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOOrgan.ENTITY_NAME, qualOrgan, sorts)), false);
		CocktailUtilities.initPopupAvecListe(myView.getListeTypesCredit(), getEdc().objectsWithFetchSpecification(
				new EOFetchSpecification(EOTypeCredit.ENTITY_NAME, CocktailFinder.getQualifierEqual(EOTypeCredit.EXERCICE_KEY, exercice), EOTypeCredit.SORT_ARRAY_CODE)), false);
		myView.getListeOrgans().setSelectedItem(lbud.valueForKey(ORGAN_KEY));
		EOTypeCredit typeCredit = (EOTypeCredit) lbud.valueForKey(TYPE_CREDIT_KEY);
		// When the line has no credit type, the popup item whose code equals DEFAULT_CODE is
		// chosen; if none matches, none stays selected and valider will refuse the entry.
		if (typeCredit == null)
			for (int i = 0; i < myView.getListeTypesCredit().getItemCount(); i++)
				if (EOTypeCredit.DEFAULT_CODE.equals(((EOTypeCredit) myView.getListeTypesCredit().getItemAt(i)).tcdCode()))
					typeCredit = (EOTypeCredit) myView.getListeTypesCredit().getItemAt(i);
		myView.getListeTypesCredit().setSelectedItem(typeCredit);
		setCurrentLolf((EODestinationDepense) lbud.valueForKey(LOLF_KEY));
		setCurrentConvention((EOConvention) lbud.valueForKey(CONVENTION_KEY));
		setCurrentCanal((EOCodeAnalytique) lbud.valueForKey(CODE_ANALYTIQUE_KEY));
		Object quotiteLigne = lbud.valueForKey(cleQuotite);
		// A line without a share is shown as 100.
		myView.getTfQuotite().setText(quotiteLigne == null ? "100" : quotiteLigne.toString());
		// Recomputes the available amount once every field of the line is in place.
		updateDisponible();

		// Reset before each showing, because the instance is shared and a previous validation
		// would otherwise count for this one.
		valide = false;
		myView.setVisible(true);
		if (!valide)
			return false;

		// The popup selections, the current* fields and the share parsed by valider are written
		// only on this path; the caller still has to save.
		lbud.takeValueForKey(myView.getListeOrgans().getSelectedItem(), ORGAN_KEY);
		lbud.takeValueForKey(myView.getListeTypesCredit().getSelectedItem(), TYPE_CREDIT_KEY);
		lbud.takeValueForKey(currentLolf, LOLF_KEY);
		lbud.takeValueForKey(currentConvention, CONVENTION_KEY);
		lbud.takeValueForKey(currentCanal, CODE_ANALYTIQUE_KEY);
		lbud.takeValueForKey(quotite, cleQuotite);
		return true;
	}

	private void valider() {
		// Organ, credit type and action are required; the convention and analytic code may stay
		// empty.
		if (myView.getListeOrgans().getSelectedItem() == null || myView.getListeTypesCredit().getSelectedItem() == null || currentLolf == null) {
			EODialogs.runErrorDialog("ERREUR", "La ligne budgétaire, le type de crédit et l'action sont obligatoires !");
			return;
		}
		try {
			// Accepts a comma as the decimal separator and rounds half up to two decimals, e.g. "
			// 33,335 " gives 33.34. Empty or non-numeric text throws and leaves quotite null.
			quotite = new BigDecimal(myView.getTfQuotite().getText().trim().replace(',', '.')).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		catch (NumberFormatException e) {
			quotite = null;
		}
		// The rounded value must be above 0 and at most 100: "0,004" rounds to 0.00 and is
		// refused, while "100,004" rounds to 100.00 and is accepted.
		if (quotite == null || quotite.signum() <= 0 || quotite.compareTo(new BigDecimal(100)) > 0) {
			EODialogs.runErrorDialog("ERREUR", "La quotité doit être un nombre compris entre 0 et 100 !");
			return;
		}
		// The only place valide becomes true, before the view is closed so that modifier can go
		// on.
		valide = true;
		myView.dispose();
	}

	private void selectLolf() {
		// A null result from the selection dialog means it was cancelled, and the current action
		// is kept.
		EODestinationDepense lolf = LolfSelectCtrl.sharedInstance().getAction();
		if (lolf != null)
			setCurrentLolf(lolf);
	}
	private void selectConvention() {
		EOConvention convention = ConventionSelectCtrl.sharedInstance().getConvention();
		if (convention != null)
			setCurrentConvention(convention);
	}
	private void selectCanal() {
		EOCodeAnalytique canal = CodeAnalytiqueSelectCtrl.sharedInstance().getCodeAnalytique();
		if (canal != null)
			setCurrentCanal(canal);
	}

	private void setCurrentLolf(EODestinationDepense lolf) {
		currentLolf = lolf;
		CocktailUtilities.setTextToField(myView.getTfAction(), lolf == null ? "" : lolf.lolfCode() + " - " + lolf.lolfLibelle());
	}
	private void setCurrentConvention(EOConvention convention) {
		currentConvention = convention;
		CocktailUtilities.setTextToField(myView.getTfConvention(), convention == null ? "" : convention.libelleCourt() + " - " + convention.conObjet());
		// The convention is part of the server's budget query, so the amount is recomputed
		// whenever it changes.
		updateDisponible();
	}
	private void setCurrentCanal(EOCodeAnalytique canal) {
		currentCanal = canal;
		CocktailUtilities.setTextToField(myView.getTfCanal(), canal == null ? "" : canal.canCode() + " - " + canal.canLibelle());
	}

	private void updateDisponible() {
		// The server gets the exercise and the current organ, credit type and convention, each
		// passed as is, even when nothing is selected.
		BigDecimal disponible = ServerProxy.getDisponibleBudgetaire(getEdc(), currentExercice, (EOOrgan) myView.getListeOrgans().getSelectedItem(),
				(EOTypeCredit) myView.getListeTypesCredit().getSelectedItem(), currentConvention);
		myView.getLblDisponible().setText(CocktailFormats.FORMAT_DECIMAL.format(disponible) + " €");
	}

	/**
	 * Hooks from ModelePageCommon, left empty on this dialog.
	 */
	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
