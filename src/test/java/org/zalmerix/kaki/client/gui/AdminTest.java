/*
 * Drives the Paramètres menu screens against April rows seeded by the class, and checks the saved
 * database state after each action. The setup seeds a KX agent, a KX element line whose element is
 * not yet declared, and two pay agents: one whose cost differs from its KX amount and one with no
 * KX record. It then selects April in the shared agent controller. Parameter edits go to the
 * previous exercice, and the class cleanup removes or resets the keys those tests touch. Tests run
 * in name order and build on each other: test d reuses the element screen that test c opened.
 * Modal dialogs are opened with ouvrir and closed with fermer.
 */
package org.zalmerix.kaki.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSKeyValueCoding;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.admin.*;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafParametres;

/**
 * The Paramètres menu's screens on the test's own month (April) and rows: parameters, codes
 * gestion, KX elements, base analysis; and the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdminTest extends KakiTestCase {

	/**
	 * April's month code, year × 100 + 4; it is also part of the analysis file name in test e.
	 */
	private static final int MOIS = ANNEE * 100 + 4;

	@BeforeClass
	public static void donnees() throws Exception {
		// DURAND gets a KX amount of 3000, which test e compares with the pay cost of 1000 seeded
		// below.
		kxAgent(ANNEE, 4, "G041", "BS10401", "DURAND", "Paul", "1800175010401", 3000);
		// Links element 10450 to DURAND's kx_10 row. No kx_element row is seeded for it, so the
		// first analysis of test c reports it and synchronisation creates it.
		sql("INSERT INTO jefy_paf.kx_10_element (idkx10elt, idkx10, kelm_id, mt_element) SELECT 10450, idkx10, 10450, 10 FROM jefy_paf.kx_10 WHERE idkx05 = 'KBS10401'");
		// DURAND's pay cost of 1000 differs from his KX amount of 3000. LEROY (BS10402) has no KX
		// record, and neither agent has a budget line; these are the three findings test e
		// expects.
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, page_nom, page_cout) VALUES (10401, 'BS10401', ?, ?, 'DURAND', 1000), (10402, 'BS10402', ?, ?, 'LEROY', 0)", MOIS, ANNEE, MOIS, ANNEE);
		AgentsCtrl agents = AgentsCtrl.sharedInstance();
		// Selects April in the shared agent screen's month list; the last matching item wins.
		for (int i = 0; i < agents.listeMois.getItemCount(); i++)
			if (((EOMois) agents.listeMois.getItemAt(i)).moisCode().intValue() == MOIS)
				agents.listeMois.setSelectedIndex(i);
	}

	@AfterClass
	public static void nettoyer() throws Exception {
		// The cleanup works on the previous exercice only, the one parametrage() selects: it
		// deletes the keys test a may have created and resets LBUD_AUTO to 'O'.
		sql("DELETE FROM jefy_paf.paf_parametres WHERE exe_ordre = ? AND par_key IN ('MODIF_CHARGES', 'CLEAN_BORDEREAU', 'TIERS_UB', 'CODE_MARCHE')", ANNEE - 1);
		sql("UPDATE jefy_paf.paf_parametres SET par_value = 'O' WHERE exe_ordre = ? AND par_key = 'LBUD_AUTO'", ANNEE - 1);
	}

	/** Presses the button as a user would and waits for the modal dialog it opens. */
	private static void ouvrir(AbstractButton button, Window dialog) throws Exception {
		// The click is posted rather than waited on, because a modal dialog keeps it running until
		// the dialog closes. The dialog is then polled for up to 200 × 50 ms, about ten seconds.
		EventQueue.invokeLater(button::doClick);
		for (int i = 0; i < 200 && !dialog.isShowing(); i++)
			Thread.sleep(50);
		assertTrue(dialog.isShowing());
	}

	/** Presses the dialog's button, then waits for the action that opened the dialog to end. */
	private static void fermer(AbstractButton button, Window dialog) throws Exception {
		edt(button::doClick);
		// An empty task queued behind the opening click's handler, so that this call returns only
		// after that handler has finished.
		edt(() -> {});
		assertFalse(dialog.isShowing());
	}

	/** The table row showing the object whose key holds value, -1 when none. */
	private static int row(ZEOTable table, String key, String value) {
		// Rows go through getRowIndexInModel because the view order can differ from the display
		// group's order. Values are read by key-value coding and compared with equals, and the
		// first match is returned.
		EODisplayGroup eod = table.getDataModel().getMyDg();
		for (int i = 0; i < table.getRowCount(); i++)
			if (value.equals(NSKeyValueCoding.Utility.valueForKey(eod.displayedObjects().objectAtIndex(table.getRowIndexInModel(i)), key)))
				return i;
		return -1;
	}

	/**
	 * Clears the selection first, so a value that is not found leaves nothing selected and the
	 * count check below fails.
	 */
	private static void select(ZEOTable table, String key, String value) throws Exception {
		edt(() -> {
			table.clearSelection();
			int i = row(table, key, value);
			if (i >= 0)
				table.setRowSelectionInterval(i, i);
		});
		assertEquals(1, table.getDataModel().getMyDg().selectedObjects().count());
	}

	/**
	 * Opens the parameter screen from the menu and switches it to the previous exercice; the
	 * assertion proves the controller followed the combo box.
	 */
	private static void parametrage() throws Exception {
		ParametrageCtrl ctrl = ParametrageCtrl.sharedInstance();
		ouvrir(menu("Paramétrage"), ctrl.getView());
		JComboBox exercices = ctrl.getView().getExercices();
		edt(() -> {
			for (int i = 0; i < exercices.getItemCount(); i++)
				if (((EOExercice) exercices.getItemAt(i)).exeExercice().intValue() == ANNEE - 1)
					exercices.setSelectedIndex(i);
		});
		assertEquals(ANNEE - 1, ctrl.getExercice().exeExercice().intValue());
	}

	private static Object parametre(String key) throws Exception {
		// Reads the stored value of a parameter of the previous exercice straight from the
		// database.
		return sqlValue("SELECT par_value FROM jefy_paf.paf_parametres WHERE exe_ordre = ? AND par_key = ?", ANNEE - 1, key);
	}

	@Test
	public void a_parametrageValiderThenAnnuler() throws Exception {
		ParametrageView view = ParametrageCtrl.sharedInstance().getView();
		parametrage();
		// Starting state expected for the previous exercice: budget auto on, charges off.
		assertTrue(view.getCheckBudgetAuto().isSelected());
		assertFalse(view.getCheckCharges().isSelected());
		view.getCheckCharges().setSelected(true);
		view.getTfCodeMarche().setText("G04M");
		fermer(view.getButtonValider(), view);
		assertEquals("O", parametre("MODIF_CHARGES"));
		assertEquals("G04M", parametre("CODE_MARCHE"));

		// Reopening shows the values just saved. Budget auto is then unchecked and the screen
		// cancelled, and the stored LBUD_AUTO must still be 'O'.
		parametrage();
		assertTrue(view.getCheckCharges().isSelected());
		assertEquals("G04M", view.getTfCodeMarche().getText());
		view.getCheckBudgetAuto().setSelected(false);
		fermer(view.getButtonAnnuler(), view);
		assertEquals("O", parametre("LBUD_AUTO"));
	}

	@Test
	public void b_codesGestionAjouterModifierInitialiser() throws Exception {
		edt(menu("Codes gestion")::doClick);
		CodesGestionView liste = CodesGestionCtrl.sharedInstance().getView();
		SaisieCodesGestionView saisie = SaisieCodesGestionCtrl.sharedInstance().getView();

		// A new code gestion comes with the SIRET and AGENT COMPTABLE defaults and the non-teacher
		// choice, stored as tem_enseignant 'N'.
		ouvrir(liste.getButtonAdd(), saisie);
		assertEquals("SIRET", saisie.getTfSiret().getText());
		assertEquals("AGENT COMPTABLE", saisie.getTfAssignataire().getText());
		assertTrue(saisie.getTemEnseignantNon().isSelected());
		saisie.getTfCode().setText("G042");
		saisie.getTfLibelle().setText("Gestion 42");
		fermer(saisie.getButtonValider(), saisie);
		assertEquals("Gestion 42", sqlValue("SELECT libelle FROM jefy_paf.kx_gestion WHERE gestion = 'G042' AND tem_enseignant = 'N'"));

		select(liste.getMyEOTable(), "gestion", "G042");
		ouvrir(liste.getButtonUpdate(), saisie);
		assertEquals("Gestion 42", saisie.getTfLibelle().getText());
		saisie.getTfLibelle().setText("Gestion 042");
		// Switching to teacher on update must store 'O' along with the new label.
		saisie.getTemEnseignantTrue().setSelected(true);
		fermer(saisie.getButtonValider(), saisie);
		assertEquals("Gestion 042", sqlValue("SELECT libelle FROM jefy_paf.kx_gestion WHERE gestion = 'G042' AND tem_enseignant = 'O'"));

		// Initialiser fills in the default SIRET on existing codes, here the G041 seeded by
		// donnees.
		edt(liste.getButtonInitialiser()::doClick);
		assertEquals("SIRET", sqlValue("SELECT siret FROM jefy_paf.kx_gestion WHERE gestion = 'G041'"));

		// a code too long for the base: the failed save is told, and the dialog stays open
		ouvrir(liste.getButtonAdd(), saisie);
		// An eleven-character code is refused on save. The message naming it is answered OK, and
		// the dialog stays showing until it is cancelled; nothing starting with G0420 is stored.
		saisie.getTfCode().setText("G0420000000");
		Future<String> erreur = answer("OK");
		edt(saisie.getButtonValider()::doClick);
		assertTrue(saisie.isShowing());
		fermer(saisie.getButtonAnnuler(), saisie);
		assertTrue(erreur.get(10, TimeUnit.SECONDS).contains("G0420000000"));
		assertNull(sqlValue("SELECT gestion FROM jefy_paf.kx_gestion WHERE gestion LIKE 'G0420%'"));
	}

	@Test
	public void c_kxElementsAnalyserSynchroniserFiltrer() throws Exception {
		edt(menu("Éléments KX")::doClick);
		KxElementsView view = KxElementsCtrl.sharedInstance().getView();
		assertTrue(view.isShowing());
		// The first analysis must report element 10450, which exists only in the KX lines seeded
		// by donnees.
		Future<String> analyse = answer("OK");
		edt(view.getButtonAnalyser()::doClick);
		assertTrue(analyse.get(10, TimeUnit.SECONDS).contains("10450"));

		edt(view.getButtonSynchroniser()::doClick);
		// Synchronising creates element 10450 with April as its start month; a second analysis
		// then reports all elements as "connus".
		assertEquals(MOIS, sqlValue("SELECT mois_code_debut FROM jefy_paf.kx_element WHERE kelm_id = 10450 AND idelt = '10450'"));
		analyse = answer("OK");
		edt(view.getButtonAnalyser()::doClick);
		assertTrue(analyse.get(10, TimeUnit.SECONDS).contains("connus"));

		// Code filter "1045" leaves element 10450 alone; the two check boxes are then toggled in
		// turn, and the row count must go 1, 0, 1.
		edt(() -> view.getCodeFinder().setText("1045"));
		assertEquals(1, view.getMyEOTable().getRowCount());
		edt(view.getTemHistorise()::doClick);
		assertEquals(0, view.getMyEOTable().getRowCount());
		edt(view.getTemValide()::doClick);
		assertEquals(1, view.getMyEOTable().getRowCount());
	}

	@Test
	public void d_kxElementAjouterModifierSupprimer() throws Exception {
		KxElementsView view = KxElementsCtrl.sharedInstance().getView();
		SaisieKxElementsView saisie = SaisieKxElementsCtrl.sharedInstance();
		// The "1040" filter keeps the element created here in the list once saved.
		edt(() -> view.getCodeFinder().setText("1040"));
		ouvrir(view.getButtonAdd(), saisie);
		// A new element starts with the current month as yyyyMM in its start field.
		assertEquals(java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")), saisie.getMoisDebut().getText());
		saisie.getTfCode().setText("10401");
		saisie.getTfLibelle().setText("PRIME G04");
		assertEquals(3, saisie.getNature().getItemCount());
		saisie.getNature().setSelectedIndex(2);
		saisie.getMoisDebut().setText(String.valueOf(MOIS));
		// Month 13 gives an invalid month code. The refusal names it and the dialog stays open;
		// month 12 is then accepted.
		saisie.getMoisFin().setText(String.valueOf(ANNEE * 100 + 13));
		Future<String> refus = answer("OK");
		edt(saisie.getButtonValider()::doClick);
		assertTrue(refus.get(10, TimeUnit.SECONDS).contains(String.valueOf(ANNEE * 100 + 13)));
		assertTrue(saisie.isShowing());
		saisie.getMoisFin().setText(String.valueOf(ANNEE * 100 + 12));
		// Budget choice 2 and caisse choice 1 are stored as category IND and caisse URSSAF, and
		// are listed as "Primes et indemnités" with nature P.
		saisie.getBudget().setSelectedIndex(2);
		saisie.getCaisse().setSelectedIndex(1);
		fermer(saisie.getButtonValider(), saisie);
		assertEquals(ANNEE * 100 + 12, sqlValue("SELECT mois_code_fin FROM jefy_paf.kx_element WHERE idelt = '10401' AND mois_code_debut = ?", MOIS));
		assertEquals("IND URSSAF", sqlValue("SELECT c_categorie || ' ' || c_caisse FROM jefy_paf.kx_element WHERE idelt = '10401'"));
		ZEOTable table = view.getMyEOTable();
		assertEquals("Primes et indemnités", table.getValueAt(row(table, "idelt", "10401"), table.getColumnModel().getColumnIndex("Budget")));
		assertEquals("P", table.getValueAt(row(table, "idelt", "10401"), table.getColumnModel().getColumnIndex("Nat")));
		// Budget filter 1 hides the element, budget 2 with caisse 1 shows it, and caisse 2 hides
		// it again. Both filters are then reset to their first entry so that select() can find the
		// row.
		edt(() -> view.getBudget().setSelectedIndex(1));
		assertEquals(-1, row(table, "idelt", "10401"));
		edt(() -> view.getBudget().setSelectedIndex(2));
		edt(() -> view.getCaisse().setSelectedIndex(1));
		assertTrue(row(table, "idelt", "10401") >= 0);
		edt(() -> view.getCaisse().setSelectedIndex(2));
		assertEquals(-1, row(table, "idelt", "10401"));
		edt(() -> view.getCaisse().setSelectedIndex(0));
		edt(() -> view.getBudget().setSelectedIndex(0));

		select(view.getMyEOTable(), "idelt", "10401");
		ouvrir(view.getButtonUpdate(), saisie);
		assertEquals("PRIME G04", saisie.getTfLibelle().getText());
		saisie.getTfLibelle().setText("PRIME G04 MODIFIEE");
		// Clearing the end month on update stores NULL as mois_code_fin.
		saisie.getMoisFin().setText("");
		fermer(saisie.getButtonValider(), saisie);
		assertEquals("PRIME G04 MODIFIEE", sqlValue("SELECT l_element FROM jefy_paf.kx_element WHERE idelt = '10401' AND mois_code_fin IS NULL"));

		select(view.getMyEOTable(), "idelt", "10401");
		Future<String> confirmation = answer("OUI");
		// The delete confirmation must contain "Supprimer"; after OUI no row is left for code
		// 10401.
		edt(view.getButtonDelete()::doClick);
		assertTrue(confirmation.get(10, TimeUnit.SECONDS).contains("Supprimer"));
		assertNull(sqlValue("SELECT kelm_id FROM jefy_paf.kx_element WHERE idelt = '10401'"));
	}

	@Test
	public void e_analyseDeLaBaseTroisControlesEtImpression() throws Exception {
		edt(menu("Analyse de la base")::doClick);
		AnalyseBaseView view = AnalyseBaseCtrl.sharedInstance().getView();
		assertTrue(view.isShowing());
		// The console is cleared so that it holds only the output of the three controls run next.
		edt(() -> view.getConsole().setText(""));
		edt(view.getButtonAnalyseBudget()::doClick);
		edt(view.getButtonControleAgentsKx()::doClick);
		edt(view.getButtonControleCoutKx()::doClick);
		String console = view.getConsole().getText();
		// Both seeded pay agents lack a budget line. Only LEROY is missing from the KX, and DURAND
		// is reported with costs 1000 and 3000.
		assertTrue(console, console.contains("Sans ligne budgétaire : BS10401") && console.contains("Sans ligne budgétaire : BS10402"));
		assertTrue(console, console.contains("Agent de la paye absent du KX : BS10402") && !console.contains("Agent KX absent de la paye"));
		assertTrue(console, console.contains("Coût agent / coût KX différents : BS10401 / DURAND / 1000 / 3000"));
		File fichier = new File(app.directoryImpression(), "AnalyseBase_" + MOIS + ".txt");
		// Removing any old file first makes the read below see only the new print, whose content
		// must equal the console text in UTF-8.
		fichier.delete();
		edt(view.getButtonPrintAnalyse()::doClick);
		assertEquals(console, new String(Files.readAllBytes(fichier.toPath()), "UTF-8"));
	}

	@Test
	public void r_parametreVraiForTheListedValuesOnly() throws Exception {
		// The GRHUM check is case-sensitive: "OUI" counts as true, "oui" and a missing key count
		// as false.
		sql("INSERT INTO grhum.grhum_parametres (param_ordre, param_key, param_value) VALUES (10401, 'G04.oui', 'OUI'), (10402, 'G04.min', 'oui')");
		// For paf parameters of the current year, '1' counts as true and a NULL value as false.
		sql("INSERT INTO jefy_paf.paf_parametres (par_ordre, exe_ordre, par_key, par_value) VALUES (10401, ?, 'G04_UN', '1'), (10402, ?, 'G04_VIDE', NULL)", ANNEE, ANNEE);
		assertTrue(EOGrhumParametres.isParametreVrai(edc(), "G04.oui"));
		assertFalse(EOGrhumParametres.isParametreVrai(edc(), "G04.min"));
		assertFalse(EOGrhumParametres.isParametreVrai(edc(), "G04.absent"));
		assertTrue(EOPafParametres.findParametre(edc(), "G04_UN", app.getExerciceCourant()).isParametreVrai());
		assertFalse(EOPafParametres.findParametre(edc(), "G04_VIDE", app.getExerciceCourant()).isParametreVrai());
	}
}
