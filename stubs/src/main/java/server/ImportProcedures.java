// Stand-in for the Kaki server's import procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import com.webobjects.foundation.NSDictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * KX / KA import of a month ({"moisCode": YYYYMM}). The payroll file format is not in the project:
 * the transfer keeps the saved lines (kx_ligne / ka_ligne) as they are and answers "OK".
 */
public class ImportProcedures {

	public static String transfertKaKx(DataStore store, NSDictionary parametres) {
		return BudgetProcedures.moisCode(parametres) == null ? "Mois non renseigné !" : "OK";
	}

	/** The imported KX lines and the month's KX pay slips (kx_05, kx_10, kx_10_element). */
	public static String deleteKx(DataStore store, NSDictionary parametres) {
		Integer mois = BudgetProcedures.moisCode(parametres);
		if (mois == null)
			return "Mois non renseigné !";
		String kx05 = "SELECT idkx05 FROM jefy_paf.kx_05 WHERE annee_paie = ? AND mois_paie = ?";
		String kx10 = "SELECT idkx10 FROM jefy_paf.kx_10 WHERE idkx05 IN (" + kx05 + ")";
		return executer(store, new String[] {"DELETE FROM jefy_paf.kx_ligne", "DELETE FROM jefy_paf.kx_10_element WHERE idkx10 IN (" + kx10 + ")",
				"DELETE FROM jefy_paf.kx_10 WHERE idkx05 IN (" + kx05 + ")", "DELETE FROM jefy_paf.kx_05 WHERE annee_paie = ? AND mois_paie = ?"}, mois);
	}

	/** The imported KA lines. */
	public static String deleteKa(DataStore store, NSDictionary parametres) {
		Integer mois = BudgetProcedures.moisCode(parametres);
		return mois == null ? "Mois non renseigné !" : executer(store, new String[] {"DELETE FROM jefy_paf.ka_ligne"}, mois);
	}

	private static String executer(DataStore store, String[] requetes, Integer mois) {
		Connection c = store.connection();
		try {
			boolean auto = c.getAutoCommit();
			c.setAutoCommit(false);
			try {
				for (String sql : requetes)
					try (PreparedStatement ps = c.prepareStatement(sql)) {
						for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i += 2) {
							ps.setInt(i, mois / 100);
							ps.setInt(i + 1, mois % 100);
						}
						ps.executeUpdate();
					}
				c.commit();
			}
			catch (SQLException ex) {
				c.rollback();
				throw ex;
			}
			finally {
				c.setAutoCommit(auto);
			}
			return "OK";
		}
		catch (SQLException ex) {
			return ex.getMessage();
		}
	}
}
