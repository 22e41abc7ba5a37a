/*
 * Exercises manual ORVs against a 1000.00 expense that setup inserts with its engagement, invoice,
 * planco line and a VISE mandate, all numbered 8001. The tests run in name order and share the
 * creation and consultation views of one window. a_ reverses 250.50, b_ and c_ read and print it,
 * d_ checks the amount dialog's refusal and cancel paths before reversing the remaining 749.50,
 * and e_ deletes both ORVs. The reverse button blocks on its amount dialog, so presser clicks it
 * off the test thread, dialogueMontant polls for the dialog, and valider fills it on the event
 * thread.
 */
package org.zalmerix.kaki.client.budget.orv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.gui.OrvsManuelsConsultationView;
import org.zalmerix.kaki.client.gui.OrvsManuelsCreationView;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.utilities.AskForValeurView;

/**
 * Manual ORVs on an expense of the test's own (1000.00, engagement 8001, mandate 8001), through
 * the window the Budget menu opens: reverse, consult, print, delete; and the rules of the amount
 * typed.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrvsManuelsTest extends KakiTestCase {

	private static OrvsManuelsCtrl orvs;
	private static OrvsManuelsCreationView creation;
	private static OrvsManuelsConsultationView consultation;

	/**
	 * The engagement is on month ANNEE * 100 + 6, and both views are filtered on engagement 8001,
	 * so each search finds only this expense.
	 */
	@BeforeClass
	public static void depenseDuMois() throws Exception {
		budgetReferences(8001, "UB8", "CR8");
		sql("INSERT INTO jefy_depense.engage_budget (eng_id, exe_ordre, org_id, tcd_ordre, mois_code, eng_numero, eng_libelle) VALUES (8001, ?, 8001, 8001, ?, 8001, ?)", ANNEE, ANNEE * 100 + 6, "PAF 06/" + ANNEE);
		sql("INSERT INTO jefy_depense.depense_papier (dpp_id, dpp_numero_facture, dpp_date_saisie) VALUES (8001, 'PAF8001', ?)", java.sql.Date.valueOf(ANNEE + "-06-30"));
		sql("INSERT INTO jefy_depense.depense_budget (dep_id, exe_ordre, eng_id, dpp_id, dep_ttc_saisie, utl_ordre) VALUES (8001, ?, 8001, 8001, 1000.00, 1)", ANNEE);
		sql("INSERT INTO jefy_depense.depense_ctrl_planco (dpco_id, dep_id, pco_num) VALUES (8001, 8001, '64118')");
		sql("INSERT INTO maracuja.mandat (man_id, exe_ordre, dep_id, man_numero, pco_num, bor_num, man_ttc, man_etat) VALUES (8001, ?, 8001, 8001, '64118', 8001, 1000.00, 'VISE')", ANNEE);
		orvs = OrvsManuelsCtrl.sharedInstance(edc());
		orvs.open();
		creation = (OrvsManuelsCreationView) OrvsManuelsCreationCtrl.sharedInstance().getView();
		consultation = (OrvsManuelsConsultationView) OrvsManuelsConsultationCtrl.sharedInstance().getView();
		// The creation view must open on the test's exercice.
		assertEquals(ANNEE, ((EOExercice) creation.getListeExcercices().getSelectedItem()).exeExercice().intValue());
		creation.getTfFiltreEngagement().setText("8001");
		consultation.getTfFiltreEngagement().setText("8001");
	}

	/**
	 * The amount dialog proposes the full 1000.00 and names the invoice. Typing 250,5 with a comma
	 * stores 250.50 and creates a reversal expense of -250.50 on the same account, 64118. It
	 * leaves 1000.00 − 250.50 = 749.50 in column 4 of the expense row.
	 */
	@Test
	public void a_reverserCreatesTheOrvOfTheAmountTyped() throws Exception {
		creation.getButtonFind().doClick();
		assertEquals(1, creation.getMyEOTableDepense().getRowCount());
		creation.getMyEOTableDepense().setRowSelectionInterval(0, 0);
		Future<?> reverser = presser(creation.getButtonReverser());
		AskForValeurView montant = dialogueMontant();
		assertTrue(montant.getTfPrompt().getText().contains("PAF8001"));
		assertEquals("1000.00", montant.getTfValeur().getText());
		valider(montant, "250,5");
		// Waits for the background click to return after the dialog closed, before the database is
		// read.
		reverser.get(10, TimeUnit.SECONDS);
		assertEquals(new BigDecimal("250.50"), sqlValue("SELECT prm_montant FROM jefy_paf.paf_reversement_manuel WHERE dep_id_initiale = 8001"));
		assertEquals(new BigDecimal("-250.50"), sqlValue("SELECT r.dep_ttc_saisie FROM jefy_paf.paf_reversement_manuel p JOIN jefy_depense.depense_budget r ON r.dep_id = p.dep_id_reversement WHERE p.dep_id_initiale = 8001"));
		assertEquals("64118", sqlValue("SELECT c.pco_num FROM jefy_paf.paf_reversement_manuel p JOIN jefy_depense.depense_ctrl_planco c ON c.dep_id = p.dep_id_reversement WHERE p.dep_id_initiale = 8001"));
		assertEquals(1, creation.getMyEOTableDepense().getRowCount());
		assertEquals("749.50", creation.getMyEOTableDepense().getValueAt(0, 4).toString());
	}

	/**
	 * Relies on a_: tab 1 lists the single ORV by its invoice and, once it is selected, mandate
	 * 8001 of 1000.00 below it.
	 */
	@Test
	public void b_consultationShowsTheOrvAndTheMandate() throws Exception {
		onglet(1);
		assertEquals(1, consultation.getMyEOTableDepense().getRowCount());
		assertEquals("PAF8001", consultation.getMyEOTableDepense().getValueAt(0, 1));
		// Read on the event thread, which is also painting the table, as a user's screen reads it.
		final String[] dateRev = new String[1];
		EventQueue.invokeAndWait(() -> dateRev[0] = ((JLabel) consultation.getMyEOTableDepense().prepareRenderer(consultation.getMyEOTableDepense().getCellRenderer(0, 2), 0, 2)).getText());
		// The reversal date column must show today as dd/MM/yyyy.
		assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), dateRev[0]);
		consultation.getMyEOTableDepense().setRowSelectionInterval(0, 0);
		assertEquals(1, consultation.getMyEOTableMandat().getRowCount());
		assertEquals(8001, ((Number) consultation.getMyEOTableMandat().getValueAt(0, 0)).intValue());
		// Read through the renderer, so the check is on the text displayed, not the model value.
		assertEquals("1000.00", ((JLabel) consultation.getMyEOTableMandat().prepareRenderer(consultation.getMyEOTableMandat().getCellRenderer(0, 4), 0, 4)).getText());
	}

	/**
	 * The old PDF is deleted first, so its existence proves this click wrote it. The ISO-8859-1
	 * read is only to search the bytes for the invoice number.
	 */
	@Test
	public void c_imprimerWritesThePdf() throws Exception {
		File pdf = new File(app.directoryImpression(), "ReversementsManuels_" + ANNEE + ".pdf");
		pdf.delete();
		consultation.getBtnImprimer().doClick();
		assertTrue(pdf.exists());
		assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("PAF8001"));
	}

	/**
	 * An empty amount raises an error and leaves the dialog open; Annuler then creates nothing, so
	 * the count stays at 1. On the second try the proposed default is the rest, 749.50. Keeping it
	 * brings the total to 250.50 + 749.50 = 1000.00 and the rest shown to 0.00.
	 */
	@Test
	public void d_amountEmptyRefusedCancelledThenTheRestByDefault() throws Exception {
		onglet(0);
		creation.getMyEOTableDepense().setRowSelectionInterval(0, 0);
		Future<?> reverser = presser(creation.getButtonReverser());
		AskForValeurView montant = dialogueMontant();
		Future<String> refus = answer("OK");
		valider(montant, "");
		assertTrue(refus.get(10, TimeUnit.SECONDS).contains("Erreur de saisie du montant"));
		// The dialog still showing proves the empty value was refused rather than the dialog
		// closed.
		assertTrue(montant.isShowing());
		montant.getButtonAnnuler().doClick();
		reverser.get(10, TimeUnit.SECONDS);
		assertEquals(1L, ((Number) sqlValue("SELECT COUNT(*) FROM jefy_paf.paf_reversement_manuel WHERE dep_id_initiale = 8001")).longValue());

		creation.getMyEOTableDepense().setRowSelectionInterval(0, 0);
		reverser = presser(creation.getButtonReverser());
		montant = dialogueMontant();
		assertEquals("749.50", montant.getTfValeur().getText());
		valider(montant, null);
		reverser.get(10, TimeUnit.SECONDS);
		assertEquals(new BigDecimal("1000.00"), sqlValue("SELECT SUM(prm_montant) FROM jefy_paf.paf_reversement_manuel WHERE dep_id_initiale = 8001"));
		assertEquals("0.00", creation.getMyEOTableDepense().getValueAt(0, 4).toString());
	}

	/**
	 * Both ORVs are selected as rows 0 to 1 and deleted after the OUI confirmation. The manual
	 * reversal rows go, and of the expenses on engagement 8001 only the original one is left.
	 */
	@Test
	public void e_supprimerRemovesTheOrvs() throws Exception {
		onglet(1);
		assertEquals(2, consultation.getMyEOTableDepense().getRowCount());
		consultation.getMyEOTableDepense().setRowSelectionInterval(0, 1);
		Future<String> confirmation = answer("OUI");
		consultation.getBtnSupprimer().doClick();
		assertTrue(confirmation.get(10, TimeUnit.SECONDS).contains("Supprimer"));
		assertEquals(0, consultation.getMyEOTableDepense().getRowCount());
		assertNull(sqlValue("SELECT prm_id FROM jefy_paf.paf_reversement_manuel WHERE dep_id_initiale = 8001"));
		assertEquals(1L, ((Number) sqlValue("SELECT COUNT(*) FROM jefy_depense.depense_budget WHERE eng_id = 8001")).longValue());
	}

	/**
	 * The creation view sits in tab 0 and the consultation view in tab 1 of the same tabbed pane.
	 */
	private static void onglet(int index) {
		((JTabbedPane) creation.getParent()).setSelectedIndex(index);
	}

	/** Presses the button out of the test's thread, since the dialog it opens blocks. */
	private static Future<?> presser(final JButton bouton) {
		// A fresh single-thread executor for each press; the Future ends when doClick returns.
		return Executors.newSingleThreadExecutor().submit(new Runnable() {
			public void run() {
				bouton.doClick();
			}
		});
	}

	/**
	 * Up to 400 checks 50 ms apart, about 20 seconds, returning the first showing
	 * AskForValeurView.
	 */
	private static AskForValeurView dialogueMontant() throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			for (Window window : Window.getWindows())
				if (window instanceof AskForValeurView && window.isShowing())
					return (AskForValeurView) window;
			Thread.sleep(50);
		}
		throw new IllegalStateException("no amount dialog");
	}

	/** Types the text (null: the default is kept) and presses Valider. */
	private static void valider(final AskForValeurView montant, final String texte) {
		// invokeLater rather than invokeAndWait, because Valider may open an error message that
		// blocks, and the test thread must stay free to answer it, as d_ does.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				if (texte != null)
					montant.getTfValeur().setText(texte);
				montant.getButtonValider().doClick();
			}
		});
	}
}
