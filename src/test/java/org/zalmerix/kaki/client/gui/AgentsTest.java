/*
 * Drives the main window of the Kaki client through its tests on October of ANNEE. The class
 * set-up writes two KX agent rows and selects that month. The tests then run in name order:
 * start-up state and rights, synchronisation, name filter, agent selection, and the refused
 * re-import once the month's step is liquidated. Later tests depend on earlier ones; the filter
 * and selection tests, for example, need the two agents that the synchronisation test loads. Each
 * dialog answer is set up with answer before the action that opens the dialog, and its future is
 * then read for the dialog's text.
 */
package org.zalmerix.kaki.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.webobjects.foundation.NSDictionary;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.Superviseur;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * The main window's jobs on a month of the test's own KX data: start, synchronisation, name
 * filter, agent selection, pay slip print; and the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgentsTest extends KakiTestCase {

	/**
	 * Shared by every test and helper and set once in kxDuMois, so each test sees the controller
	 * state that earlier tests left behind.
	 */
	private static AgentsCtrl agents;

	/**
	 * Runs once before the tests and writes two agents for month 10 under code G10, with gross pay
	 * of 3000 and 2500; the synchronisation test later expects exactly these two.
	 */
	@BeforeClass
	public static void kxDuMois() throws Exception {
		kxAgent(ANNEE, 10, "G10", "BS10001", "DUPONT", "Jean", "1800175000001", 3000);
		kxAgent(ANNEE, 10, "G10", "BS10002", "MARTIN", "Anne", "2800175000002", 2500);
		agents = AgentsCtrl.sharedInstance();
		// The month code packs the year and the month; for example, ANNEE 2024 gives 2024 * 100 +
		// 10 = 202410.
		selectMois(ANNEE * 100 + 10);
	}

	private static void selectMois(int moisCode) throws Exception {
		// Selects each item whose code matches; the assertion after the loop fails if none matched
		// or if the selection did not become the current month.
		for (int i = 0; i < agents.listeMois.getItemCount(); i++)
			if (((EOMois) agents.listeMois.getItemAt(i)).moisCode().intValue() == moisCode) {
				final int index = i;
				edt(() -> agents.listeMois.setSelectedIndex(index));
			}
		assertEquals(moisCode, agents.getCurrentMois().moisCode().intValue());
	}

	@Test
	public void a_startOnCurrentExerciceWithRights() {
		assertTrue(Superviseur.sharedInstance().isShowing());
		assertEquals(ANNEE, app.getExerciceCourant().exeExercice().intValue());
		assertTrue(app.hasFonction("PAFSYNC") && app.hasFonction("PAFADMIN") && app.hasFonction("PAFBUD"));
		assertTrue(agents.buttonImport.isVisible());
	}

	@Test
	public void b_synchroniserFillsTheMonthsAgents() throws Exception {
		// The answer is prepared before the click because the click opens the confirmation; OUI
		// confirms it, and the future is read for the dialog's text.
		Future<String> confirmation = answer("OUI");
		edt(() -> agents.buttonImport.doClick());
		assertTrue(confirmation.get(10, TimeUnit.SECONDS).contains("synchronisation"));
		// One row for each KX agent written in kxDuMois; the status line reports the same count.
		assertEquals(2, agents.eodAgents.displayedObjects().count());
		assertEquals("2 Agents", message());
		assertEquals("G10", sqlValue("SELECT code_gestion FROM jefy_paf.paf_agent WHERE id_bs = 'BS10001'"));
	}

	@Test
	public void c_filterByName() throws Exception {
		// Lower-case "dup" keeps only DUPONT, so the filter ignores case; clearing it brings both
		// rows back, which leaves the list whole for the next test.
		edt(() -> agents.tfFindNom.setText("dup"));
		assertEquals(1, agents.eodAgents.displayedObjects().count());
		edt(() -> agents.tfFindNom.setText(""));
		assertEquals(2, agents.eodAgents.displayedObjects().count());
	}

	@Test
	public void d_selectionShowsTheAgent() throws Exception {
		selectAgent("BS10002");
		assertEquals("MARTIN", agents.getCurrentAgent().pageNom());
		// MARTIN's gross pay of 2500 appears with a space as the thousands separator and a comma
		// before the decimals.
		assertTrue(((AgentsInfosView) agents.getCtrlInfos().getView()).getTfBrut().getText().startsWith("2 500,00"));
		assertTrue(agents.buttonPrintBS.isEnabled());
	}

	@Test
	public void f_reimportAskedForTheMonthRefusedOnceLiquidated() throws Exception {
		// NON refuses the re-import, so this first call only asks the question naming the month
		// and changes nothing.
		Future<String> confirmation = answer("NON");
		edt(() -> agents.majAllLbuds());
		assertTrue(confirmation.get(10, TimeUnit.SECONDS), confirmation.get().contains("du mois de Octobre " + ANNEE + " ?"));
		// With a LIQUIDEE step for the month, the test expects updateEtapeBudgetaire to disable
		// the import button and majAllLbuds to answer with an error.
		sql("INSERT INTO jefy_paf.paf_etape (pae_id, mois_code, pae_etat) VALUES (9001, ?, 'LIQUIDEE')", ANNEE * 100 + 10);
		// The finally block deletes the step row and refreshes the button even when an assertion
		// fails, so the database and the button return to their earlier state.
		try {
			edt(() -> agents.updateEtapeBudgetaire());
			assertFalse(agents.buttonImport.isEnabled());
			Future<String> error = answer("OK");
			edt(() -> agents.majAllLbuds());
			assertTrue(error.get(10, TimeUnit.SECONDS).contains("déjà liquidée"));
		} finally {
			sql("DELETE FROM jefy_paf.paf_etape WHERE pae_id = 9001");
			edt(() -> agents.updateEtapeBudgetaire());
		}
		assertTrue(agents.buttonImport.isEnabled());
	}

	private static String message() {
		return Superviseur.sharedInstance().tfMessages.getText();
	}

	static void selectAgent(String idBs) throws Exception {
		for (int i = 0; i < agents.eodAgents.displayedObjects().count(); i++)
			if (idBs.equals(((NSDictionary) agents.eodAgents.displayedObjects().objectAtIndex(i)).objectForKey("ID_BS"))) {
				final int row = i;
				edt(() -> agents.myEOTable.setRowSelectionInterval(row, row));
			}
		assertNotNull(agents.getCurrentAgent());
		assertEquals(idBs, agents.getCurrentAgent().idBs());
	}
}
