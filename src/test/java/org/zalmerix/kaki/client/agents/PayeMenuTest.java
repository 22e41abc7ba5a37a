/*
 * Drives the Paye menu's screens on January of the current year. Each test opens its window from
 * the menu as a user would, then checks both the screen and the database rows it wrote. The tests
 * run in name order and build on each other: import, linking agents to individuals, then budget
 * line, account and charges à payer on the elements found by rechercher(). Modal screens are
 * opened through later() so the test thread is not blocked, and showing() or answer() reach them
 * from other threads. Counts are limited to this class's slips through MES_ELEMENTS, since other
 * test classes write to the same in-memory database.
 */
package org.zalmerix.kaki.client.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.webobjects.eocontrol.EOEnterpriseObject;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.gui.ElementLbudView;
import org.zalmerix.kaki.client.gui.ImportKXView;
import org.zalmerix.kaki.client.gui.IndividusView;
import org.zalmerix.kaki.client.gui.SaisieLbudView;
import org.zalmerix.kaki.client.gui.select.PersonnelSelectView;
import org.zalmerix.kaki.client.gui.select.PlanComptableExerSelectView;
import org.zalmerix.kaki.client.select.LolfSelectView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * The Paye menu's screens on January: KX import and its deletion, association of the agents
 * with their individuals, grouped entry of the elements' budget line, class-6 account and charges
 * à payer; and the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PayeMenuTest extends KakiTestCase {

	/**
	 * mois_code of January: the year times 100 plus the month number, so the year followed by 01.
	 */
	private static final int MOIS = ANNEE * 100 + 1;
	/**
	 * Ids of the pay elements on this class's slips. kxAgent names each header K plus the id_bs,
	 * so every BS11 slip's header starts with KBS11.
	 */
	private static final String MES_ELEMENTS = "(SELECT e.idkx10elt FROM jefy_paf.kx_10_element e JOIN jefy_paf.kx_10 k ON k.idkx10 = e.idkx10 WHERE k.idkx05 LIKE 'KBS11%')";
	/**
	 * Threads for actions that block while a modal screen stays open, kept apart from the pool
	 * that answers dialogs.
	 */
	private static final ExecutorService dialogs = Executors.newCachedThreadPool();

	@BeforeClass
	public static void moisKx() throws Exception {
		kxAgent(ANNEE, 1, "G01", "BS11001", "BERNARD", "Luc", "1800175011001", 3000);
		kxAgent(ANNEE, 1, "G01", "BS11002", "ONZEMILLE", "Lea", "2800175011002", 2000);
		kxAgent(ANNEE, 1, "G02", "BS11003", "ZOLA", "Marc", "1800175011003", 1000);
		sql("INSERT INTO jefy_paf.kx_gestion (kxg_id, gestion) VALUES (11001, 'G01')");
		sql("INSERT INTO jefy_paf.kx_element (kelm_id, idelt, l_element, c_nature) VALUES (11001, '611000', 'COTISATION PATRONALE', 'I')");
		sql("INSERT INTO jefy_paf.kx_10_element (idkx10elt, idkx10, kelm_id, mt_element) SELECT 11001, idkx10, 11001, 400 FROM jefy_paf.kx_10 WHERE idkx05 = 'KBS11001'");
		budgetReferences(11001, "UB11", "CR11001");
		sql("INSERT INTO maracuja.plan_comptable_exer (pco_id, exe_ordre, pco_num, pco_libelle, pco_validite) VALUES (11001, ?, '6411101', 'Remunerations', 'VALIDE')", ANNEE);
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, mois, no_insee, no_dossier, code_min, page_nom, page_prenom, code_gestion, tem_cap)"
				+ " SELECT 11000 + CAST(SUBSTRING(id_bs, 6) AS INTEGER), id_bs, ?, ?, 1, no_insee, no_dossier, c_ministere, nom_usuel, prenom, code_gestion, 'N'"
				+ " FROM jefy_paf.kx_05 WHERE id_bs LIKE 'BS11%'", MOIS, ANNEE);
	}

	@Test
	public void a_importKeepsTheFileLinesAndTransfers() throws Exception {
		ImportKXView view = (ImportKXView) menu("Importer un fichier KX / KA", ImportKXView.class);
		// Swing changes made by the test go through the event thread, as a user's would.
		edt(() -> select(view.getListeMois(), MOIS));
		// The file holds a blank line between the entries, and only the three KX11 lines are
		// expected back, both as rows and in the message.
		choisir(view, "KX11 ENTETE", "", "KX11 LIGNE 1", "KX11 LIGNE 2");
		edt(view.getButtonImporter()::doClick);
		assertEquals(3, count("kx_ligne WHERE ligne LIKE 'KX11%'"));
		assertTrue(view.getLblMessage().getText().startsWith("3 lignes importées"));
		// With no lines, the chosen file is empty. The error's future is created before the click
		// because edt() waits in invokeAndWait until that modal dialog is closed.
		choisir(view);
		Future<String> erreur = answer("OK");
		edt(view.getButtonImporter()::doClick);
		assertTrue(erreur.get(10, TimeUnit.SECONDS).contains("fichier non vide"));
		close(view);
	}

	@Test
	public void b_synchroniserLinksByInseeThenAssocierThroughThePicker() throws Exception {
		// Individual 11001 shares BERNARD's INSEE number. ONZEMILLE's individual has a different
		// one, so synchronisation can link only BERNARD, and ONZEMILLE must go through the picker.
		sql("INSERT INTO grhum.individu (no_individu, nom_usuel, prenom, ind_no_insee, tem_valide)"
				+ " VALUES (11001, 'BERNARD', 'Luc', '1800175011001', 'O'), (11002, 'ONZEMILLE', 'Lea', '2800175099999', 'O')");
		IndividusView view = (IndividusView) menu("Association individus", IndividusView.class);
		edt(() -> {
			select(view.getListeMois(), MOIS);
			assertEquals("3 Agents", view.getLblMessage().getText());
			view.getButtonSynchroniser().doClick();
		});
		assertEquals(11001, ((Number) sqlValue("SELECT no_individu FROM jefy_paf.paf_agent WHERE id_bs = 'BS11001'")).intValue());

		edt(() -> {
			// Filter index 2 shows 2 agents here and 1 once ONZEMILLE is associated, so it lists
			// agents still without an individual. Row 0 must be ONZEMILLE for the check on BS11002
			// to hold.
			view.getPopupFiltreAgents().setSelectedIndex(2);
			assertEquals("2 Agents", view.getLblMessage().getText());
			view.getMyEOTable().setRowSelectionInterval(0, 0);
		});
		// Associer opens the modal picker, so it is clicked from another thread and awaited only
		// after the picker has been answered.
		Future<?> associer = later(view.getButtonAssocier()::doClick);
		PersonnelSelectView picker = (PersonnelSelectView) showing(PersonnelSelectView.class);
		edt(() -> {
			// A lower-case partial name still has to find ONZEMILLE.
			picker.getTfNom().setText("onzemil");
			picker.getButtonFind().doClick();
			picker.getMyEOTable().setRowSelectionInterval(0, 0);
		});
		answer("Sélectionner").get(10, TimeUnit.SECONDS);
		associer.get(10, TimeUnit.SECONDS);
		assertEquals(11002, ((Number) sqlValue("SELECT no_individu FROM jefy_paf.paf_agent WHERE id_bs = 'BS11002'")).intValue());
		assertEquals("1 Agents", view.getLblMessage().getText());

		edt(() -> view.getPopupFiltreAgents().setSelectedIndex(0));
		// Deleted first, so the read below sees the file this export writes; filter 0 has already
		// brought back all agents.
		File csv = new File(app.directoryImpression(), "individus_" + MOIS + ".csv");
		csv.delete();
		edt(view.getBtnExporter()::doClick);
		assertTrue(new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8).contains("1800175011001"));
		close(view);
	}

	@Test
	public void c_elementsGetTheBudgetLineWithTheirCharges() throws Exception {
		// Two agents, because ZOLA is in G02 and the search is on G01.
		ElementLbudView view = rechercher();
		assertEquals(2, view.getMyEOTableAgents().getRowCount());
		// With charges included, BERNARD's 400 element joins the two 101000 elements, hence 3
		// élément(s) and 3 rows below.
		edt(() -> view.getCheckChargesLbud().setSelected(true));
		// The GetLbud click holds the event thread until the modal SaisieLbudView closes. The
		// whole dialog is therefore driven from this task, submitted before the click.
		Future<String> saisie = dialogs.submit(() -> {
			SaisieLbudView dialogue = (SaisieLbudView) showing(SaisieLbudView.class);
			edt(() -> {
				// Organ and credit type are those budgetReferences created with id 11001; tcdOrdre
				// is compared as text.
				selectEo(dialogue.getListeOrgans(), "orgCr", "CR11001");
				selectEo(dialogue.getListeTypesCredit(), "tcdOrdre", "11001");
			});
			Future<?> action = later(dialogue.getButtonGetAction()::doClick);
			LolfSelectView lolf = (LolfSelectView) showing(LolfSelectView.class);
			edt(() -> {
				lolf.getTfFindCode().setText("A11001");
				lolf.getMyEOTable().setRowSelectionInterval(0, 0);
			});
			// Pressing Sélectionner closes the LOLF picker and lets the GetAction click return.
			answer("Sélectionner").get(10, TimeUnit.SECONDS);
			action.get(10, TimeUnit.SECONDS);
			// Registered before Valider, whose click waits on the event thread for this
			// confirmation to close.
			Future<String> ok = answer("OK");
			edt(() -> {
				dialogue.getTfQuotite().setText("100");
				dialogue.getButtonValider().doClick();
			});
			return ok.get(10, TimeUnit.SECONDS);
		});
		edt(view.getButtonGetLbud()::doClick);
		assertTrue(saisie.get(20, TimeUnit.SECONDS).contains("3 élément(s)"));
		assertEquals(3, count("kx_10_element_lbud WHERE org_id = 11001 AND idkx10elt IN " + MES_ELEMENTS));
		close(view);
	}

	@Test
	public void d_elementsGetTheClass6Account() throws Exception {
		ElementLbudView view = rechercher();
		Future<String> compte = dialogs.submit(() -> {
			PlanComptableExerSelectView picker = (PlanComptableExerSelectView) showing(PlanComptableExerSelectView.class);
			edt(() -> {
				picker.getTfFindCode().setText("6411101");
				picker.getMyEOTable().setRowSelectionInterval(0, 0);
			});
			// OK is watched for before Sélectionner is pressed, since that press leads on to the
			// result dialog.
			Future<String> ok = answer("OK");
			answer("Sélectionner").get(10, TimeUnit.SECONDS);
			return ok.get(10, TimeUnit.SECONDS);
		});
		edt(view.getButtonGetLImputation()::doClick);
		assertTrue(compte.get(20, TimeUnit.SECONDS).contains("6411101"));
		// Only the two 101000 elements get the account, because BERNARD's 400 element was not part
		// of this search.
		assertEquals(2, count("kx_10_element_imput WHERE pco_num = '6411101' AND idkx10elt IN " + MES_ELEMENTS));
		close(view);
	}

	@Test
	public void e_chargesAPayerClassicOrExtourneOncePerElement() throws Exception {
		ElementLbudView view = rechercher();
		// Each entry is the button to press in the type dialog and the count the result must
		// report. A second CLASSIQUE run finds 0 because both elements already have their charge,
		// while EXTOURNE still finds 2.
		for (String reponse : new String[] {"CLASSIQUE 2", "CLASSIQUE 0", "EXTOURNE 2"}) {
			String nombre = reponse.split(" ")[1] + " élément(s)";
			// Both futures exist before the click, since the click waits on the event thread for
			// both dialogs to close.
			Future<String> type = answer(reponse.split(" ")[0]), ok = answer("OK");
			edt(view.getButtonCap()::doClick);
			type.get(10, TimeUnit.SECONDS);
			assertTrue(ok.get(10, TimeUnit.SECONDS).contains(nombre));
		}
		// Each of the two elements ends with one classic row and one extourne row.
		assertEquals(2, count("paf_charges_a_payer WHERE mois_code = ? AND idkx10elt IN " + MES_ELEMENTS, MOIS));
		assertEquals(2, count("paf_cap_extourne WHERE mois_code = ? AND idkx10elt IN " + MES_ELEMENTS, MOIS));
		close(view);
	}

	/** The grouped entry screen on the month's elements 101000 of code gestion G01. */
	private static ElementLbudView rechercher() throws Exception {
		ElementLbudView view = (ElementLbudView) menu("Saisie groupée des éléments", ElementLbudView.class);
		edt(() -> {
			select(view.getPopupMois(), MOIS);
			// A non-editable JComboBox ignores setSelectedItem for an item not in its list, so the
			// assertion catches a missing G01.
			view.getPopupCodesGestion().setSelectedItem("G01");
			assertEquals("G01", view.getPopupCodesGestion().getSelectedItem());
			view.getTfCodeElement().setText("101000");
			view.getBtnRechercher().doClick();
		});
		return view;
	}

	/** Writes the lines in a temp file and chooses it through the screen's file chooser. */
	private static void choisir(ImportKXView view, String... lignes) throws Exception {
		File fichier = File.createTempFile("kx11", ".txt");
		fichier.deleteOnExit();
		// Written in ISO-8859-1, one entry per line.
		Files.write(fichier.toPath(), Arrays.asList(lignes), StandardCharsets.ISO_8859_1);
		// The chooser is modal, so it is opened from another thread. The loop approves it until
		// the screen's field shows the file, at most 200 tries of 50 ms.
		later(view.getButtonFichier()::doClick);
		for (int i = 0; i < 200 && !view.getTfFichier().getText().equals(fichier.getPath()); i++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JFileChooser) {
					JFileChooser chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
					edt(() -> {
						chooser.setSelectedFile(fichier);
						chooser.approveSelection();
					});
				}
			Thread.sleep(50);
		}
		assertEquals(fichier.getPath(), view.getTfFichier().getText());
	}

	private static long count(String tableWhere, Object... values) throws Exception {
		// tableWhere is a jefy_paf table name followed by its WHERE clause, with values bound as
		// parameters.
		return ((Number) sqlValue("SELECT COUNT(*) FROM jefy_paf." + tableWhere, values)).longValue();
	}

	/** Opens the Paye menu's entry as the user does, and gives its window once shown. */
	private static Window menu(String texte, Class<?> type) throws Exception {
		// Clicked through later() because the screen may be modal; showing() then waits up to
		// about 10 seconds.
		later(menu(texte)::doClick);
		return showing(type);
	}

	private static void select(JComboBox liste, int moisCode) {
		// The last item with that mois_code is selected, and the assertion fails if none has it.
		for (int i = 0; i < liste.getItemCount(); i++)
			if (((EOMois) liste.getItemAt(i)).moisCode().intValue() == moisCode)
				liste.setSelectedIndex(i);
		assertEquals(moisCode, ((EOMois) liste.getSelectedItem()).moisCode().intValue());
	}

	private static void selectEo(JComboBox liste, String key, String valeur) {
		// Values are compared as strings, so a numeric key matches its text. Items that are not
		// enterprise objects are skipped, and no match keeps the current selection.
		for (int i = 0; i < liste.getItemCount(); i++)
			if (liste.getItemAt(i) instanceof EOEnterpriseObject && valeur.equals(String.valueOf(((EOEnterpriseObject) liste.getItemAt(i)).valueForKey(key))))
				liste.setSelectedIndex(i);
	}

	private static void close(Window view) throws Exception {
		edt(view::dispose);
	}

	private static Window showing(Class<?> type) throws Exception {
		// Polls every 50 ms, at most 200 times, so about 10 seconds.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows())
				if (type.isInstance(window) && window.isShowing())
					return window;
			Thread.sleep(50);
		}
		throw new IllegalStateException("no window " + type.getSimpleName());
	}

	/** edt() from another thread, for a modal screen that stays open. */
	private static Future<?> later(Runnable action) {
		// Submitted as a Callable so the checked exception edt() may throw reaches the caller
		// through Future.get.
		return dialogs.submit(() -> {
			edt(action);
			return null;
		});
	}
}
