/*
 * Checks the budget window's tabs for September of the current year, on slips of three agents
 * written by this class in a month cleaned and synchronised through ServerProxy. Tests run in name
 * order and depend on each other. The first finds the chain stopped because one agent lacks a
 * budget line, the second adds it and prepares the bordereaux, and later tabs work on what those
 * produced. Buttons are pressed from the test thread, while press() and confirm() answer the modal
 * confirmation and result dialogs from other threads.
 */
package org.zalmerix.kaki.client.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.webobjects.foundation.NSMutableDictionary;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.budget.EcrituresView;
import org.zalmerix.kaki.client.gui.budget.LiquidatView;
import org.zalmerix.kaki.client.gui.budget.PiecesMandatsView;
import org.zalmerix.kaki.client.gui.budget.ReversementsView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * The tabs Bordereaux, Reversements, Ecritures and Pièces mandats of the budget window on a
 * synchronised month of the test's own agents and budget lines; and the chain's rule.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BudgetTest extends KakiTestCase {

	/**
	 * September's mois_code: the year times 100 plus 9.
	 */
	private static final int MOIS = ANNEE * 100 + 9;
	/**
	 * The budget window's controller; setup sets its month lists once for all tests.
	 */
	private static BudgetCtrl budget;

	@BeforeClass
	public static void moisSynchronise() throws Exception {
		// ROUX's -500 is the negative slip the Reversements tab treats. The net of the three slips
		// is 3000 + 2000 - 500 = 4500.
		kxAgent(ANNEE, 9, "G09", "BS6001", "DURAND", "Paul", "1800175006001", 3000);
		kxAgent(ANNEE, 9, "G09", "BS6002", "LEROY", "Marie", "2800175006002", 2000);
		kxAgent(ANNEE, 9, "G09", "BS6003", "ROUX", "Luc", "1800175006003", -500);
		budgetReferences(6001, "UB60", "CR60");
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(MOIS, "moisCode");
		parametres.setObjectForKey(ANNEE, "exercice");
		parametres.setObjectForKey(9, "mois");
		parametres.setObjectForKey("G09", "codeGestion");
		// Each server step returns the string OK on success, and setup stops at the first that
		// does not.
		assertEquals("OK", ServerProxy.cleanBasePaf(edc(), parametres));
		assertEquals("OK", ServerProxy.synchroniserCodesGestion(edc(), null));
		assertEquals("OK", ServerProxy.synchroniserKxGestion(edc(), parametres));
		assertEquals("OK", ServerProxy.synchroniserIndividus(edc(), parametres));
		// BS6001 and BS6003 each get all their pay on one line. BS6002 gets none yet, which makes
		// the first test's chain stop.
		ligneBudgetaire(6001, "BS6001", 100);
		ligneBudgetaire(6003, "BS6003", 100);
		// BS6002 gets its budget lines after the chain's rule.
		budget = BudgetCtrl.sharedInstance();
		// The same month is chosen as start and end, so the tabs cover September alone.
		for (int i = 0; i < budget.getView().getListeMois().getItemCount(); i++)
			if (((EOMois) budget.getView().getListeMois().getItemAt(i)).moisCode().intValue() == MOIS) {
				budget.getView().getListeMois().setSelectedIndex(i);
				budget.getView().getListeMoisFin().setSelectedIndex(i);
			}
		assertEquals(MOIS, budget.getCurrentMois().moisCode().intValue());
	}

	private static void ligneBudgetaire(int id, String idBs, int quotite) throws Exception {
		// Organ, credit type and action are all the 6001 references from setup. quotite is the
		// share of pay on this line, 60 and 40 together making 100 for BS6002.
		sql("INSERT INTO jefy_paf.paf_agent_lbud (pagl_id, page_id, org_id, tcd_ordre, lolf_id, pagl_quotite) VALUES (?, (SELECT page_id FROM jefy_paf.paf_agent WHERE id_bs = ?), 6001, 6001, 6001, ?)",
				id, idBs, quotite);
	}

	private static LiquidatView bordereaux() {
		return budget.getCtrlBordereaux().getView();
	}

	private static Object tab(int index) {
		return budget.getView().getOnglets().getComponentAt(index);
	}

	/**
	 * Answers the next confirmation once it has settled: a JOptionPane answered before its dialog's
	 * "shown" event is handled forgets the answer and returns as closed.
	 */
	private static Future<String> confirm(final String button) {
		// A fresh single thread per call, so a confirmation never waits behind another task. It
		// polls up to 600 times 50 ms for a modal, waits 300 ms, then runs an empty task on the
		// event thread. That way events queued before it, the dialog's shown event among them, are
		// handled before answer() presses.
		return Executors.newSingleThreadExecutor().submit(new Callable<String>() {
			public String call() throws Exception {
				for (int i = 0; i < 600 && !modalShowing(); i++)
					Thread.sleep(50);
				Thread.sleep(300);
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
					}
				});
				return answer(button).get(30, TimeUnit.SECONDS);
			}
		});
	}

	private static boolean modalShowing() {
		for (Window window : Window.getWindows())
			if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal())
				return true;
		return false;
	}

	/** Presses the button, answering the confirmation (when asked) then the result dialog; gives the result's text. */
	private static String press(JButton button, String confirmation) throws Exception {
		final Future<String> confirmed = confirmation == null ? null : confirm(confirmation);
		// The result's dialog is awaited from the confirmation on, however long the machine takes to show it.
		Future<String> result = confirmed == null ? answer("OK") : Executors.newSingleThreadExecutor().submit(new Callable<String>() {
			public String call() throws Exception {
				confirmed.get(30, TimeUnit.SECONDS);
				return answer("OK").get(30, TimeUnit.SECONDS);
			}
		});
		button.doClick();
		return result.get(60, TimeUnit.SECONDS);
	}

	private static Number count(String table) throws Exception {
		// Rows of that jefy_paf table for September only.
		return (Number) sqlValue("SELECT COUNT(*) FROM jefy_paf." + table + " WHERE mois_code = ?", MOIS);
	}

	@Test
	public void a_chainStopsAtTheFirstAnswerNotOk() throws Exception {
		// With BS6002 lacking a budget line, the chain answers with a warning and writes neither
		// liquidations nor a bordereau amount.
		String message = press(bordereaux().getButtonPreparer(), "Oui");
		assertTrue(message, message.contains("vérifiez les lignes budgétaires"));
		assertEquals(0, count("paf_liquidations").intValue());
		assertEquals(0, ((Number) sqlValue("SELECT mt_bordereau FROM jefy_paf.paf_etape WHERE mois_code = ?", MOIS)).intValue());
	}

	@Test
	public void b_preparerBordereauxMakesBordereauxAndLiquidations() throws Exception {
		// BS6002's 2000 is split 60/40 over two lines, giving 4 bordereau rows: one each for
		// BS6001 and BS6003, and two for BS6002.
		ligneBudgetaire(6002, "BS6002", 60);
		ligneBudgetaire(6004, "BS6002", 40);
		assertTrue(press(bordereaux().getButtonPreparer(), "Oui").contains("sont préparés"));
		assertEquals(4, bordereaux().getMyEOTable().getRowCount());
		assertEquals("4 Lignes", bordereaux().getTfCountRows().getText());
		// 3000 + 2000 - 500 gives 4 500,00, formatted with grouped thousands and a decimal comma.
		assertTrue(bordereaux().getTfTotal().getText(), bordereaux().getTfTotal().getText().startsWith("4 500,00"));
		// 60 % of 2000 is 1200 and 40 % is 800, so the filter below 1500 picks one line, and it
		// must be the 1200 one.
		assertEquals(1200, ((Number) sqlValue("SELECT bl_brut FROM jefy_paf.paf_bdx_liquidatifs bl JOIN jefy_paf.paf_agent pa ON pa.page_id = bl.page_id"
				+ " WHERE pa.id_bs = 'BS6002' AND bl.bl_brut < 1500")).intValue());
		assertEquals(4500, ((Number) sqlValue("SELECT SUM(liq_montant) FROM jefy_paf.paf_liquidations WHERE mois_code = ?", MOIS)).intValue());
	}

	@Test
	public void c_finderNarrowsAndPrintWritesThePdf() throws Exception {
		// The name filter ignores case: leroy finds LEROY's two lines, and clearing it brings back
		// all four.
		bordereaux().getTfFiltreNom().setText("leroy");
		bordereaux().getBtnRechercher().doClick();
		assertEquals(2, bordereaux().getMyEOTable().getRowCount());
		bordereaux().getTfFiltreNom().setText("");
		bordereaux().getBtnRechercher().doClick();
		assertEquals(4, bordereaux().getMyEOTable().getRowCount());

		// Deleted first, so exists() proves this click wrote it. The PDF bytes read as ISO-8859-1
		// must carry the name as plain text.
		File pdf = new File(app.directoryImpression(), "Bordereaux_" + budget.getCurrentMois().moisComplet() + ".pdf");
		pdf.delete();
		bordereaux().getButtonImprimer().doClick();
		assertTrue(pdf.exists());
		assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("LEROY"));
		assertTrue(exporter(bordereaux().getButtonExporter(), "export_bordereaux").contains("LEROY"));
	}

	@Test
	public void d_reversementsTraiterThenSupprimer() throws Exception {
		ReversementsView view = (ReversementsView) tab(1);
		// Traiter asks no confirmation, and only ROUX's -500 slip becomes a reversement.
		assertTrue(press(view.getButtonTraiter(), null).contains("traités"));
		assertEquals(1, view.getMyEOTable().getRowCount());
		assertTrue(view.getTfTotal().getText(), view.getTfTotal().getText().startsWith("-500,00"));
		view.getMyEOTable().setRowSelectionInterval(0, 0);
		// Supprimer asks to confirm; after Oui the row is gone from both the database and the
		// table.
		Future<String> confirmed = confirm("Oui");
		view.getBtnSupprimer().doClick();
		confirmed.get(10, TimeUnit.SECONDS);
		assertEquals(0, count("paf_reversements").intValue());
		assertEquals(0, view.getMyEOTable().getRowCount());
	}

	@Test
	public void e_ecrituresPreparerListsDebitsAndCredits() throws Exception {
		EcrituresView view = (EcrituresView) tab(2);
		assertTrue(press(view.getButtonPreparer(), null).contains("terminée"));
		// One debit and one credit line, each 4 500,00, so the two totals are equal.
		assertEquals(1, view.getMyEOTableDebit().getRowCount());
		assertEquals(1, view.getMyEOTableCredit().getRowCount());
		assertTrue(view.getTfTotalDebit().getText().startsWith("4 500,00"));
		assertEquals(view.getTfTotalDebit().getText(), view.getTfTotalCredit().getText());
		assertTrue(exporter(view.getButtonExporter(), "export_ecritures").contains("641"));
		// With check45 toggled and 42 in the debit search, one debit row stays. Toggling check64
		// as well leaves none, and the search is then cleared.
		view.getCheck45().doClick();
		view.getTfFindCompteDebit().setText("42");
		assertEquals(1, view.getMyEOTableDebit().getRowCount());
		view.getCheck64().doClick();
		assertEquals(0, view.getMyEOTableDebit().getRowCount());
		view.getTfFindCompteDebit().setText("");
	}

	@Test
	public void f_piecesMandatsPreparerThenFilterByName() throws Exception {
		PiecesMandatsView view = (PiecesMandatsView) tab(3);
		assertTrue(press(view.getButtonPreparer(), null).contains("préparées"));
		// Three pieces totalling 4 500,00; the filter dur keeps DURAND's 3 000,00 alone, and
		// clearing it gives back all three.
		assertEquals(3, view.getMyEOTable().getRowCount());
		assertTrue(view.getTfTotal().getText().startsWith("4 500,00"));
		view.getFiltreNom().setText("dur");
		view.getButtonFind().doClick();
		assertEquals(1, view.getMyEOTable().getRowCount());
		assertTrue(view.getTfTotal().getText().startsWith("3 000,00"));
		view.getFiltreNom().setText("");
		view.getButtonFind().doClick();
		assertEquals(3, view.getMyEOTable().getRowCount());
	}

	/** Presses Exporter and gives the text of the .xls file it wrote. */
	private static String exporter(javax.swing.AbstractButton button, String nom) throws Exception {
		// Files already present are remembered, so only new files with that name prefix are read.
		// The text of every cell on their first sheet is joined with semicolons.
		java.util.List<String> avant = java.util.Arrays.asList(new File(app.directoryImpression()).list());
		button.doClick();
		StringBuilder texte = new StringBuilder();
		for (File file : new File(app.directoryImpression()).listFiles())
			if (file.getName().startsWith(nom) && !avant.contains(file.getName()))
				try (org.apache.poi.hssf.usermodel.HSSFWorkbook classeur = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.FileInputStream(file))) {
					for (org.apache.poi.ss.usermodel.Row row : classeur.getSheetAt(0))
						for (org.apache.poi.ss.usermodel.Cell cell : row)
							texte.append(cell.toString()).append(';');
				}
		return texte.toString();
	}
}
