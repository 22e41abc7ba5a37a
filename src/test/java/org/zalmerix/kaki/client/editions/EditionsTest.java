/*
 * Checks the custom editions screen against data the class seeds itself for May of the test year:
 * two KX agents plus a salarial contribution for one of them. The setup synchronises codes gestion
 * and the month's KX gestion, then opens the screen and sets both period bounds to May. The
 * element and agent tabs, the screen and a worker pool are static and shared, and the tests run in
 * name order. Each test puts back any filter it changes, so the next test starts from an
 * unfiltered May. Modal screens are driven from worker threads so that the test thread stays free
 * to answer them.
 */
package org.zalmerix.kaki.client.editions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AffichageBSCtrl;
import org.zalmerix.kaki.client.gui.EditionAgentsView;
import org.zalmerix.kaki.client.gui.EditionElementsView;
import org.zalmerix.kaki.client.gui.EditionsPersoView;
import org.zalmerix.kaki.client.gui.ExportDocumentsView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * The custom editions over the test's own KX month (May): element and agent listings with
 * their filters, count and total, the Excel export, the pay slip from the agent listing, and the
 * export templates.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditionsTest extends KakiTestCase {

	/**
	 * Set once in kxDuMois and shared by every test: the screen and its first two tabs.
	 */
	private static EditionsPersoView editions;
	private static EditionElementsView elements;
	private static EditionAgentsView agents;
	/**
	 * Worker threads that run actions opening a modal window, because such an action only returns
	 * once the window closes.
	 */
	private static final ExecutorService dialogs = Executors.newCachedThreadPool();

	@BeforeClass
	public static void kxDuMois() throws Exception {
		// DURAND's KX amount, 2000, is the total that test a expects when it filters on his name.
		kxAgent(ANNEE, 5, "G05", "BS9001", "DURAND", "Paul", "1800175009001", 2000);
		kxAgent(ANNEE, 5, "G05", "BS9002", "LEROY", "Marie", "2800175009002", 1500);
		// LEROY, contract staff, also has a salarial contribution
		sql("UPDATE jefy_paf.kx_05 SET lib_grade = 'CONTRACTUEL ADMINISTRATIF' WHERE id_bs = 'BS9002'");
		// Element T9001 is the code that test b expects on LEROY's row of the Salarial export.
		sql("INSERT INTO jefy_paf.kx_element (kelm_id, idelt, l_element, c_nature) VALUES (9001, 'T9001', 'COTISATION', 'O')");
		// The subquery finds the kx_10 row of LEROY's record (KBS9002), so the 100 counts as a
		// third line for her: 2000 + 1500 + 100 gives the 3 rows and 3600 € of test a.
		sql("INSERT INTO jefy_paf.kx_10_element (idkx10elt, idkx10, kelm_id, mt_element) VALUES (9001, ?, 9001, 100)",
				sqlValue("SELECT idkx10 FROM jefy_paf.kx_10 WHERE idkx05 = 'KBS9002'"));
		// Codes gestion are synchronised before the KX gestion of the month, which is keyed by
		// exercice, month and code gestion G05 and must answer "OK".
		ServerProxy.synchroniserCodesGestion(edc(), null);
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ANNEE, "exercice");
		parametres.setObjectForKey(5, "mois");
		parametres.setObjectForKey("G05", "codeGestion");
		assertEquals("OK", ServerProxy.synchroniserKxGestion(edc(), parametres));

		edt(() -> EditionsPersoCtrl.sharedInstance().open());
		// open() was run on the event thread, so the window is found by polling rather than taken
		// from a return value.
		editions = (EditionsPersoView) showing(EditionsPersoView.class);
		// The tabs are reached by position: 0 is the element listing and 1 is the agent listing.
		elements = (EditionElementsView) editions.getOnglets().getComponentAt(0);
		agents = (EditionAgentsView) editions.getOnglets().getComponentAt(1);
		edt(() -> {
			// Month codes are year × 100 + month, so May gives a code ending in 05; the start and
			// end bounds get the same code, which limits every listing to May.
			selectMois(editions.getPeriodeDebut(), ANNEE * 100 + 5);
			selectMois(editions.getPeriodeFin(), ANNEE * 100 + 5);
		});
	}

	/**
	 * Scans every item and selects each one whose code matches, so the last match wins; with no
	 * match the selection stays as it was. Every item must be an EOMois or the cast fails.
	 */
	private static void selectMois(JComboBox periode, int moisCode) {
		for (int i = 0; i < periode.getItemCount(); i++)
			if (((EOMois) periode.getItemAt(i)).moisCode().intValue() == moisCode)
				periode.setSelectedIndex(i);
	}

	/**
	 * Polls the open windows up to 100 times at 50 ms, about five seconds, and returns the first
	 * showing window of the given type, or throws.
	 */
	private static Window showing(Class<?> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows())
				if (type.isInstance(window) && window.isShowing())
					return window;
			Thread.sleep(50);
		}
		throw new IllegalStateException("no window " + type.getName());
	}

	/** edt() from another thread, for a modal screen that stays open. */
	private static Future<?> later(Runnable action) {
		// The worker blocks inside edt() until the modal screen closes, so the returned Future
		// completes only then.
		return dialogs.submit(() -> {
			edt(action);
			return null;
		});
	}

	@Test
	public void a_elementsOfThePeriodCountedAndTotalled() throws Exception {
		// The name filter is typed in lower case but still matches DURAND, leaving his one line of
		// 2000.
		edt(() -> {
			elements.getTfNom().setText("durand");
			elements.getButtonPreparer().doClick();
		});
		assertEquals("1", elements.getTfCountRows().getText());
		assertEquals("2000 €", elements.getTfTotal().getText());
		// With the filter cleared, all three lines of May are counted: both salaries and LEROY's
		// contribution.
		edt(() -> {
			elements.getTfNom().setText("");
			elements.getButtonPreparer().doClick();
		});
		assertEquals("3", elements.getTfCountRows().getText());
		assertEquals("3600 €", elements.getTfTotal().getText());
	}

	@Test
	public void b_elementsExportedToExcel() throws Exception {
		edt(() -> {
			// The finally block resets the type to its first entry even when the export throws, so
			// test d starts unfiltered.
			elements.getTypeElement().setSelectedItem("Salarial");
			try {
				elements.getButtonExporter().doClick();
			} finally {
				elements.getTypeElement().setSelectedIndex(0);
			}
		});
		File xls = null;
		// Keeps the newest file whose name starts with the template name; with equal timestamps,
		// the one listed later wins.
		for (File file : new File(app.directoryImpression()).listFiles())
			if (file.getName().startsWith("template_export_perso_elements") && (xls == null || file.lastModified() >= xls.lastModified()))
				xls = file;
		assertNotNull(xls);
		try (FileInputStream in = new FileInputStream(xls); HSSFWorkbook workbook = new HSSFWorkbook(in)) {
			Sheet sheet = workbook.getSheetAt(0);
			// The last row index is 1, so the sheet has a header row and a single data row:
			// LEROY's contribution only.
			assertEquals(1, sheet.getLastRowNum());
			assertEquals("NOM_USUEL", sheet.getRow(0).getCell(3).getStringCellValue());
			assertEquals("LEROY", sheet.getRow(1).getCell(3).getStringCellValue());
			assertEquals("T9001", sheet.getRow(1).getCell(5).getStringCellValue());
		}
	}

	@Test
	public void c_agentsOfThePeriodAndTheirPaySlip() throws Exception {
		edt(() -> {
			agents.getTfNom().setText("leroy");
			agents.getButtonPreparer().doClick();
		});
		assertEquals("1", agents.getTfCountRows().getText());
		// Only the leading "1500 " is checked; the text goes on after the space.
		assertTrue(agents.getTfTotal().getText().startsWith("1500 "));
		edt(() -> {
			agents.getMyEOTable().setRowSelectionInterval(0, 0);
			// A synthetic double click (click count 2) on the selected first row opens that
			// agent's pay slip.
			agents.getMyEOTable().dispatchEvent(new MouseEvent(agents.getMyEOTable(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		});
		AffichageBSCtrl bs = AffichageBSCtrl.sharedInstance();
		assertTrue(bs.getView().isShowing());
		// The expected title is the agent's name and first name, then "BS DE" and the full name of
		// the start month in capitals.
		assertEquals("LEROY Marie - BS DE " + ((EOMois) editions.getPeriodeDebut().getSelectedItem()).moisComplet().toUpperCase(), bs.getView().getTitle());
		edt(() -> {
			bs.getView().setVisible(false);
			agents.getTfNom().setText("");
		});

		// no start month (an exercice without months): the account choice asks for one
		Future<String> erreur = answer("OK");
		edt(() -> {
			// Index -1 clears the start month, which the account choice then refuses with a
			// message naming "mois de début".
			editions.getPeriodeDebut().setSelectedIndex(-1);
			agents.getButtonGetCompte().doClick();
		});
		assertTrue(erreur.get(10, TimeUnit.SECONDS).contains("mois de début"));
		// Puts May back as the start month for the following tests.
		edt(() -> selectMois(editions.getPeriodeDebut(), ANNEE * 100 + 5));
	}

	/** Type of element, teachers and tenured staff: each filter keeps its own rows. */
	@Test
	public void d_filtersOfBothTabs() throws Exception {
		edt(() -> {
			// The Rémunération type keeps the two salaries and drops the contribution, giving 2
			// rows.
			elements.getTypeElement().setSelectedItem("Rémunération");
			elements.getButtonPreparer().doClick();
		});
		assertEquals("2", elements.getTfCountRows().getText());
		edt(() -> {
			elements.getTypeElement().setSelectedIndex(0);
			// Only LEROY is contract staff, so Non Titulaires keeps her salary and contribution:
			// 1500 + 100 = 1600 €.
			elements.getTitulaires().setSelectedItem("Non Titulaires");
			elements.getButtonPreparer().doClick();
		});
		assertEquals("1600 €", elements.getTfTotal().getText());
		edt(() -> {
			elements.getTitulaires().setSelectedIndex(0);
			// The Enseignants filter on the agent tab keeps DURAND alone; column 1 holds the name.
			agents.getEnseignants().setSelectedItem("Enseignants");
			agents.getButtonPreparer().doClick();
		});
		assertEquals("1", agents.getTfCountRows().getText());
		assertEquals("DURAND", agents.getMyEOTable().getValueAt(0, 1));
		edt(() -> agents.getEnseignants().setSelectedIndex(0));
	}

	@Test
	public void e_exportTemplateAddedUpdatedDeleted() throws Exception {
		// The template list is modal, so it is opened from a worker and found by polling.
		later(() -> ExportDocumentsCtrl.sharedInstance().open());
		ExportDocumentsView liste = (ExportDocumentsView) showing(ExportDocumentsView.class);
		try {
			// Add opens a modal entry window, so it also runs on a worker; ajout completes once
			// Valider has closed that window and the add has ended.
			Future<?> ajout = later(liste.getButtonAdd()::doClick);
			SaisieExportDocumentCtrl saisie = (SaisieExportDocumentCtrl) showing(SaisieExportDocumentCtrl.class);
			edt(() -> {
				saisie.getTfCode().setText("T9A");
				saisie.getTfCommentaire().setText("Eléments");
				saisie.getTfTemplate().setText("template_export_perso_elements.xls");
			});
			answer("Valider");
			ajout.get(10, TimeUnit.SECONDS);
			// Checks the two columns concatenated that the new template gets by default.
			assertEquals("KXO", sqlValue("SELECT doc_type || doc_valide FROM jefy_paf.export_documents WHERE doc_code = 'T9A'"));

			selectTemplate(liste, "T9A");
			// Update reuses the same entry window instance, already filled with the selected
			// template's code.
			Future<?> modification = later(liste.getButtonUpdate()::doClick);
			showing(SaisieExportDocumentCtrl.class);
			assertEquals("T9A", saisie.getTfCode().getText());
			edt(() -> saisie.getTfCommentaire().setText("Eléments du mois"));
			answer("Valider");
			modification.get(10, TimeUnit.SECONDS);
			assertEquals("Eléments du mois", sqlValue("SELECT doc_commentaire FROM jefy_paf.export_documents WHERE doc_code = 'T9A'"));

			selectTemplate(liste, "T9A");
			// Delete asks for a confirmation that names the template; OUI is set up before the
			// click.
			Future<String> confirmation = answer("OUI");
			edt(liste.getButtonDelete()::doClick);
			assertTrue(confirmation.get(10, TimeUnit.SECONDS).contains("T9A"));
			assertEquals(0L, ((Number) sqlValue("SELECT COUNT(*) FROM jefy_paf.export_documents WHERE doc_code = 'T9A'")).longValue());
			// After the delete no row is selected, so the delete button is disabled.
			assertFalse(liste.getButtonDelete().isEnabled());
		} finally {
			// Closes the list even when an assertion fails, so the modal does not stay open for
			// later tests.
			edt(liste.getButtonClose()::doClick);
		}
	}

	/**
	 * Selects each row whose first column equals the code, so the last match wins; with no match
	 * the selection is left unchanged.
	 */
	private static void selectTemplate(ExportDocumentsView liste, String code) throws Exception {
		edt(() -> {
			for (int i = 0; i < liste.getMyEOTable().getRowCount(); i++)
				if (code.equals(liste.getMyEOTable().getValueAt(i, 0)))
					liste.getMyEOTable().setRowSelectionInterval(i, i);
		});
	}
}
