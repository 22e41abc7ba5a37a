/*
 * Tests the March budget tools of the agent screen: budget lines, the finder, the pay slip window,
 * the KX05 detail and the printed pay slip. The setup creates budget references, two KX agents,
 * and imports the month by confirming the import button. It then inserts by SQL an earlier month
 * of DURAND with one line at quotité 100, and a March agent with no KX record, then refreshes the
 * list. The agent controller and its budget view are static and shared, tests run in name order,
 * and later tests rely on rows left by earlier ones. Each modal dialog is answered by a task on
 * the worker pool, started before the click that opens the dialog.
 */
package org.zalmerix.kaki.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.webobjects.eoapplication.EOApplication;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.agents.AffichageBSCtrl;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.agents.AgentsFinderCtrl;
import org.zalmerix.kaki.client.select.LolfSelectView;
import org.zalmerix.kaki.client.templates.Manager;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.AskForValeurView;

/**
 * The agent's budget lines, the finder, the pay slip window and the KX05 detail in March,
 * and the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgentsBudgetTest extends KakiTestCase {

	private static final int MOIS = ANNEE * 100 + 3;
	/**
	 * Where clause selecting the pay row of BS5001 for a month; the month is bound as the single
	 * parameter (MOIS in every use).
	 */
	private static final String PAGE = " WHERE page_id = (SELECT page_id FROM jefy_paf.paf_agent WHERE id_bs = 'BS5001' AND mois_code = ?)";
	private static final ExecutorService dialogs = Executors.newCachedThreadPool();
	private static AgentsCtrl agents;
	private static AgentsBudgetView budget;

	@BeforeClass
	public static void moisEtLignes() throws Exception {
		// Creates the organ, credit type and action ids that saisie picks: CR5001, 5001 and A5001.
		budgetReferences(5001, "UB5", "CR5001");
		kxAgent(ANNEE, 3, "G03", "BS5001", "DURAND", "Paul", "1800175005001", 2000);
		kxAgent(ANNEE, 3, "G03", "BS5002", "LEROY", "Marc", "1800175005002", 1800);
		agents = AgentsCtrl.sharedInstance();
		budget = (AgentsBudgetView) agents.getCtrlBudget().getView();
		edt(() -> {
			for (int i = 0; i < agents.listeMois.getItemCount(); i++)
				if (((EOMois) agents.listeMois.getItemAt(i)).moisCode().intValue() == MOIS)
					agents.listeMois.setSelectedIndex(i);
		});
		// The import asks for a confirmation; OUI is set up before the click and awaited
		// afterwards.
		Future<String> confirmation = answer("OUI");
		edt(agents.buttonImport::doClick);
		confirmation.get(10, TimeUnit.SECONDS);
		// the same person in an earlier month, with one budget line; an agent of the month without KX
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, no_insee, page_nom) VALUES (5900, 'BS5900', 200003, '1800175005001', 'DURAND')");
		// One budget line at quotité 100 on the earlier month; test d expects the reprise to bring
		// 100 back.
		sql("INSERT INTO jefy_paf.paf_agent_lbud (pagl_id, page_id, org_id, tcd_ordre, lolf_id, pagl_quotite) VALUES (5900, 5900, 5001, 5001, 5001, 100)");
		// ZOLA is in March but has no KX record, which gives the third agent of test f and the KA
		// report of test j.
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, no_insee, no_dossier, code_min, page_nom, page_prenom, code_gestion)"
				+ " VALUES (5901, 'BS5003', ?, '1800175005003', 'D5003', 'MEN', 'ZOLA', 'Emile', 'G99')", MOIS);
		// Refreshes the list so that the rows inserted by SQL appear.
		edt(agents::actualiser);
	}

	@Test
	public void a_budgetLineAddedListedAndDeleted() throws Exception {
		selectAgent("BS5001");
		// The dialog task starts before the click, because the click blocks until the modal entry
		// window closes.
		Future<String> saisie = saisie("100", false);
		edt(budget.getButtonAddLbud()::doClick);
		saisie.get(20, TimeUnit.SECONDS);
		assertEquals(1, budget.getMyEOTable().getRowCount());
		assertEquals(5001, number("SELECT lolf_id FROM jefy_paf.paf_agent_lbud" + PAGE, MOIS));
		edt(() -> budget.getMyEOTable().setRowSelectionInterval(0, 0));
		Future<String> confirmation = answer("OUI");
		edt(budget.getButtonDelLbud()::doClick);
		assertTrue(confirmation.get(10, TimeUnit.SECONDS).contains("supprimer"));
		assertEquals(0, number("SELECT COUNT(*) FROM jefy_paf.paf_agent_lbud" + PAGE, MOIS));
	}

	@Test
	public void b_quotiteOutsideZeroToHundredRefused() throws Exception {
		selectAgent("BS5001");
		// Quotité 150 is refused with "entre 0 et 100". The count stays at zero because test a
		// deleted its line.
		Future<String> saisie = saisie("150", true);
		edt(budget.getButtonAddLbud()::doClick);
		assertTrue(saisie.get(20, TimeUnit.SECONDS).contains("entre 0 et 100"));
		assertEquals(0, number("SELECT COUNT(*) FROM jefy_paf.paf_agent_lbud" + PAGE, MOIS));
	}

	@Test
	public void c_checkBoxSavedOnTheAgent() throws Exception {
		selectAgent("BS5002");
		// A single click on the compta box must store 'N' on BS5002's row.
		edt(budget.getCheckCompta()::doClick);
		assertEquals("N", sqlValue("SELECT tem_compta FROM jefy_paf.paf_agent WHERE id_bs = 'BS5002'"));
	}

	@Test
	public void d_ligneAutomatiqueThenRepriseTakeTheEarlierMonthsLines() throws Exception {
		selectAgent("BS5001");
		edt(budget.getButtonLbudAuto()::doClick);
		assertEquals(1, budget.getMyEOTable().getRowCount());
		// The quotité is lowered to 40 by SQL; the reprise then rewrites it to 100 from the
		// earlier month's line.
		sql("UPDATE jefy_paf.paf_agent_lbud SET pagl_quotite = 40" + PAGE, MOIS);
		edt(budget.getButtonLastLbud()::doClick);
		assertEquals(100, number("SELECT pagl_quotite FROM jefy_paf.paf_agent_lbud" + PAGE, MOIS));
	}

	@Test
	public void e_chargesAPayerWritesTheBsLines() throws Exception {
		selectAgent("BS5001");
		// The three answers are set up in the order the dialogs appear; only the final OK is
		// awaited.
		answer("OUI");
		answer("CLASSIQUE");
		Future<String> ok = answer("OK");
		edt(budget.getButtonChargesAPayer()::doClick);
		ok.get(10, TimeUnit.SECONDS);
		assertEquals(1, number("SELECT COUNT(*) FROM jefy_paf.paf_charges_a_payer" + PAGE, MOIS));
		assertTrue(budget.getTemCap().isSelected());
	}

	@Test
	public void f_finderNarrowsByCodeGestion() throws Exception {
		edt(agents.buttonFind::doClick);
		// The finder starts on all 3 agents; code gestion G03 narrows it to the 2 KX agents,
		// leaving ZOLA (G99) out.
		AgentsFinderCtrl finder = (AgentsFinderCtrl) showing(AgentsFinderCtrl.class);
		assertEquals(3, agents.eodAgents.displayedObjects().count());
		edt(() -> select(finder.popupCodesGestion, "gestion", "G03"));
		edt(finder.buttonFind::doClick);
		assertEquals(2, agents.eodAgents.displayedObjects().count());
		// Resets the popup, hides the finder and refreshes, so later tests see all agents again.
		edt(() -> finder.popupCodesGestion.setSelectedIndex(0));
		finder.setVisible(false);
		edt(agents::actualiser);
	}

	@Test
	public void g_bulletinElementsLbudAndCharges() throws Exception {
		selectAgent("BS5001");
		edt(((AgentsInfosView) agents.getCtrlInfos().getView()).getButtonBS()::doClick);
		AffichageBSView view = (AffichageBSView) AffichageBSCtrl.sharedInstance().getView();
		// The first pay-slip row is the element that gets a budget line and then a charge rate.
		assertEquals("101000", view.getMyEOTable().getValueAt(0, 0));
		edt(() -> view.getMyEOTable().setRowSelectionInterval(0, 0));
		Future<String> saisie = saisie("100", false);
		edt(view.getButtonGetLbud()::doClick);
		saisie.get(20, TimeUnit.SECONDS);
		assertEquals(1, view.getMyEOTableLbud().getRowCount());
		// page_brut is zeroed to show that the charges action writes 2000 back.
		sql("UPDATE jefy_paf.paf_agent SET page_brut = 0" + PAGE, MOIS);
		edt(() -> view.getMyEOTableLbud().setRowSelectionInterval(0, 0));
		Future<?> valeur = dialogs.submit(() -> {
			AskForValeurView ask = (AskForValeurView) showing(AskForValeurView.class);
			// The value is set and waited on, while Valider is posted without waiting, so the
			// worker can return even if the click's handler keeps the event thread busy.
			EventQueue.invokeAndWait(() -> ask.getTfValeur().setText("45"));
			EventQueue.invokeLater(() -> ask.getButtonValider().doClick());
			return null;
		});
		edt(view.getButtonCharges()::doClick);
		valeur.get(10, TimeUnit.SECONDS);
		view.setVisible(false);
		assertEquals(45, number("SELECT kel_pourcent_charges FROM jefy_paf.kx_10_element_lbud" + PAGE, MOIS));
		assertEquals(2000, number("SELECT page_brut FROM jefy_paf.paf_agent" + PAGE, MOIS));
	}

	@Test
	public void h_doubleClickOpensTheKx05Record() throws Exception {
		selectAgent("BS5002");
		// The worker reads the KX05 table as text before answering "Fermer", since the detail
		// window is modal and the double click returns only once it closes.
		Future<String> detail = dialogs.submit(() -> {
			String rows = ((AgentDetailKxView) showing(AgentDetailKxView.class)).getModelKx05().getDataVector().toString();
			answer("Fermer");
			return rows;
		});
		Rectangle cell = agents.myEOTable.getCellRect(agents.myEOTable.getSelectedRow(), 0, true);
		// A double click two pixels inside the first cell of the selected row.
		edt(() -> agents.myEOTable.dispatchEvent(new MouseEvent(agents.myEOTable, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 2, false)));
		assertTrue(detail.get(10, TimeUnit.SECONDS).contains("LEROY"));
	}

	@Test
	public void i_importHiddenWithoutPafsyncOrPafadmin() throws Exception {
		for (String absente : new String[] {"PAFSYNC", "PAFADMIN"})
			assertFalse(new AgentsCtrl(new Manager(sansFonction(absente), edc())).buttonImport.isVisible());
	}

	@Test
	public void j_bsReportKxWithKx05ElseKa() throws Exception {
		// Parentheses are escaped inside PDF literal strings, hence the backslashes when searching
		// the raw file.
		assertTrue(imprimer("BS5001").contains("\\(KX\\)"));
		assertTrue(imprimer("BS5003").contains("\\(KA\\)"));
	}

	private static String imprimer(String idBs) throws Exception {
		selectAgent(idBs);
		// The file name is built from the agent's identity and the full month name; the old file
		// is deleted so the bytes read are the new print.
		File pdf = new File(app.directoryImpression(), "BS_" + agents.getCurrentAgent().identite() + "_" + agents.getCurrentMois().moisComplet() + ".pdf");
		pdf.delete();
		edt(agents.buttonPrintBS::doClick);
		// ISO-8859-1 maps each byte to one character, so any byte sequence of the PDF can be
		// decoded and searched.
		return new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
	}

	private static void selectAgent(String idBs) throws Exception {
		edt(() -> selectRow(idBs));
		// Fails when the id is not among the displayed agents.
		assertEquals(idBs, agents.getCurrentAgent().idBs());
	}

	private static void selectRow(String idBs) {
		// Display group rows are dictionaries keyed by ID_BS, and their index is used as the table
		// row; the last match wins.
		for (int i = 0; i < agents.eodAgents.displayedObjects().count(); i++)
			if (idBs.equals(((NSDictionary) agents.eodAgents.displayedObjects().objectAtIndex(i)).objectForKey("ID_BS")))
				agents.myEOTable.setRowSelectionInterval(i, i);
	}

	/** Runs a user's action on the event thread, as the program does. */

	private static int number(String sql, Object... values) throws Exception {
		// Casts the first column of the query result to Number and returns it as an int.
		return ((Number) sqlValue(sql, values)).intValue();
	}

	/** The running application's rights less one; the shared application stays the running one. */
	private static ApplicationClient sansFonction(final String absente) throws Exception {
		ApplicationClient sans = new ApplicationClient() {
			// Every right except the removed one is delegated to the running application.
			public boolean hasFonction(String fonction) {return !absente.equals(fonction) && app.hasFonction(fonction);}
			public NSArray<EOExercice> getListeExercices() {return app.getListeExercices();}
			public EOExercice getExerciceCourant() {return app.getExerciceCourant();}
			public NSArray<String> getListeMinisteres() {return app.getListeMinisteres();}
		};
		// Writes the running application back into EOApplication's private static field
		// sharedApplication, once the subclass has been built.
		Field shared = EOApplication.class.getDeclaredField("sharedApplication");
		shared.setAccessible(true);
		shared.set(null, app);
		return sans;
	}

	/** Answers the budget-line dialog: organ CR5001, credit type 5001, action A5001 through the LOLF picker, the quotité; Valider. */
	private static Future<String> saisie(String quotite, boolean refusee) {
		// Runs on a worker and returns "" once Valider is posted for an accepted quotité. For a
		// refused one it returns the error text, after cancelling the entry window.
		return dialogs.submit(() -> {
			SaisieLbudView view = (SaisieLbudView) showing(SaisieLbudView.class);
			EventQueue.invokeAndWait(() -> {
				select(view.getListeOrgans(), "orgCr", "CR5001");
				select(view.getListeTypesCredit(), "tcdOrdre", "5001");
			});
			// The action button opens the modal LOLF picker, so the click is posted, not waited
			// on.
			EventQueue.invokeLater(() -> view.getButtonGetAction().doClick());
			LolfSelectView lolf = (LolfSelectView) showing(LolfSelectView.class);
			EventQueue.invokeAndWait(() -> {
				lolf.getTfFindCode().setText("A5001");
				lolf.getMyEOTable().setRowSelectionInterval(0, 0);
			});
			// Waits until the picker has closed before the quotité is typed.
			answer("Sélectionner").get(10, TimeUnit.SECONDS);
			while (lolf.isShowing())
				Thread.sleep(50);
			EventQueue.invokeAndWait(() -> view.getTfQuotite().setText(quotite));
			// The OK answer must be set up before Valider, since the refusal appears during
			// Valider's action.
			Future<String> erreur = refusee ? answer("OK") : null;
			EventQueue.invokeLater(() -> view.getButtonValider().doClick());
			if (!refusee)
				return "";
			String message = erreur.get(10, TimeUnit.SECONDS);
			answer("Annuler").get(10, TimeUnit.SECONDS);
			return message;
		});
	}

	private static void select(JComboBox popup, String key, String value) {
		// Clearing the selection first lets the final assertion fail when no item matches. Values
		// are compared as String.valueOf, so a numeric key matches "5001"; the last match wins.
		popup.setSelectedIndex(-1);
		for (int i = 0; i < popup.getItemCount(); i++)
			if (popup.getItemAt(i) instanceof EOEnterpriseObject && value.equals(String.valueOf(((EOEnterpriseObject) popup.getItemAt(i)).valueForKey(key))))
				popup.setSelectedIndex(i);
		assertTrue(popup.getSelectedItem() instanceof EOEnterpriseObject);
	}

	private static Window showing(Class<?> type) throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds, for a showing window of the given
		// type.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows())
				if (type.isInstance(window) && window.isShowing())
					return window;
			Thread.sleep(50);
		}
		throw new IllegalStateException("no window " + type.getSimpleName());
	}
}
