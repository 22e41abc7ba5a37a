/*
 * Drives the budget window's Liquidation, Fichier SIFAC and Outils tabs on a single month. The
 * tests run in name order, so each one starts from the state the earlier ones left. Setup gives
 * two August agents a budget line and prepares the bordereaux; a_ then liquidates the month. The
 * later tests open dialogs, print, write the SIFAC file and run the tools on that liquidated
 * month. Static fields carry the budget controller, the Liquidation view and the pending click of
 * the last dialog opened, and the helpers read private fields by reflection and poll for modal
 * dialogs opened off the test thread.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.webobjects.foundation.NSMutableArray;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.gui.AgentsView;
import org.zalmerix.kaki.client.gui.DepensesExtourneView;
import org.zalmerix.kaki.client.gui.ParamSifacView;
import org.zalmerix.kaki.client.gui.budget.FichierSifacView;
import org.zalmerix.kaki.client.gui.budget.DetailEngagementView;
import org.zalmerix.kaki.client.gui.budget.LiquiderPayeView;
import org.zalmerix.kaki.client.gui.budget.OutilsBudgetView;
import org.zalmerix.kaki.client.gui.select.EnveloppesSelectView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * The Liquidation, Fichier SIFAC and Outils tabs of the budget window in August, synchronised,
 * given budget lines and its bordereaux prepared.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiquidationTest extends KakiTestCase {

	/**
	 * Month code as moisCode holds it: the year times 100 plus 8, so the last two digits are 08.
	 */
	private static final int MOIS = ANNEE * 100 + 8;
	private static BudgetCtrl budget;
	private static LiquiderPayeView liquidation;
	/**
	 * Future of the last click ouvrir ran off the test thread; f_ waits on it so the dialog's
	 * Valider handler has finished before the database is read.
	 */
	private static Future<?> enCours;

	/**
	 * Runs once before all tests, and its order matters: agents exist before the import, their
	 * budget lines exist before preparation, and both budget month lists point at August before
	 * the bordereaux are prepared.
	 */
	@BeforeClass
	public static void moisPrepare() throws Exception {
		// The two amounts, 3000 and 2000, make the 5000 that the bordereau, expense and writing
		// totals are checked against later.
		kxAgent(ANNEE, 8, "G08", "BS6501", "LIQUIDE", "Paul", "1800175006501", 3000);
		kxAgent(ANNEE, 8, "G08", "BS6502", "SIFAC", "Rose", "2800175006502", 2000);
		budgetReferences(6501, "UB65", "CR65");
		AgentsCtrl agents = AgentsCtrl.sharedInstance();
		select((JComboBox) field(AgentsView.class, agents, "listeMois"));
		// Set up before the import click and waited on after it for at most 10 seconds, so the
		// budget-line insert below only runs once that exchange is over.
		Future<String> synchro = answer("OUI");
		((AbstractButton) field(AgentsView.class, agents, "buttonImport")).doClick();
		synchro.get(10, TimeUnit.SECONDS);
		// One line per agent at quotité 100, all on the 6501 references; pagl_id is page_id +
		// 6500, so each agent's line gets its own id.
		sql("INSERT INTO jefy_paf.paf_agent_lbud (pagl_id, page_id, org_id, tcd_ordre, lolf_id, pagl_quotite) SELECT page_id + 6500, page_id, 6501, 6501, 6501, 100"
				+ " FROM jefy_paf.paf_agent WHERE id_bs IN ('BS6501', 'BS6502')");
		budget = BudgetCtrl.sharedInstance();
		// Both the start and the end month lists are set to August, so preparation covers that one
		// month.
		select(budget.getView().getListeMois());
		select(budget.getView().getListeMoisFin());
		answer("Oui");
		Future<String> prepares = answer("OK");
		budget.getCtrlBordereaux().preparerBordereaux();
		// The message itself is the failure text, so a failed check shows what the application
		// answered.
		assertTrue(prepares.get(10, TimeUnit.SECONDS), prepares.get().contains("préparés"));
		// The tab title carries a trailing space and must be given exactly so.
		liquidation = (LiquiderPayeView) tab("Liquidation ");
	}

	/**
	 * Liquidates the month prepared in setup. The 3000 + 2000 = 5000 appears as the bordereau
	 * amount before and as the expense amount after. The step's state becomes LIQUIDEE, and both
	 * Liquider and the agents' import button end up disabled.
	 */
	@Test
	public void a_liquiderSetsTheMonthLiquidated() throws Exception {
		assertEquals(CocktailFormats.FORMAT_DECIMAL.format(new BigDecimal(5000)) + "  €", liquidation.getTfMontantBordereau().getText());
		assertTrue(liquidation.getButtonLiquider().isEnabled());
		Future<String> fin = answer("OK");
		liquidation.getButtonLiquider().doClick();
		assertTrue(fin.get(10, TimeUnit.SECONDS), fin.get().contains("liquidée"));
		assertEquals("LIQUIDEE", sqlValue("SELECT pae_etat FROM jefy_paf.paf_etape WHERE mois_code = ?", MOIS));
		assertFalse(liquidation.getButtonLiquider().isEnabled());
		assertEquals(CocktailFormats.FORMAT_DECIMAL.format(new BigDecimal(5000)) + "  €", liquidation.getTfMontantDepenses().getText());
		assertFalse(((AbstractButton) field(AgentsView.class, AgentsCtrl.sharedInstance(), "buttonImport")).isEnabled());
	}

	/**
	 * Depends on a_ having liquidated the month. The old PDF is deleted first, so its existence
	 * proves this click wrote it. Reading it as ISO-8859-1 is only to search its bytes for the UB
	 * code.
	 */
	@Test
	public void b_printWritesTheLiquidationSummary() throws Exception {
		File pdf = new File(app.directoryImpression(), "Bordereau_liquidation_" + budget.getCurrentMois().moisComplet() + ".pdf");
		pdf.delete();
		liquidation.getBtnPrintBordreau().doClick();
		assertTrue(pdf.exists());
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("UB65"));
	}

	/**
	 * Leaves 800 outstanding on the month's engagements and credits 20000 to the line. The
	 * expected 15000 available equals 20000 less the 5000 liquidated. Solder must bring the
	 * remainder to zero both on screen and in the table.
	 */
	@Test
	public void c_detailEngagementSoldes() throws Exception {
		sql("UPDATE jefy_depense.engage_budget SET eng_montant_budgetaire_reste = 800 WHERE mois_code = ?", MOIS);
		sql("INSERT INTO jefy_depense.budget_credit (bcr_id, exe_ordre, org_id, tcd_ordre, bcr_montant) VALUES (6501, ?, 6501, 6501, 20000)", ANNEE);
		// Row 0 is the engagement the detail dialog opens on.
		liquidation.getMyEOTable().setRowSelectionInterval(0, 0);
		DetailEngagementView detail = (DetailEngagementView) ouvrir(liquidation.getBtnDetailEngagement());
		try {
			assertEquals(CocktailFormats.FORMAT_DECIMAL.format(new BigDecimal(15000)) + " €", detail.getTfDisponible().getText());
			assertEquals(CocktailFormats.FORMAT_DECIMAL.format(new BigDecimal(800)) + " €", detail.getTfReste().getText());
			detail.getButtonSolder().doClick();
			assertEquals(CocktailFormats.FORMAT_DECIMAL.format(BigDecimal.ZERO) + " €", detail.getTfReste().getText());
			assertEquals(0, ((BigDecimal) sqlValue("SELECT eng_montant_budgetaire_reste FROM jefy_depense.engage_budget WHERE mois_code = ?", MOIS)).signum());
		} finally {
			detail.setVisible(false);
		}
	}

	/**
	 * Adds a 120 expense on the month's engagement, with an extourne row pointing at it, then
	 * deletes it through the dialog. Column 2 of the dialog's table holds the UB code, and after
	 * the OUI confirmation the expense is gone from both the table and the grid.
	 */
	@Test
	public void d_depensesExtourneSupprimer() throws Exception {
		sql("INSERT INTO jefy_depense.depense_budget (dep_id, exe_ordre, eng_id, dep_ttc_saisie) SELECT 6501, ?, eng_id, 120 FROM jefy_depense.engage_budget WHERE mois_code = ?", ANNEE, MOIS);
		sql("INSERT INTO jefy_depense.depense_extourne (dex_id, dep_id, lolf_id) VALUES (6501, 6501, 6501)");
		DepensesExtourneView depenses = (DepensesExtourneView) ouvrir(liquidation.getBtnDepensesExtourne());
		try {
			selectRow(depenses.getMyEOTable(), 2, "UB65");
			Future<String> confirmation = answer("OUI");
			depenses.getBtnSupprimer().doClick();
			confirmation.get(10, TimeUnit.SECONDS);
			assertEquals(null, sqlValue("SELECT dep_id FROM jefy_depense.depense_budget WHERE dep_id = 6501"));
			assertEquals(-1, row(depenses.getMyEOTable(), 2, "UB65"));
		} finally {
			depenses.setVisible(false);
		}
	}

	/**
	 * With an extourne credit row at both UB and CR level, selecting UB65 in the upper table must
	 * narrow the CR table to the single CR65 row.
	 */
	@Test
	public void e_enveloppesShowTheCrsOfTheUb() throws Exception {
		sql("INSERT INTO maracuja.v_extourne_credits_ub (vec_id, exe_ordre, org_id, vec_montant_bud_dispo_reel) VALUES (6501, ?, 6501, 300)", ANNEE);
		sql("INSERT INTO maracuja.v_extourne_credits_cr (vec_id, exe_ordre, org_id, vec_montant_bud_dispo_reel) VALUES (6501, ?, 6501, 300)", ANNEE);
		EnveloppesSelectView enveloppes = (EnveloppesSelectView) ouvrir(liquidation.getBtnEnveloppes());
		try {
			selectRow(enveloppes.getMyEOTableUb(), 1, "UB65");
			assertEquals(1, enveloppes.getMyEOTableCr().getRowCount());
			assertEquals("CR65", enveloppes.getMyEOTableCr().getValueAt(0, 1));
		} finally {
			enveloppes.setVisible(false);
		}
	}

	@Test
	public void f_fichierSifacWithTheLiquidations() throws Exception {
		// Built here rather than taken from the budget window; actualiser loads it before its view
		// is read.
		FichierSifacCtrl sifac = new FichierSifacCtrl(budget);
		sifac.actualiser();
		FichierSifacView view = (FichierSifacView) sifac.getView();
		ParamSifacView param = (ParamSifacView) ouvrir(menu("Paramètres fichier SIFAC"));
		param.getTfCodeEtablissement().setText("ET65");
		param.getTfCodeFournisseur().setText("F65");
		param.getTfPerimetreAnalytique().setText("P65");
		param.getButtonValider().doClick();
		// Waits for the click that opened the parameter dialog, so the values saved by Valider are
		// in the database before they are read.
		enCours.get(10, TimeUnit.SECONDS);
		assertEquals("F65", sqlValue("SELECT pfi_code_fournisseur FROM jefy_paf.param_fichier_integpaie"));
		String home = System.getProperty("user.home");
		File dir = new File(System.getProperty("java.io.tmpdir"), "kaki-sifac-6500");
		dir.mkdirs();
		// user.home points at a temporary folder during the save, so the CSV lands there; the
		// finally block restores it even if the save fails.
		System.setProperty("user.home", dir.getPath());
		try {
			// The save dialog is answered with the look and feel's own Save button text, whatever
			// the locale.
			Future<String> enregistrer = answer(UIManager.getString("FileChooser.saveButtonText"));
			view.getBtnIntegPaie().doClick();
			enregistrer.get(10, TimeUnit.SECONDS);
		} finally {
			System.setProperty("user.home", home);
		}
		// The SIFAC view shows the establishment code that was typed in the other dialog.
		assertEquals("ET65", view.getTfCodeEtablissement().getText());
		File csv = new File(dir, "FICHIER_INTEGPAIE_" + budget.getCurrentMois().moisComplet() + ".csv");
		String texte = new String(Files.readAllBytes(csv.toPath()), "UTF-8");
		// The file content is the failure message. It must open with the establishment code and
		// hold the CR, the 5000 amount as the file formats it, and the supplier code.
		assertTrue(texte, texte.startsWith("ET65") && texte.contains("CR65") && texte.contains("5,000") && texte.contains("F65"));
	}

	/**
	 * On the month a_ liquidated, the Outils tab shows LIQUIDEE and disables a new bordereau.
	 * Re-preparing the details and generating the writings both still run, and the VISA debit
	 * writings must total 5000.00.
	 */
	@Test
	public void g_outilsOnTheLiquidatedMonth() throws Exception {
		OutilsBudgetView outils = (OutilsBudgetView) tab("Outils ");
		assertEquals("LIQUIDEE", outils.getLblEtatPaye().getText());
		assertFalse(outils.getBtnBordereau().isEnabled());
		Future<String> details = answer("OK");
		outils.getBtnRepreparerDetails().doClick();
		assertTrue(details.get(10, TimeUnit.SECONDS), details.get().contains("repréparés"));
		Future<String> ecritures = answer("OK");
		outils.getBtnEcritures().doClick();
		assertTrue(ecritures.get(10, TimeUnit.SECONDS), ecritures.get().contains("terminée"));
		assertEquals(new BigDecimal("5000.00"), sqlValue("SELECT SUM(ecr_mont) FROM jefy_paf.paf_ecritures WHERE mois_code = ? AND ecr_sens = 'D' AND ecr_type = 'VISA'", MOIS));
	}

	/**
	 * Named r_ so it runs last, since it edits the application's shared function list. Without
	 * PAFBUD, a freshly built Liquidation view hides Liquider. The code is put back in finally,
	 * and the view built in setup keeps its button visible.
	 */
	@Test
	public void r_liquiderHiddenWithoutPafbud() throws Exception {
		NSMutableArray<String> fonctions = (NSMutableArray<String>) field(ApplicationClient.class, app, "fonctions");
		fonctions.removeObject("PAFBUD");
		try {
			assertFalse(((LiquiderPayeView) new LiquiderPayeCtrl(budget).getView()).getButtonLiquider().isVisible());
		} finally {
			fonctions.addObject("PAFBUD");
		}
		assertTrue(liquidation.getButtonLiquider().isVisible());
	}

	/** Presses the button that opens a modal dialog from another thread, and gives the dialog once it shows. */
	private static Window ouvrir(final AbstractButton bouton) throws Exception {
		// Kept in enCours so a test can wait for the click to return once its dialog has closed.
		enCours = Executors.newSingleThreadExecutor().submit(new Runnable() {
			public void run() {
				bouton.doClick();
			}
		});
		// Up to 200 checks 50 ms apart, about 10 seconds, with the sleep in the update part
		// running after each pass. The first showing modal JDialog found is returned, whichever
		// button opened it.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal())
					return window;
		throw new IllegalStateException("no dialog");
	}

	/**
	 * Index of the first row whose cell in that column equals value, or -1 if none; value must not
	 * be null.
	 */
	private static int row(JTable table, int column, Object value) {
		for (int i = 0; i < table.getRowCount(); i++)
			if (value.equals(table.getValueAt(i, column)))
				return i;
		return -1;
	}

	/**
	 * Fails the test when the value is absent, otherwise selects that one row.
	 */
	private static void selectRow(JTable table, int column, Object value) {
		int i = row(table, column, value);
		assertTrue(i >= 0);
		table.setRowSelectionInterval(i, i);
	}

	/**
	 * indexOfTab gives -1 for an unknown title, which makes getComponentAt throw.
	 */
	private static Component tab(String titre) {
		return budget.getView().getOnglets().getComponentAt(budget.getView().getOnglets().indexOfTab(titre));
	}

	/**
	 * Each item whose code is MOIS is selected in turn, so the last match wins; the assertion
	 * fails when none matched.
	 */
	private static void select(JComboBox mois) {
		for (int i = 0; i < mois.getItemCount(); i++)
			if (((EOMois) mois.getItemAt(i)).moisCode().intValue() == MOIS)
				mois.setSelectedIndex(i);
		assertEquals(MOIS, ((EOMois) mois.getSelectedItem()).moisCode().intValue());
	}

	/**
	 * getDeclaredField finds only fields declared in type itself, not inherited ones;
	 * setAccessible lets private ones be read.
	 */
	private static Object field(Class<?> type, Object target, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
