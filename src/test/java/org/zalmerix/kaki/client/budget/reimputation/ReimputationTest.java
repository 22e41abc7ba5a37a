/*
 * Runs July reimputations through the menu's window. Setup gives three agents, BS7001 to BS7003
 * with amounts 1000, 2000 and 3000, one budget line each at 100 %, plus an element line for the
 * second. The tests run in name order on shared state: a_ reimputes BS7001 onto two lines, b_ and
 * c_ show a partial share refused and a cancelled reimputation dropped, d_ reimputes an element at
 * 25 %, and e_ prints what remains. Each button that opens a modal dialog is clicked on the test
 * thread, while a task on the dialogs pool waits for the dialog and fills it on the event thread.
 */
package org.zalmerix.kaki.client.budget.reimputation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuBar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.Superviseur;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.gui.ReimputationBsView;
import org.zalmerix.kaki.client.gui.ReimputationElementView;
import org.zalmerix.kaki.client.gui.ReimputationView;
import org.zalmerix.kaki.client.gui.SaisieLbudView;
import org.zalmerix.kaki.client.gui.SaisieReimpElementView;
import org.zalmerix.kaki.client.select.LolfSelectView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Reimputations of July through the menu's window: a BS and an element get new budget
 * lines, are reimputed, deleted and printed; and the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReimputationTest extends KakiTestCase {

	/**
	 * Cached pool, so each dialog-driving task gets its own thread while the test thread is held
	 * in the click.
	 */
	private static final ExecutorService dialogs = Executors.newCachedThreadPool();
	private static ReimputationView window;
	private static ReimputationBsView bs;
	private static ReimputationElementView element;

	@BeforeClass
	public static void agentsDuMois() throws Exception {
		budgetReferences(7001, "UB7", "CR7001");
		// Ids are built by suffix: for i = 1 that is BS7001, page_id 7001, name REIMP1 and amount
		// 1000, and so on up to 3000.
		for (int i = 1; i <= 3; i++) {
			kxAgent(ANNEE, 7, "G07", "BS700" + i, "REIMP" + i, "Paul", "180017500700" + i, 1000 * i);
			sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, page_nom, page_prenom, code_gestion) VALUES (?, ?, ?, ?, ?, 'Paul', 'G07')", 7000 + i, "BS700" + i, ANNEE * 100 + 7, ANNEE, "REIMP" + i);
			sql("INSERT INTO jefy_paf.paf_agent_lbud (pagl_id, page_id, org_id, tcd_ordre, lolf_id, pagl_quotite) VALUES (?, ?, 7001, 7001, 7001, 100)", 7000 + i, 7000 + i);
		}
		// History row of 3000 for agent 7001, the value a_ finds in column 4 of its reimputation.
		sql("INSERT INTO jefy_paf.paf_agent_histo (pah_id, page_id, paye_cout) VALUES (7001, 7001, 3000)");
		sql("INSERT INTO jefy_paf.kx_10_element_lbud (kel_id, idkx10elt, page_id, org_id, tcd_ordre, lolf_id, kel_quotite) VALUES (7002, ?, 7002, 7001, 7001, 7001, 100)",
				sqlValue("SELECT idkx10 FROM jefy_paf.kx_10 WHERE idkx05 = 'KBS7002'"));
		JMenuBar bar = Superviseur.sharedInstance().getJMenuBar();
		// Clicks every item titled Réimputations budgétaires, in every menu of the bar.
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				if ("Réimputations budgétaires".equals(bar.getMenu(i).getItem(j).getText()))
					bar.getMenu(i).getItem(j).doClick();
		window = (ReimputationView) ReimputationCtrl.sharedInstance().getView();
		// Tab 0 holds the BS reimputations and tab 1 the element ones.
		bs = (ReimputationBsView) window.getOnglets().getComponentAt(0);
		element = (ReimputationElementView) window.getOnglets().getComponentAt(1);
	}

	/**
	 * The two new lines, 60 + 40, make 100, so the reimputation goes through. The agent's budget
	 * lines are replaced by exactly these two, summing to 100.00; the reimputation turns REIMPUTE
	 * and Reimputer is disabled.
	 */
	@Test
	public void a_bsReimputationGetsNewLinesAndReplacesTheAgentsLines() throws Exception {
		window.getOnglets().setSelectedIndex(0);
		creerBs("BS7001");
		assertTrue(bs.getMyEOTableReimputation().getValueAt(0, 4).toString().contains("3000"));
		nouvelleLigne(bs.getBtnAddLbud(), "60");
		nouvelleLigne(bs.getBtnAddLbud(), "40");
		assertEquals(2, bs.getMyEOTableReimputLbud().getRowCount());
		Future<String> ok = answer("OK");
		bs.getBtnReimputer().doClick();
		assertTrue(ok.get(10, TimeUnit.SECONDS).contains("effectuée"));
		assertEquals(new BigDecimal("100.00"), sqlValue("SELECT SUM(pagl_quotite) FROM jefy_paf.paf_agent_lbud WHERE page_id = 7001"));
		assertEquals(2L, ((Number) sqlValue("SELECT COUNT(*) FROM jefy_paf.paf_agent_lbud WHERE page_id = 7001")).longValue());
		assertEquals("REIMPUTE", selectionnee(bs.getMyEOTableReimputation()).preEtat());
		assertEquals(2, bs.getMyEOTableBudget().getRowCount());
		assertFalse(bs.getBtnReimputer().isEnabled());
	}

	/**
	 * A single 50 % line does not cover the whole amount, so Reimputer is refused with a message
	 * naming 100 % and the reimputation stays ATTENTE.
	 */
	@Test
	public void b_newLinesMustShareTheWholeAmount() throws Exception {
		window.getOnglets().setSelectedIndex(0);
		creerBs("BS7003");
		nouvelleLigne(bs.getBtnAddLbud(), "50");
		Future<String> erreur = answer("OK");
		bs.getBtnReimputer().doClick();
		assertTrue(erreur.get(10, TimeUnit.SECONDS).contains("100 %"));
		assertEquals("ATTENTE", sqlValue("SELECT pre_etat FROM jefy_paf.paf_reimputation WHERE page_id = 7003"));
	}

	/**
	 * Deleting b_'s BS7003 reimputation sets it to ANNULE and takes it off the list, after which a
	 * new one for BS7003 is created with no error. BS7001, already reimputed in a_, is refused
	 * with a message, and the list still holds one row.
	 */
	@Test
	public void c_deletedReimputationIsNoLongerListed() throws Exception {
		window.getOnglets().setSelectedIndex(0);
		bs.getTfFiltreNom().setText("REIMP3");
		bs.getBtnRechercher().doClick();
		bs.getMyEOTableReimputation().setRowSelectionInterval(0, 0);
		Future<String> oui = answer("OUI");
		bs.getButtonDelReimputation().doClick();
		oui.get(10, TimeUnit.SECONDS);
		assertEquals(0, bs.getMyEOTableReimputation().getRowCount());
		assertEquals("ANNULE", sqlValue("SELECT pre_etat FROM jefy_paf.paf_reimputation WHERE page_id = 7003"));
		Future<String> refus = answer("OK");
		creerBs("BS7003");
		// Checked right away after creerBs; the pending answer is then cancelled before the next
		// one is set up.
		assertFalse("a cancelled reimputation no longer counts", refus.isDone());
		refus.cancel(true);
		bs.getTfFiltreNom().setText("REIMP1");
		bs.getBtnRechercher().doClick();
		refus = answer("OK");
		AgentsCtrl.sharedInstance().setCurrentAgent(agent("BS7001"));
		bs.getButtonAddReimputation().doClick();
		assertTrue(refus.get(10, TimeUnit.SECONDS).contains("déjà une réimputation"));
		assertEquals(1, bs.getMyEOTableReimputation().getRowCount());
	}

	/**
	 * Agent 7002's amount is 2000, so a quotité of 25 gives 2000 × 25 / 100 = 500 as the reimputed
	 * amount. The 70 + 30 lines then bring the element's lines to 100.00.
	 */
	@Test
	public void d_elementReimputationWithItsQuotite() throws Exception {
		window.getOnglets().setSelectedIndex(1);
		AgentsCtrl.sharedInstance().setCurrentAgent(agent("BS7002"));
		AgentsCtrl.sharedInstance().getCtrlElements().setCurrentLbud((EOKx10ElementLbud) edc().objectsWithFetchSpecification(
				new EOFetchSpecification("Kx10ElementLbud", new EOKeyValueQualifier("kelId", EOQualifier.QualifierOperatorEqual, 7002), null)).objectAtIndex(0));
		Future<?> saisie = dialogs.submit(new Callable<Void>() {
			public Void call() throws Exception {
				final SaisieReimpElementView view = showing(SaisieReimpElementView.class);
				// postActionEvent fires the field's action, as Enter would, before Valider is
				// pressed.
				EventQueue.invokeAndWait(new Runnable() {public void run() {view.getTfQuotite().setText("25"); view.getTfQuotite().postActionEvent(); view.getButtonValider().doClick();}});
				return null;
			}
		});
		// Returns once the dialog has closed, by which time the task above has filled it.
		element.getBtnAjouterReimput().doClick();
		saisie.get(10, TimeUnit.SECONDS);
		element.getTfFiltreNom().setText("REIMP2");
		element.getMyEOTableReimputation().setRowSelectionInterval(0, 0);
		// compareTo rather than equals, since BigDecimal equals also compares scale.
		assertEquals(0, new BigDecimal(500).compareTo(selectionnee(element.getMyEOTableReimputation()).preMontant()));
		nouvelleLigne(element.getBtnAddLbud(), "70");
		nouvelleLigne(element.getBtnAddLbud(), "30");
		Future<String> ok = answer("OK");
		element.getBtnReimputer().doClick();
		assertTrue(ok.get(10, TimeUnit.SECONDS).contains("effectuée"));
		assertEquals("REIMPUTE", selectionnee(element.getMyEOTableReimputation()).preEtat());
		assertEquals(new BigDecimal("100.00"), sqlValue("SELECT SUM(kel_quotite) FROM jefy_paf.kx_10_element_lbud WHERE page_id = 7002"));
		assertEquals(2, element.getMyEOTableBudget().getRowCount());
	}

	/**
	 * The old file is deleted first. The exercice's printout must list REIMP1 and REIMP2 and hold
	 * no ANNULE state.
	 */
	@Test
	public void e_printTheExercicesReimputations() throws Exception {
		File pdf = new File(app.directoryImpression(), "Reimputations.pdf");
		pdf.delete();
		window.getBtnPrint().doClick();
		String texte = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
		assertTrue(texte.contains("REIMP1") && texte.contains("REIMP2") && !texte.contains("ANNULE"));
	}

	private static EOPafAgent agent(String idBs) {
		// First PafAgent with that BS id fetched through edc(); objectAtIndex(0) throws when none
		// matches.
		return (EOPafAgent) edc().objectsWithFetchSpecification(new EOFetchSpecification("PafAgent", new EOKeyValueQualifier("idBs", EOQualifier.QualifierOperatorEqual, idBs), null)).objectAtIndex(0);
	}

	/** The agent chosen in the main window gets a reimputation of his BS, shown selected. */
	private static void creerBs(String idBs) {
		EOPafAgent agent = agent(idBs);
		AgentsCtrl.sharedInstance().setCurrentAgent(agent);
		bs.getButtonAddReimputation().doClick();
		// The new reimputation must be the one selected in the table, for the agent set just
		// before, and in state ATTENTE.
		EOPafReimputation reimputation = selectionnee(bs.getMyEOTableReimputation());
		assertEquals(agent, reimputation.agent());
		assertEquals("ATTENTE", reimputation.preEtat());
	}

	private static EOPafReimputation selectionnee(ZEOTable table) {
		// The object selected in getMyDg() of the table's data model.
		return (EOPafReimputation) table.getDataModel().getMyDg().selectedObject();
	}

	/** A new budget line through the budget-line dialog: the test's organ and action, the given quotité. */
	private static void nouvelleLigne(JButton bouton, final String quotite) throws Exception {
		// The task waits for the dialog that bouton opens, fills it on the event thread and
		// validates it, while the test thread is held in bouton.doClick().
		Future<?> saisie = dialogs.submit(new Callable<Void>() {
			public Void call() throws Exception {
				final SaisieLbudView view = showing(SaisieLbudView.class);
				// Organ and credit type go to 7001 where the lists offer it.
				EventQueue.invokeAndWait(new Runnable() {public void run() {choisir(view.getListeOrgans(), "orgId"); choisir(view.getListeTypesCredit(), "tcdOrdre");}});
				// invokeLater, since the action button opens the LOLF modal dialog and
				// invokeAndWait would not return until it closed, leaving this task unable to fill
				// it.
				EventQueue.invokeLater(new Runnable() {public void run() {view.getButtonGetAction().doClick();}});
				final LolfSelectView lolf = showing(LolfSelectView.class);
				EventQueue.invokeAndWait(new Runnable() {public void run() {
					// Filters on the test's action code A7001; when nothing matches, the filter is
					// cleared and the first action listed is taken.
					lolf.getTfFindCode().setText("A7001");
					if (lolf.getMyEOTable().getRowCount() == 0)
						lolf.getTfFindCode().setText("");
					lolf.getMyEOTable().setRowSelectionInterval(0, 0);
					Rectangle cell = lolf.getMyEOTable().getCellRect(0, 0, true);
					// A synthetic click with click count 2 on the first cell, standing for the
					// user's double click that picks the action.
					lolf.getMyEOTable().dispatchEvent(new MouseEvent(lolf.getMyEOTable(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 2, false));
				}});
				// The quotité is typed and Valider pressed only once the action has been chosen.
				EventQueue.invokeAndWait(new Runnable() {public void run() {view.getTfQuotite().setText(quotite); view.getButtonValider().doClick();}});
				return null;
			}
		});
		// Returns only once the dialog has closed; the task then gets at most 10 seconds to
		// finish.
		bouton.doClick();
		saisie.get(10, TimeUnit.SECONDS);
	}

	/** The test's own item (id 7001) when the list holds it, else the first. */
	private static void choisir(JComboBox liste, String cle) {
		// Index 0 first, so a list without 7001 keeps its first item; null entries are skipped and
		// the last match wins.
		liste.setSelectedIndex(0);
		for (int i = 0; i < liste.getItemCount(); i++)
			if (liste.getItemAt(i) != null && Integer.valueOf(7001).equals(((EOEnterpriseObject) liste.getItemAt(i)).valueForKey(cle)))
				liste.setSelectedIndex(i);
	}

	private static <T extends Window> T showing(Class<T> type) throws Exception {
		// Up to 200 checks 50 ms apart, about 10 seconds, returning the first showing window of
		// that type.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(50);
		}
		throw new IllegalStateException("no " + type.getSimpleName());
	}
}
