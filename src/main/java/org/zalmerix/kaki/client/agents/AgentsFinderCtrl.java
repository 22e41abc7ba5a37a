/*
 * Runs the advanced agent search as a non-modal dialog built on its view. All thirteen buttons
 * share one listener, and actionBouton tells them apart by source. The get buttons ask the shared
 * selectors for a grade, structure, action, convention, element or class-6 account; the first four
 * are kept in fields, while element and account only fill text fields. getSqlQualifier turns every
 * field, popup and box into clauses of one SQL query on the paf_agent table. find() sends that
 * query to the server and hands the rows to ctrlAgents.updateListeSQL.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.AgentsFinderView;
import org.zalmerix.kaki.client.select.ConventionSelectCtrl;
import org.zalmerix.kaki.client.select.GradeSelectCtrl;
import org.zalmerix.kaki.client.select.KxElementSelectCtrl;
import org.zalmerix.kaki.client.select.LolfSelectCtrl;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.select.StructureSelectCtrl;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKxGestion;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;
import org.zalmerix.kaki.common.metier.grhum.EOStructureUlr;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Advanced agent search. find() always works on AgentsCtrl's current month, so with no criterion
 * it lists the month's agents; each filled criterion narrows the SQL query.
 */
public class AgentsFinderCtrl extends AgentsFinderView {

	private static final long serialVersionUID = 1L;

	private AgentsCtrl ctrlAgents;

	/**
	 * Each of these four is set by its selector and reset by its delete button; null means no
	 * criterion.
	 */
	private EOLienGradeMenTg currentGrade;
	private EOStructureUlr currentAffectation;
	private EODestinationDepense currentAction;
	private EOConvention currentConvention;

	public AgentsFinderCtrl(AgentsCtrl ctrlAgents) {
		super(new JFrame(), false);
		this.ctrlAgents = ctrlAgents;

		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				actionBouton((JButton) evt.getSource());
			}
		};
		// One listener for every button; actionBouton dispatches on the event source.
		for (JButton bouton : new JButton[] {buttonFind, buttonGetGrade, buttonDelGrade, buttonGetAffectation, buttonDelAffectation,
				buttonGetAction, buttonDelAction, buttonGetConvention, buttonDelConvention, buttonGetElement, buttonDelElement,
				buttonGetCompte6, buttonDelCompte6})
			bouton.addActionListener(listener);

		// Only the ministries and the two Oui/Non popups get their values here; the other three
		// hold just "*" until open() fills them.
		initPopup(popupMinisteres, ctrlAgents.getApp().getListeMinisteres());
		initPopup(popupCompta, new NSArray(new String[] {"Oui", "Non"}));
		initPopup(popupCap, new NSArray(new String[] {"Oui", "Non"}));
		initPopup(popupConex, new NSArray());
		initPopup(popupPlafondEmploi, new NSArray());
		initPopup(popupBudget, new NSArray());
	}

	/** Index 0 is "*" (no filter); the values follow. */
	private void initPopup(JComboBox popup, NSArray valeurs) {
		// The current selection is kept so that refilling does not reset a criterion whose value
		// is still offered.
		Object selection = popup.getSelectedItem();
		popup.removeAllItems();
		popup.addItem("*");
		for (Object valeur : valeurs)
			popup.addItem(valeur);
		// Matching is by equals; when the old value is gone, the check below selects "*".
		popup.setSelectedItem(selection);
		if (popup.getSelectedIndex() < 0)
			popup.setSelectedIndex(0);
	}

	/** Distinct non-null values of one column, for the popups filled from the KX data. */
	private NSArray valeursDistinctes(String colonne, String table) {
		// The VALEUR alias lets valueForKey("VALEUR") collect the single column from every row
		// dictionary. ORDER BY gives sorted popups, and nulls are left out.
		NSArray<NSDictionary> rows = ServerProxy.clientSideRequestSqlQuery(ctrlAgents.getEdc(),
				"SELECT DISTINCT " + colonne + " VALEUR FROM " + table + " WHERE " + colonne + " IS NOT NULL ORDER BY " + colonne);
		return rows.valueForKey("VALEUR");
	}

	public void open() {
		// Popups are refilled on each opening, so they follow the current data.
		initPopup(popupCodesGestion, FinderKxGestion.findCodesGestion(ctrlAgents.getEdc()));
		initPopup(popupConex, valeursDistinctes("conex", "jefy_paf.kx_10_element"));
		initPopup(popupPlafondEmploi, valeursDistinctes("plafond_emploi", "jefy_paf.kx_05"));
		initPopup(popupBudget, valeursDistinctes("budget", "jefy_paf.kx_05"));
		setVisible(true);
	}

	private void actionBouton(JButton bouton) {
		if (bouton == buttonFind)
			ctrlAgents.actualiser();
		else if (bouton == buttonGetGrade) {
			// A null result, as on cancel, leaves the previous choice and text in place.
			EOLienGradeMenTg grade = GradeSelectCtrl.sharedInstance().getGrade();
			if (grade != null) {
				currentGrade = grade;
				tfGrade.setText(grade.libelle());
			}
		}
		else if (bouton == buttonDelGrade) {
			currentGrade = null;
			tfGrade.setText("");
		}
		else if (bouton == buttonGetAffectation) {
			EOStructureUlr structure = StructureSelectCtrl.sharedInstance().getStructure();
			if (structure != null) {
				currentAffectation = structure;
				tfAffectation.setText(structure.valueForKey("cStructure") + " - " + structure.valueForKey("llStructure"));
			}
		}
		else if (bouton == buttonDelAffectation) {
			currentAffectation = null;
			tfAffectation.setText("");
		}
		else if (bouton == buttonGetAction) {
			EODestinationDepense action = LolfSelectCtrl.sharedInstance().getAction();
			if (action != null) {
				currentAction = action;
				tfAction.setText(action.lolfCode());
			}
		}
		else if (bouton == buttonDelAction) {
			currentAction = null;
			tfAction.setText("");
		}
		else if (bouton == buttonGetConvention) {
			EOConvention convention = ConventionSelectCtrl.sharedInstance().getConvention();
			if (convention != null) {
				currentConvention = convention;
				tfLibelleConvention.setText(convention.exercice().exeExercice() + "-" + convention.conIndex() + " " + convention.conObjet());
			}
		}
		else if (bouton == buttonDelConvention) {
			currentConvention = null;
			tfLibelleConvention.setText("");
		}
		else if (bouton == buttonGetElement) {
			// Element and account are kept only as text; getSqlQualifier reads the text fields, so
			// a typed code filters the same way.
			EOKxElement element = KxElementSelectCtrl.sharedInstance(ctrlAgents.getEdc()).getElement();
			if (element != null) {
				tfCodeElement.setText(element.idelt());
				tfLibelleElement.setText(element.lElement());
			}
		}
		else if (bouton == buttonDelElement) {
			tfCodeElement.setText("");
			tfLibelleElement.setText("");
		}
		else if (bouton == buttonGetCompte6) {
			// The selector is limited to accounts of class "6" of the current exercice.
			EOPlanComptableExer planco = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(ctrlAgents.getCurrentExercice(), new NSArray("6"));
			if (planco != null) {
				tfCodeImput.setText(planco.pcoNum());
				tfLibelleImput.setText(planco.pcoLibelle());
			}
		}
		else if (bouton == buttonDelCompte6) {
			tfCodeImput.setText("");
			tfLibelleImput.setText("");
		}
	}

	/** Text of the field with its single quotes doubled, or null when the field is empty. */
	private String texte(JTextField field) {
		// An empty field adds no criterion.
		if (StringCtrl.chaineVide(field.getText()))
			return null;
		// Example: "a'b" becomes "a''b", so the quote stays inside the SQL string literal.
		return StringCtrl.replace(field.getText().trim(), "'", "''");
	}

	private String condition(String colonne, JTextField field) {
		// Substring match ignoring case: "ab" gives " AND upper(col) LIKE '%AB%'". An empty field
		// gives "", so pieces can be concatenated freely.
		return texte(field) == null ? "" : " AND upper(" + colonne + ") LIKE '%" + texte(field).toUpperCase() + "%'";
	}

	private String condition(String colonne, JComboBox popup) {
		// Index 0 ("*") or no selection (-1) adds nothing; any other item is compared for equality
		// through its toString.
		return popup.getSelectedIndex() <= 0 ? "" : " AND " + colonne + " = '" + StringCtrl.replace(popup.getSelectedItem().toString(), "'", "''") + "'";
	}

	/**
	 * Requête SQL des agents du mois courant selon les critères saisis. Les critères du dossier KX,
	 * des lignes budgétaires et des éléments passent chacun par un EXISTS.
	 */
	protected String getSqlQualifier(EOMois mois) {
		// The month clause is always present, so every later clause can start with AND.
		String where = " WHERE pa.mois_code = " + mois.moisCode();

		if (popupCodesGestion.getSelectedIndex() > 0)
			where += " AND pa.code_gestion = '" + StringCtrl.replace(((EOKxGestion) popupCodesGestion.getSelectedItem()).gestion(), "'", "''") + "'";
		where += condition("pa.code_min", popupMinisteres);
		if (popupCompta.getSelectedIndex() > 0)
			where += " AND pa.tem_compta = '" + (popupCompta.getSelectedIndex() == 1 ? "O" : "N") + "'";
		if (popupCap.getSelectedIndex() > 0)
			where += " AND pa.tem_cap = '" + (popupCap.getSelectedIndex() == 1 ? "O" : "N") + "'";
		if (checkBSNegatif.isSelected())
			where += " AND pa.page_net <= 0";

		// Dossier KX de l'agent
		String kx05 = condition("k5.code_convention", tfConvention) + condition("k5.destination", tfDestination)
				+ condition("k5.sous_destination", tfSousDestination) + condition("k5.code_poste", tfCodePoste)
				+ condition("k5.plafond_emploi", popupPlafondEmploi) + condition("k5.budget", popupBudget);
		if (currentGrade != null)
			kx05 += " AND k5.c_grade = '" + StringCtrl.replace(currentGrade.cGradeTg(), "'", "''") + "'";
		if (currentAffectation != null)
			kx05 += " AND k5.c_structure = '" + StringCtrl.replace((String) currentAffectation.valueForKey("cStructure"), "'", "''") + "'";
		// The KX05 subquery is added only if a criterion filled it, so agents without a KX05
		// record are not dropped when no such criterion is set.
		if (kx05.length() > 0)
			where += " AND EXISTS (SELECT 1 FROM jefy_paf.kx_05 k5 WHERE k5.id_bs = pa.id_bs" + kx05 + ")";

		// Lignes budgétaires de l'agent
		String organ = condition("o.org_ub", tfUb) + condition("o.org_cr", tfCr) + condition("o.org_souscr", tfSousCr);
		// "WHERE 1 = 1" lets each organ condition begin with AND.
		String lbud = organ.length() == 0 ? "" : " AND pal.org_id IN (SELECT o.org_id FROM jefy_admin.organ o WHERE 1 = 1" + organ + ")";
		if (currentAction != null)
			lbud += " AND pal.lolf_id IN (SELECT lolf_id FROM jefy_admin.lolf_nomenclature_depense WHERE lolf_code = '"
					+ StringCtrl.replace(currentAction.lolfCode(), "'", "''") + "')";
		if (currentConvention != null)
			lbud += " AND pal.con_ordre IN (SELECT con_ordre FROM accords.contrat WHERE exe_ordre = " + currentConvention.exercice().exeExercice()
					+ " AND con_index = " + currentConvention.conIndex() + ")";
		// All budget-line criteria must hold on one and the same line of the agent.
		if (lbud.length() > 0)
			where += " AND EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud pal WHERE pal.page_id = pa.page_id" + lbud + ")";
		// Pas de ligne, ligne incomplète ou quotités dont la somme n'est pas 100
		if (checkLbud.isSelected())
			where += " AND (NOT EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = pa.page_id)"
					+ " OR EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = pa.page_id AND (l.org_id IS NULL OR l.tcd_ordre IS NULL OR l.lolf_id IS NULL))"
					+ " OR (SELECT SUM(l.pagl_quotite) FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = pa.page_id) <> 100)";
		// Keeps agents with at least one element-level budget line.
		if (checkElementLbud.isSelected())
			where += " AND EXISTS (SELECT 1 FROM jefy_paf.kx_10_element_lbud kel WHERE kel.page_id = pa.page_id)";

		// Eléments KX du bulletin
		String elements = condition("k10e.imput_budget", tfCodeImput) + condition("k10e.conex", popupConex)
				+ condition("k10e.l_complementaire", tfLibelleComplementaire);
		if (texte(tfCodeElement) != null)
			elements += " AND k10e.kelm_id IN (SELECT kelm_id FROM jefy_paf.kx_element WHERE upper(idelt) LIKE '%" + texte(tfCodeElement).toUpperCase() + "%')";
		if (checkElementNegatif.isSelected())
			elements += " AND k10e.mt_element < 0";
		if (checkElementNull.isSelected())
			elements += " AND k10e.kelm_id IS NULL";
		// Joins KX05, KX10 and KX10 element on the agent's pay slip; all element criteria must
		// hold on the same element row.
		if (elements.length() > 0)
			where += " AND EXISTS (SELECT 1 FROM jefy_paf.kx_05 k5, jefy_paf.kx_10 k10, jefy_paf.kx_10_element k10e"
					+ " WHERE k5.id_bs = pa.id_bs AND k10.idkx05 = k5.idkx05 AND k10e.idkx10 = k10.idkx10" + elements + ")";

		// The aliases ID_BS, PAGE_NOM and PAGE_PRENOM name the keys of the row dictionaries given
		// to updateListeSQL.
		return "SELECT pa.id_bs ID_BS, pa.page_nom PAGE_NOM, pa.page_prenom PAGE_PRENOM FROM jefy_paf.paf_agent pa"
				+ where + " ORDER BY pa.page_nom, pa.page_prenom";
	}

	/** Sans mois courant la liste est vidée. */
	public void find() {
		EOMois mois = ctrlAgents.getCurrentMois();
		if (mois == null)
			ctrlAgents.updateListeSQL(new NSArray<NSDictionary>());
		else
			ctrlAgents.updateListeSQL(ServerProxy.clientSideRequestSqlQuery(ctrlAgents.getEdc(), getSqlQualifier(mois)));
	}
}
