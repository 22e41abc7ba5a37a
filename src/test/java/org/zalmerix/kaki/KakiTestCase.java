package org.zalmerix.kaki;

import com.webobjects.eoapplication.EOApplication;
import com.webobjects.eoapplication.client.EOClientApplicationSupport;
import com.webobjects.eocontrol.EOEditingContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.Superviseur;

/**
 * Starts the program once, as the launcher does, on an in-memory database, and gives the tests
 * their own rows and a way to answer the modal dialogs.
 */
public abstract class KakiTestCase {

	protected static final String DB = "mem:kakitest";
	/** The current calendar year: the program's database holds its exercice and months, and the previous year's. */
	protected static final int ANNEE = java.time.Year.now().getValue();
	protected static ApplicationClient app;
	private static final ExecutorService answers = Executors.newCachedThreadPool();

	@BeforeClass
	public static void startProgram() throws Exception {
		if (app == null) {
			System.setProperty("kaki.db", DB);
			if (System.getProperty("kaki.impression") == null)
				System.setProperty("kaki.impression", new File(System.getProperty("java.io.tmpdir"), "kaki-test").getPath());
			EOClientApplicationSupport.main(new String[] {ApplicationClient.class.getName()});
			app = (ApplicationClient) EOApplication.sharedApplication();
		}
	}

	/** The main window's menu item of that title. */
	protected static JMenuItem menu(String titre) {
		JMenuBar bar = Superviseur.sharedInstance().getJMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++)
			for (int i = 0; bar.getMenu(m) != null && i < bar.getMenu(m).getItemCount(); i++)
				if (bar.getMenu(m).getItem(i) != null && titre.equals(bar.getMenu(m).getItem(i).getText()))
					return bar.getMenu(m).getItem(i);
		throw new IllegalArgumentException(titre);
	}

	protected static EOEditingContext edc() {
		return app.getManager().getEdc();
	}

	protected static Connection connection() throws Exception {
		return DriverManager.getConnection("jdbc:h2:" + DB + ";DB_CLOSE_DELAY=-1;MODE=Oracle", "sa", "");
	}

	/** Runs a statement of the test's own rows, values as parameters. */
	protected static void sql(String sql, Object... values) throws Exception {
		try (Connection c = connection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.execute();
		}
	}

	/** The first column of the first row, or null. */
	protected static Object sqlValue(String sql, Object... values) throws Exception {
		try (Connection c = connection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}

	/**
	 * The KX pay slip of one agent for a month: its header (kx_05), body (kx_10) and one
	 * treatment element of nature P (kx_10_element) of the given amount.
	 */
	protected static void kxAgent(int annee, int mois, String gestion, String idBs, String nom, String prenom, String insee, int montant) throws Exception {
		if (sqlValue("SELECT kelm_id FROM jefy_paf.kx_element WHERE kelm_id = 1") == null) {
			sql("INSERT INTO jefy_paf.kx_element (kelm_id, idelt, l_element, c_nature) VALUES (1, '101000', 'TRAITEMENT BRUT', 'P')");
		}
		String idkx05 = "K" + idBs;
		int idkx10 = Math.abs(idBs.hashCode() % 100000);
		sql("INSERT INTO jefy_paf.kx_05 (idkx05, id_bs, annee_paie, mois_paie, code_gestion, nom_usuel, prenom, no_insee, no_dossier, c_ministere, c_grade, lib_grade)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'MEN', '0001', 'PROFESSEUR DES UNIVERSITES')", idkx05, idBs, annee, mois, gestion, nom, prenom, insee, "D" + idBs);
		sql("INSERT INTO jefy_paf.kx_10 (idkx10, idkx05) VALUES (?, ?)", idkx10, idkx05);
		sql("INSERT INTO jefy_paf.kx_10_element (idkx10elt, idkx10, kelm_id, mt_element) VALUES (?, ?, 1, ?)", idkx10, idkx10, montant);
	}

	/** An organ, a credit type and a LOLF action for budget lines, given their ids. */
	protected static void budgetReferences(int id, String ub, String cr) throws Exception {
		sql("INSERT INTO jefy_admin.organ (org_id, org_niveau, org_ub, org_cr, org_souscr) VALUES (?, 3, ?, ?, NULL)", id, ub, cr);
		sql("INSERT INTO jefy_admin.type_credit (tcd_ordre, exe_ordre, tcd_code) VALUES (?, ?, '30')", id, ANNEE);
		sql("INSERT INTO jefy_admin.lolf_nomenclature_depense (lolf_id, lolf_code, lolf_libelle) VALUES (?, ?, 'Action')", id, "A" + id);
	}

	/** Runs a user's action on the event thread, as a click does; a modal dialog it opens is answered by answer(). */
	protected static void edt(Runnable action) throws Exception {
		EventQueue.invokeAndWait(action);
	}

	/**
	 * Waits for the next modal dialog, presses its button of that text, and gives the dialog's
	 * message.
	 */
	protected static Future<String> answer(final String button) {
		return answers.submit(new Callable<String>() {
			public String call() throws Exception {
				for (int i = 0; i < 400; i++) {
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing() && ((JDialog) window).isModal()) {
							final AbstractButton target = find(window, button);
							if (target != null) {
								// A press before the dialog has finished showing is lost: let it settle first.
								Thread.sleep(300);
								EventQueue.invokeAndWait(new Runnable() {
									public void run() {
									}
								});
								String message = texts(window);
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										target.doClick();
									}
								});
								return message;
							}
						}
					}
					Thread.sleep(50);
				}
				throw new IllegalStateException("no dialog with a button " + button);
			}
		});
	}

	private static AbstractButton find(Component component, String text) {
		if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
			return (AbstractButton) component;
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				AbstractButton found = find(child, text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static String texts(Component component) {
		StringBuilder text = new StringBuilder();
		if (component instanceof JLabel && ((JLabel) component).getText() != null)
			text.append(((JLabel) component).getText()).append('\n');
		if (component instanceof JTextArea)
			text.append(((JTextArea) component).getText()).append('\n');
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents())
				text.append(texts(child));
		return text.toString();
	}
}
