/*
 * Search dialog for liquidation statements (liquidatifs) that turns the chosen period and filters
 * into either an EOF qualifier or a raw SQL query. It reads the period, unit and editing context
 * from the parent LiquidatCtrl, and most text filters from the parent's view. The management-code
 * list and the first-name field belong to this dialog. Pressing Find only calls the parent's
 * actualiser, and the two query builders only return a qualifier or text without running anything
 * themselves.
 */
package org.zalmerix.kaki.client.budget.bordereau;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.gui.budget.LiquidatFinderView;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKxGestion;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.StringCtrl;

public class LiquidatFinderCtrl extends LiquidatFinderView {
	private static final long serialVersionUID = -1423308093826180240L;

	/**
	 * Source of the period, unit, editing context and most filter fields; every getter below
	 * delegates to it, so it must be non-null before the constructor's code list lookup.
	 */
	private LiquidatCtrl ctrlParent;

	public LiquidatFinderCtrl(LiquidatCtrl ctrlParent) {

		// A fresh hidden JFrame is the owner and false is passed through to the view's
		// constructor; the dialog appears only when open() is called.
		super(new JFrame(), false);
		this.ctrlParent = ctrlParent;

		getButtonFind().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				find();
			}
		});

		// Filled once at construction from the parent's editing context, so codes added later
		// appear only in a newly built dialog.
		setListeCodesGestion(FinderKxGestion.findCodesGestion(getEdc()));

	}

	public EOEditingContext getEdc() {
		return ctrlParent.getEdc();
	}

	public ApplicationClient getNSApp() {
		return ctrlParent.getApp();
	}

	public EOMois getCurrentMois() {
		return ctrlParent.getCurrentMois();
	}

	public EOMois getCurrentMoisFin() {
		return ctrlParent.getCurrentMoisFin();
	}

	public String getCurrentUb() {
		return ctrlParent.getCurrentUb();
	}

	public void open() {
		this.setVisible(true);
	}

	/**
	 * Qualifier EOF construit a partir de la periode et des filtres saisis.
	 */
	protected EOQualifier getQualifier() {
		// Each condition is appended here and combined with AND at the end, so an unset filter
		// simply contributes nothing.
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();

		// The period is inclusive on both ends by month code; if the start month's code is above
		// the end month's, no row matches.
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(
				"toMois.moisCode >= %@", new NSArray(
						getCurrentMois().moisCode())));
		qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(
				"toMois.moisCode <= %@", new NSArray(
						getCurrentMoisFin().moisCode())));

		// Index 0 adds no condition; any later entry is cast to EOKxGestion and filters on its
		// gestion code.
		if (listeCodesGestion.getSelectedIndex() > 0) {
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("pafAgent.codeGestion = %@",
					new NSArray(((EOKxGestion) listeCodesGestion.getSelectedItem()).gestion())));
		}

		// The ministry comes from the shared BudgetCtrl rather than the parent, and is skipped
		// when none is selected.
		String selectedMinistere = BudgetCtrl.sharedInstance().getSelectedMinistere();
		if (selectedMinistere != null)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat("pafAgent.codeMin = %@",
					new NSArray(selectedMinistere)));

		// The name is uppercased and wrapped in asterisks, so typing dup matches any pageNom
		// containing DUP in any case.
		if (ctrlParent.getView().getTfFiltreNom().getText().length() > 0) {
			qualifiers
					.addObject(EOQualifier.qualifierWithQualifierFormat("pafAgent.pageNom caseInsensitiveLike %@",
							new NSArray("*" + ctrlParent.getView().getTfFiltreNom().getText().toUpperCase() + "*")));
		}

		// Unlike the SQL version, the unit here is a case-insensitive substring match.
		if (getCurrentUb() != null) {
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(
					"organ.orgUb caseInsensitiveLike %@", new NSArray("*" + getCurrentUb() + "*")));
		}
		return new EOAndQualifier(qualifiers);
	}

	/**
	 * Requete SQL de recherche des liquidatifs ; le tri est omis pour l'edition.
	 */
	protected String getSqlQualifier(String typeTri) {

		// Built as fixed SELECT, FROM and WHERE parts followed by optional clauses; each optional
		// clause starts with AND because the WHERE already holds the joins and the period.
		String sqlQualifier = "";

		// Columns carry explicit uppercase aliases; nvl turns a missing organ, credit type, LOLF,
		// convention, channel or observation into a single space, and the gross amount is also
		// returned as text with 0 shown as NA.
		sqlQualifier += " SELECT "
				+ " bl.bl_id BL_ID, page_nom "
				+ "PAGE_NOM"
				+ " , page_prenom "
				+ "PAGE_PRENOM"
				+ " , pa.id_bs "
				+ "ID_BS"
				+ " , pa.exe_ordre EXE_ORDRE "
				+ " , pa.mois_code MOIS_CODE "
				+ " , pa.mois MOIS "
				+ " , k5.code_convention "
				+ " CODE_CONVENTION"
				+ " , nvl(o.org_ub, ' ') "
				+ "ORG_UB"
				+ " , nvl(o.org_cr, ' ') "
				+ "ORG_CR"
				+ " , nvl(o.org_souscr, ' ') "
				+ "ORG_SOUSCR"
				+ " , nvl(tcd.tcd_code, ' ') "
				+ "TCD_CODE"
				+ " , nvl(con.exe_ordre||' '||con.con_index, ' ') CONVENTION "
				+ " , nvl(canal.can_code, ' ') CANAL " + " , bl_cout " + "BL_COUT"
				+ " , bl_brut " + "BL_BRUT" + " , decode(bl_brut, 0, 'NA', TO_CHAR(bl_brut)) "
				+ "brut" + " , bl_patronal BL_PATRON " + " , bl_net "
				+ "BL_NET" + " , k5.lib_grade " + "LIB_GRADE"
				+ " , nvl(lolf.lolf_code, ' ') " + "lolf_CODE"
				+ " , nvl(bl_observations, ' ') " + "BL_OBSERVATIONS";

		sqlQualifier += " FROM "

				+ " jefy_paf.paf_bdx_liquidatifs bl, jefy_paf.paf_agent pa, jefy_paf.paf_mois m, jefy_admin.organ o, jefy_admin.type_credit tcd,"
				+ " jefy_admin.lolf_nomenclature_depense lolf, accords.contrat con, jefy_paf.kx_05 k5, jefy_admin.code_analytique canal ";

		// The (+) marks are Oracle outer joins, so a statement with no organ, credit type, LOLF,
		// convention or channel still appears; the month codes are inlined as numbers, inclusive
		// on both ends.
		sqlQualifier += " WHERE "
				+ " bl.page_id = pa.page_id "
				+ " AND pa.id_bs = k5.id_bs "
				+ " AND bl.org_id = o.org_id (+) "
				+ " and bl.tcd_ordre = tcd.tcd_ordre (+) "
				+ " and bl.tyac_id = lolf.lolf_id (+) "
				+ " and bl.conv_ordre = con.con_ordre (+) "
				+ " and bl.can_id = canal.can_id (+) "
				+ " AND pa.mois_code = m.mois_code " + " AND (m.mois_Code >= "
				+ getCurrentMois().moisCode() + " and m.mois_code <= "
				+ getCurrentMoisFin().moisCode() + ") ";

		if (listeCodesGestion.getSelectedIndex() > 0) {
			// Single quotes in the value are doubled so it stays inside the string literal; the
			// same is done in each text clause below.
			sqlQualifier += " AND " + " pa.code_gestion = '"
					+ StringCtrl.replace(((EOKxGestion) listeCodesGestion.getSelectedItem()).gestion(), "'", "''") + "' ";
		}

		if (ctrlParent.getView().getTfFiltreNom().getText().length() > 0) {
			// The typed name is uppercased and wrapped in % for a contains match, e.g. dup becomes
			// page_nom like '%DUP%'.
			sqlQualifier += " AND page_nom like '%"
					+ StringCtrl.replace(ctrlParent.getView().getTfFiltreNom().getText().toUpperCase(), "'", "''")
					+ "%' ";
		}

		// The first-name field is this dialog's own, unlike the other text filters read from the
		// parent's view.
		if (getTfFiltrePrenom().getText().length() > 0) {
			sqlQualifier += " AND page_prenom like '%"
					+ StringCtrl.replace(getTfFiltrePrenom().getText().toUpperCase(), "'", "''")
					+ "%' ";
		}

		if (ctrlParent.getView().getTfFiltreCr().getText().length() > 0) {
			sqlQualifier += " AND upper(o.org_cr) like '%"
					+ StringCtrl.replace(ctrlParent.getView().getTfFiltreCr().getText().toUpperCase(), "'", "''") + "%' ";
		}

		if (ctrlParent.getView().getTfFiltreSousCr().getText().length() > 0) {
			sqlQualifier += " AND upper(o.org_souscr) like '%"
					+ StringCtrl.replace(ctrlParent.getView().getTfFiltreSousCr().getText().toUpperCase(), "'", "''") + "%' ";
		}
		// The action code is matched exactly and is not uppercased.
		if (ctrlParent.getView().getTfFiltreAction().getText().length() > 0) {
			sqlQualifier += " AND lolf.lolf_code = '"
					+ StringCtrl.replace(ctrlParent.getView().getTfFiltreAction().getText(), "'", "''") + "' ";
		}

		// Any popup choice past the first keeps only statements that have observations.
		if (ctrlParent.getView().getPopupFiltreObservations().getSelectedIndex() > 0) {
			sqlQualifier += " AND bl_observations is not null ";
		}

		// Here the unit must equal the value exactly, whereas getQualifier matches it as a
		// substring.
		if (getCurrentUb() != null) {
			sqlQualifier += " AND o.org_ub = '" + StringCtrl.replace(getCurrentUb(), "'", "''") + "' ";
		}

		if (ctrlParent.getView().getTfFiltreCanal().getText().length() > 0) {
			// A channel filter also pins canal.exe_ordre to the current month's moisAnnee, e.g. AB
			// adds canal.exe_ordre = <moisAnnee> AND canal.can_code like '%AB%'.
			sqlQualifier += " AND canal.exe_ordre = " + ctrlParent.getCurrentMois().moisAnnee() + " AND canal.can_code like '%"
					+ StringCtrl.replace(ctrlParent.getView().getTfFiltreCanal().getText(), "'", "''") + "%' ";
		}

		String selectedMinistere = BudgetCtrl.sharedInstance().getSelectedMinistere();
		if (selectedMinistere != null)
			sqlQualifier += " AND " + " pa.code_min = '" + StringCtrl.replace(selectedMinistere, "'", "''") + "' ";

		// typeTri must be non-null since equals is called on it; EDITION leaves rows unsorted and
		// any other value sorts by name, first name and month.
		if (!typeTri.equals("EDITION")) {
			sqlQualifier += " ORDER BY pa.page_nom, pa.page_prenom, pa.mois_code";
		}

		return sqlQualifier;

	}

	/**
	 * Runs no query itself; the parent's actualiser does the refresh.
	 */
	public void find() {
		ctrlParent.actualiser();
	}
}
