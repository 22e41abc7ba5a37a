/*
 * Builds one SQL query over the KX pay element tables for the month range held by the parent
 * editions controller, runs it on the server, and shows the rows with their count and the sum of
 * their amounts; the Excel export reuses the same query. Optional filters come from the view's
 * text fields and combos, from the list of chosen elements in eodElements, and from currentGrade.
 * The constructor fills the caisse, conex and imputation combos with distinct non-null database
 * values, and each combo keeps "*" at index 0 to mean no filter. updateInterface keeps the two
 * delete buttons in step with the element list and the grade.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.EditionElementsView;
import org.zalmerix.kaki.client.select.GradeSelectCtrl;
import org.zalmerix.kaki.client.select.KxElementSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.CRICursor;

/**
 * Tab "Elements" of the custom editions: the KX pay elements of the period, filtered by element,
 * agent, grade, caisse, conex, imputation, type and population; count, total and Excel export.
 */
public class EditionElementsCtrl extends ModelePageCommon {

	/**
	 * TYPES and CODES_TYPES are parallel arrays: the combo index selects the code, so "Salarial"
	 * at index 2 maps to TYPE_ELEMENT_SALARIAL. The null at index 0 is never read, because the
	 * query uses the type only when the index is above 0.
	 */
	private static final String[] TYPES = {"*", "Rémunération", "Salarial", "Patronal"};
	private static final String[] CODES_TYPES = {null, EOKxElement.TYPE_ELEMENT_REMUNERATION, EOKxElement.TYPE_ELEMENT_SALARIAL, EOKxElement.TYPE_ELEMENT_PATRONAL};

	/**
	 * eod holds the result rows returned by the SQL request, and the total reads their MT_ELEMENT
	 * key; eodElements holds the EOKxElement objects that restrict the query.
	 */
	private EODisplayGroup eod, eodElements;
	private EditionElementsView myView;
	private EditionsPersoCtrl ctrlEditions;
	/**
	 * Null means the query has no grade filter.
	 */
	private EOLienGradeMenTg currentGrade;

	public EditionElementsCtrl(EditionsPersoCtrl ctrl) {
		super(ctrl.getManager());
		ctrlEditions = ctrl;

		eod = new EODisplayGroup();
		eodElements = new EODisplayGroup();
		myView = new EditionElementsView(eod, eodElements, null);

		myView.getButtonPreparer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
		myView.getButtonExporter().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {exporter();}});
		myView.getBtnAddElement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {addElement();}});
		myView.getBtnDelElement().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {delElement();}});
		myView.getButtonGetGrade().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {selectGrade();}});
		myView.getButtonDelGrade().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentGrade(null);}});

		// The combos are filled once here, so values added to the database later appear only in a
		// new instance of this controller.
		initPopup(myView.getCaisse(), valeursDistinctes("c_caisse", "jefy_paf.kx_element"));
		initPopup(myView.getConex(), valeursDistinctes("conex", "jefy_paf.kx_10_element"));
		initPopup(myView.getImputBudget(), valeursDistinctes("imput_budget", "jefy_paf.kx_10_element"));
		myView.getTypeElement().removeAllItems();
		for (String type : TYPES)
			myView.getTypeElement().addItem(type);
		// Item order matters: index 1 becomes 'O' and index 2 becomes 'N' in getSqlQualifier.
		myView.getTitulaires().removeAllItems();myView.getTitulaires().addItem("*");myView.getTitulaires().addItem("Titulaires");myView.getTitulaires().addItem("Non Titulaires");
		myView.getEnseignants().removeAllItems();myView.getEnseignants().addItem("*");myView.getEnseignants().addItem("Enseignants");myView.getEnseignants().addItem("Non Enseignants");

		myView.getButtonImprimer().setEnabled(false);
		// No grade and no element are chosen yet, so both delete buttons start disabled.
		updateInterface();
	}

	public JPanel getView() {
		return myView;
	}

	/**
	 * Either month can be null; actualiser and exporter check both before building the query,
	 * which dereferences them.
	 */
	public EOMois getCurrentMoisDebut() {
		return ctrlEditions.getCurrentMoisDebut();
	}
	public EOMois getCurrentMoisFin() {
		return ctrlEditions.getCurrentMoisFin();
	}

	/** Index 0 is "*" (no filter). */
	private void initPopup(JComboBox popup, NSArray valeurs) {
		popup.removeAllItems();
		popup.addItem("*");
		for (Object valeur : valeurs)
			popup.addItem(valeur);
	}

	/**
	 * Aliases the column as VALEUR and returns that key from every row. For colonne "conex" the
	 * request is SELECT DISTINCT conex VALEUR FROM jefy_paf.kx_10_element WHERE conex IS NOT NULL
	 * ORDER BY conex.
	 */
	private NSArray valeursDistinctes(String colonne, String table) {
		NSArray<NSDictionary> rows = ServerProxy.clientSideRequestSqlQuery(getEdc(),
				"SELECT DISTINCT " + colonne + " VALEUR FROM " + table + " WHERE " + colonne + " IS NOT NULL ORDER BY " + colonne);
		return rows.valueForKey("VALEUR");
	}

	/**
	 * Wraps the value's text in single quotes and doubles any quote inside it, so O'Neil becomes
	 * 'O''Neil'. A null value throws a NullPointerException.
	 */
	private String quote(Object valeur) {
		return "'" + valeur.toString().replace("'", "''") + "'";
	}

	/**
	 * Empty text adds nothing. Otherwise the match is case-insensitive and can sit anywhere in the
	 * column: "dup" gives " AND upper(k5.nom_usuel) like '%DUP%' ".
	 */
	private String like(String colonne, String texte) {
		return texte.length() == 0 ? "" : " AND upper(" + colonne + ") like '%" + texte.toUpperCase().replace("'", "''") + "%' ";
	}

	/**
	 * Index 0 ("*") and -1 (empty combo) both add no clause.
	 */
	private String egal(String colonne, JComboBox popup) {
		return popup.getSelectedIndex() > 0 ? " AND " + colonne + " = " + quote(popup.getSelectedItem()) + " " : "";
	}

	/** Requete des elements de la periode, selon les criteres saisis. */
	private String getSqlQualifier() {
		String select = " SELECT m.mois_libelle, m.mois_code, k5.id_bs, k5.nom_usuel, k5.prenom, ke.idelt, ke.l_element, k10e.l_complementaire, ke.c_nature type_element, k10e.imput_budget, k10e.conex, k10e.mt_element ";
		String from = " FROM jefy_paf.kx_05 k5, jefy_paf.kx_10 k10, jefy_paf.kx_10_element k10e, jefy_paf.kx_element ke, jefy_paf.paf_mois m ";
		// The month bounds are inclusive, and each pay record is matched to its paf_mois row
		// through its pay year and month.
		String where = " WHERE k10.idkx05 = k5.idkx05 AND k10e.idkx10 = k10.idkx10 AND k10e.kelm_id = ke.kelm_id AND m.mois_annee = k5.annee_paie AND m.mois_numero = k5.mois_paie"
				+ " AND m.mois_code >= " + getCurrentMoisDebut().moisCode() + " AND m.mois_code <= " + getCurrentMoisFin().moisCode();

		// The IN clause is added only when elements were chosen, since an empty list would produce
		// IN (). Two elements give IN ('a', 'b') with their quoted idelt values.
		if (eodElements.allObjects().count() > 0) {
			NSMutableArray<String> codes = new NSMutableArray<String>();
			for (Object element : eodElements.allObjects())
				codes.addObject(quote(((EOKxElement) element).idelt()));
			where += " AND ke.idelt IN (" + codes.componentsJoinedByString(", ") + ") ";
		}
		where += like("k5.nom_usuel", myView.getTfNom().getText()) + like("k5.prenom", myView.getTfPrenom().getText());
		where += egal("ke.c_caisse", myView.getCaisse()) + egal("k10e.conex", myView.getConex()) + egal("k10e.imput_budget", myView.getImputBudget());
		if (myView.getTypeElement().getSelectedIndex() > 0)
			where += " AND ke.c_nature = " + quote(CODES_TYPES[myView.getTypeElement().getSelectedIndex()]) + " ";
		// The database functions are compared with 'O' for "Enseignants"/"Titulaires" (index 1)
		// and with 'N' for index 2.
		if (myView.getEnseignants().getSelectedIndex() > 0)
			where += " AND jefy_paf.paf_synchro_lbud.est_enseignant(k5.id_bs) = '" + (myView.getEnseignants().getSelectedIndex() == 1 ? "O" : "N") + "' ";
		if (myView.getTitulaires().getSelectedIndex() > 0)
			where += " AND jefy_paf.paf_synchro_lbud.est_titulaire(k5.id_bs) = '" + (myView.getTitulaires().getSelectedIndex() == 1 ? "O" : "N") + "' ";
		// The ministry filter comes from the parent controller and is shared with the other
		// edition tabs.
		if (ctrlEditions.getSelectedMinistere() != null)
			where += " AND k5.c_ministere = " + quote(ctrlEditions.getSelectedMinistere()) + " ";
		if (currentGrade != null)
			where += " AND k5.c_grade = " + quote(currentGrade.cGradeTg()) + " ";

		// Rows are sorted by agent name, first name, month code and element code.
		return select + from + where + " ORDER BY k5.nom_usuel, k5.prenom, m.mois_code, ke.idelt ";
	}

	/**
	 * Refuses to run without both months. Otherwise it replaces the rows, refreshes the table, and
	 * computes the total and the count over displayedObjects, so they follow any filtering the
	 * display group applies.
	 */
	public void actualiser() {
		if (getCurrentMoisDebut() == null || getCurrentMoisFin() == null) {
			EODialogs.runErrorDialog("ERREUR", "Veuillez entrer un mois de début ET un mois de fin pour la recherche !");
			return;
		}
		CRICursor.setWaitCursor(myView);
		eod.setObjectArray(ServerProxy.clientSideRequestSqlQuery(getEdc(), getSqlQualifier()));
		myView.getMyEOTable().updateData();
		myView.getTfTotal().setText(CocktailUtilities.computeSumForKey(eod.displayedObjects(), "MT_ELEMENT").toString() + " €");
		myView.getTfCountRows().setText(String.valueOf(eod.displayedObjects().count()));
		CRICursor.setDefaultCursor(myView);
	}

	/**
	 * Without both months it returns silently, unlike actualiser. The result name gets a temporary
	 * suffix from CocktailUtilities, and any Throwable from the export is shown as an error
	 * dialog.
	 */
	public void exporter() {
		if (getCurrentMoisDebut() == null || getCurrentMoisFin() == null)
			return;
		String template = "template_export_perso_elements.xls";
		String resultat = "template_export_perso_elements" + CocktailUtilities.returnTempStringName();
		try {
			getApp().getToolsCocktailExcel().exportWithJxls(template, getSqlQualifier(), resultat);
		}
		catch (Throwable e) {
			EODialogs.runErrorDialog("ERREUR", "Export Excel impossible : " + e.getMessage());
		}
	}

	/**
	 * The chosen element is appended to a copy of the current list; a cancelled choice (null) or
	 * an element already in the list changes nothing.
	 */
	private void addElement() {
		EOKxElement element = KxElementSelectCtrl.sharedInstance(getEdc()).getElement();
		if (element != null && !eodElements.allObjects().containsObject(element)) {
			NSMutableArray elements = new NSMutableArray(eodElements.allObjects());
			elements.addObject(element);
			eodElements.setObjectArray(elements);
			myView.getMyEOTableElements().updateData();
		}
		updateInterface();
	}

	/**
	 * With no selection the list is set back unchanged.
	 */
	private void delElement() {
		NSMutableArray elements = new NSMutableArray(eodElements.allObjects());
		for (Object element : eodElements.selectedObjects())
			elements.removeObject(element);
		eodElements.setObjectArray(elements);
		myView.getMyEOTableElements().updateData();
		updateInterface();
	}

	/**
	 * A null from the selection dialog keeps the current grade.
	 */
	private void selectGrade() {
		EOLienGradeMenTg grade = GradeSelectCtrl.sharedInstance().getGrade();
		if (grade != null)
			setCurrentGrade(grade);
	}

	/**
	 * Passing null clears both the filter and the displayed label.
	 */
	private void setCurrentGrade(EOLienGradeMenTg grade) {
		currentGrade = grade;
		myView.getTfGrade().setText(grade == null ? "" : grade.libelle());
		updateInterface();
	}

	protected void updateInterface() {
		myView.getButtonDelGrade().setEnabled(currentGrade != null);
		myView.getBtnDelElement().setEnabled(eodElements.allObjects().count() > 0);
	}

	/**
	 * Nothing to do on a date change, because the query reads the months again on each run.
	 */
	protected void traitementsChangementDate() {}
}
