// Stand-in for the Kaki server's manual reversal (ORV) procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import static server.DataStore.max;
import static server.DataStore.update;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrvProcedures {

	/** Budget control tables copied from the expense to its reversal: table, primary key column. */
	private static final String[][] CONTROLES = {{"jefy_depense.depense_ctrl_planco", "dpco_id"}, {"jefy_depense.depense_ctrl_action", "dact_id"},
			{"jefy_depense.depense_ctrl_analytique", "dana_id"}, {"jefy_depense.depense_ctrl_convention", "dcon_id"}};

	/**
	 * {"EODepense", "montant", "utilisateur"}: a reversal expense of -montant on the same engagement and
	 * imputations (its own invoice "ORV n"), and the manual ORV row linking it to the expense.
	 */
	public static String genererOr(DataStore store, NSDictionary parametres) {
		Object depense = parametres.objectForKey("EODepense");
		BigDecimal montant = (BigDecimal) parametres.objectForKey("montant");
		if (depense == null || montant == null)
			return "Dépense ou montant absent";
		Object depId = NSKeyValueCoding.Utility.valueForKey(depense, "depId");
		Object utilisateur = parametres.objectForKey("utilisateur");
		Object utlOrdre = utilisateur == null ? null : NSKeyValueCoding.Utility.valueForKey(utilisateur, "utlOrdre");
		synchronized (store) {
			Connection c = store.connection();
			try {
				c.setAutoCommit(false);
				Date jour = new Date(System.currentTimeMillis());
				long prmId = max(c, "jefy_paf.paf_reversement_manuel", "prm_id") + 1, dppId = max(c, "jefy_depense.depense_papier", "dpp_id") + 1,
						revId = max(c, "jefy_depense.depense_budget", "dep_id") + 1;
				update(c, "INSERT INTO jefy_depense.depense_papier (dpp_id, dpp_numero_facture, dpp_date_saisie) VALUES (?, ?, ?)", dppId, "ORV " + prmId, jour);
				if (update(c, "INSERT INTO jefy_depense.depense_budget (dep_id, exe_ordre, eng_id, dpp_id, dep_ttc_saisie, utl_ordre) SELECT ?, exe_ordre, eng_id, ?, ?, ? "
						+ "FROM jefy_depense.depense_budget WHERE dep_id = ?", revId, dppId, montant.negate(), utlOrdre, depId) == 0)
					throw new SQLException("Dépense " + depId + " introuvable");
				for (String[] controle : CONTROLES)
					copier(c, controle[0], controle[1], depId, revId);
				update(c, "INSERT INTO jefy_paf.paf_reversement_manuel (prm_id, exe_ordre, dep_id_initiale, dep_id_reversement, prm_montant, utl_ordre, prm_date) "
						+ "SELECT ?, exe_ordre, dep_id, ?, ?, ?, ? FROM jefy_depense.depense_budget WHERE dep_id = ?", prmId, revId, montant, utlOrdre, jour, depId);
				c.commit();
				return "OK";
			}
			catch (SQLException e) {
				return annuler(c, e);
			}
			finally {
				try {
					c.setAutoCommit(true);
				}
				catch (SQLException ignore) {
				}
			}
		}
	}

	/** {"EOPafReversementManuel"}: the ORV row and its reversal expense (with its controls and invoice) are deleted. */
	public static String delReversementManuel(DataStore store, NSDictionary parametres) {
		Object orv = parametres.objectForKey("EOPafReversementManuel");
		if (orv == null)
			return "Reversement absent";
		Object prmId = NSKeyValueCoding.Utility.valueForKey(orv, "prmId"), revId = NSKeyValueCoding.Utility.valueForKey(orv, "depIdReversement");
		synchronized (store) {
			Connection c = store.connection();
			try {
				c.setAutoCommit(false);
				for (String[] controle : CONTROLES)
					update(c, "DELETE FROM " + controle[0] + " WHERE dep_id = ?", revId);
				update(c, "DELETE FROM jefy_depense.depense_papier WHERE dpp_id = (SELECT dpp_id FROM jefy_depense.depense_budget WHERE dep_id = ?)", revId);
				update(c, "DELETE FROM jefy_depense.depense_budget WHERE dep_id = ?", revId);
				update(c, "DELETE FROM jefy_paf.paf_reversement_manuel WHERE prm_id = ?", prmId);
				c.commit();
				return "OK";
			}
			catch (SQLException e) {
				return annuler(c, e);
			}
			finally {
				try {
					c.setAutoCommit(true);
				}
				catch (SQLException ignore) {
				}
			}
		}
	}

	/** {"EXERCICE"}: the manual ORVs of that exercice, one line each. */
	public static NSDictionary imprimerReversementsManuels(DataStore store, NSDictionary parametres) {
		String sql = "SELECT prm.prm_id, dpi.dpp_numero_facture depense, dpr.dpp_numero_facture reversement, prm.prm_date, prm.prm_montant, o.org_ub, o.org_cr, o.org_souscr "
				+ "FROM jefy_paf.paf_reversement_manuel prm JOIN jefy_admin.exercice e ON e.exe_ordre = prm.exe_ordre "
				+ "LEFT JOIN jefy_depense.depense_budget di ON di.dep_id = prm.dep_id_initiale LEFT JOIN jefy_depense.depense_papier dpi ON dpi.dpp_id = di.dpp_id "
				+ "LEFT JOIN jefy_depense.depense_budget dr ON dr.dep_id = prm.dep_id_reversement LEFT JOIN jefy_depense.depense_papier dpr ON dpr.dpp_id = dr.dpp_id "
				+ "LEFT JOIN jefy_depense.engage_budget eng ON eng.eng_id = di.eng_id LEFT JOIN jefy_admin.organ o ON o.org_id = eng.org_id "
				+ "WHERE e.exe_exercice = ? ORDER BY prm.prm_id";
		NSMutableArray<NSMutableDictionary<String, Object>> rows = new NSMutableArray<NSMutableDictionary<String, Object>>();
		synchronized (store) {
			try (PreparedStatement ps = store.connection().prepareStatement(sql)) {
				ps.setObject(1, parametres.objectForKey("EXERCICE"));
				try (ResultSet rs = ps.executeQuery()) {
					ResultSetMetaData md = rs.getMetaData();
					while (rs.next()) {
						NSMutableDictionary<String, Object> row = new NSMutableDictionary<String, Object>();
						for (int i = 1; i <= md.getColumnCount(); i++)
							if (rs.getObject(i) != null)
								row.setObjectForKey(rs.getObject(i), md.getColumnLabel(i));
						rows.addObject(row);
					}
				}
			}
			catch (SQLException e) {
				return Reports.message(e.getMessage());
			}
		}
		return Reports.imprimer("Reversements manuels (ORV)", parametres, rows);
	}

	/** Copies the rows of the expense in that table to the reversal, with new keys. */
	private static void copier(Connection c, String table, String cle, Object depId, long revId) throws SQLException {
		List<List<Object>> lignes = new ArrayList<List<Object>>();
		List<String> colonnes = new ArrayList<String>();
		try (PreparedStatement ps = c.prepareStatement("SELECT * FROM " + table + " WHERE dep_id = ?")) {
			ps.setObject(1, depId);
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++)
					colonnes.add(md.getColumnLabel(i).toLowerCase());
				while (rs.next()) {
					List<Object> ligne = new ArrayList<Object>();
					for (int i = 1; i <= md.getColumnCount(); i++)
						ligne.add(rs.getObject(i));
					lignes.add(ligne);
				}
			}
		}
		long id = max(c, table, cle);
		for (List<Object> ligne : lignes) {
			ligne.set(colonnes.indexOf(cle), ++id);
			ligne.set(colonnes.indexOf("dep_id"), revId);
			update(c, "INSERT INTO " + table + " (" + String.join(", ", colonnes) + ") VALUES (" + "?, ".repeat(colonnes.size() - 1) + "?)", ligne.toArray());
		}
	}

	private static String annuler(Connection c, SQLException e) {
		try {
			c.rollback();
		}
		catch (SQLException ignore) {
		}
		return e.getMessage();
	}
}
