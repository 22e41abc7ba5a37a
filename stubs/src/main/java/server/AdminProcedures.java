// Stand-in for the Kaki server's admin procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * KX element synchronisation and the base analysis (a text report of the checks on the month's
 * rows: "controle" = BUDGET, AGENTS_KX or COUT_KX, as the client's AnalyseBaseCtrl sends it).
 */
public class AdminProcedures {

	/** {moisCode}: a kx_element (client defaults, valid from the month) for each element of the month's KX data that has none. */
	public static String synchroniserKxElements(DataStore store, NSDictionary parametres) {
		Connection c = store.connection();
		try (PreparedStatement select = c.prepareStatement("SELECT e.kelm_id, MIN(e.l_complementaire) FROM jefy_paf.kx_10_element e JOIN jefy_paf.kx_10 x ON x.idkx10 = e.idkx10"
				+ " JOIN jefy_paf.kx_05 k5 ON k5.idkx05 = x.idkx05 JOIN jefy_paf.paf_mois m ON m.mois_annee = k5.annee_paie AND m.mois_numero = k5.mois_paie"
				+ " WHERE m.mois_code = ? AND e.kelm_id IS NOT NULL AND NOT EXISTS (SELECT 1 FROM jefy_paf.kx_element k WHERE k.kelm_id = e.kelm_id) GROUP BY e.kelm_id");
				PreparedStatement insert = c.prepareStatement("INSERT INTO jefy_paf.kx_element (kelm_id, idelt, l_element, mois_code_debut, tem_prime_indemnite,"
						+ " tem_rafp, tem_cot_rafp, tem_tib, c_periodicite, tem_valide) VALUES (?, ?, ?, ?, 'N', 'N', 'N', 'N', 1, 'O')")) {
			select.setObject(1, parametres.objectForKey("moisCode"));
			ResultSet rs = select.executeQuery();
			while (rs.next()) {
				insert.setInt(1, rs.getInt(1));
				insert.setString(2, String.valueOf(rs.getInt(1)));
				insert.setString(3, rs.getString(2) != null ? rs.getString(2) : "Elément " + rs.getInt(1));
				insert.setObject(4, parametres.objectForKey("moisCode"));
				insert.executeUpdate();
			}
			return "OK";
		} catch (SQLException e) {
			return e.getMessage();
		}
	}

	/** {moisCode, controle}: the lines found by the check, then their count. */
	public static String controleDatas(DataStore store, NSDictionary parametres) {
		Object mois = parametres.objectForKey("moisCode");
		String controle = (String) parametres.objectForKey("controle");
		StringBuilder rapport = new StringBuilder();
		int anomalies = 0;
		try {
			Connection c = store.connection();
			if ("BUDGET".equals(controle)) {
				rapport.append("Analyse des données budgétaires - ").append(mois).append('\n');
				anomalies += lignes(c, rapport, "Sans ligne budgétaire : ", "SELECT a.id_bs, a.page_nom, a.page_prenom FROM jefy_paf.paf_agent a WHERE a.mois_code = ?"
						+ " AND NOT EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = a.page_id) ORDER BY a.page_nom", mois);
				anomalies += lignes(c, rapport, "Quotités différentes de 100 : ", "SELECT a.id_bs, a.page_nom, SUM(l.pagl_quotite) FROM jefy_paf.paf_agent a"
						+ " JOIN jefy_paf.paf_agent_lbud l ON l.page_id = a.page_id WHERE a.mois_code = ? GROUP BY a.page_id, a.id_bs, a.page_nom"
						+ " HAVING SUM(l.pagl_quotite) <> 100 ORDER BY a.page_nom", mois);
			}
			else if ("AGENTS_KX".equals(controle)) {
				rapport.append("Contrôle import agents KX - ").append(mois).append('\n');
				anomalies += lignes(c, rapport, "Agent KX absent de la paye : ", "SELECT k.id_bs, k.nom_usuel, k.prenom FROM jefy_paf.kx_05 k"
						+ " JOIN jefy_paf.paf_mois m ON m.mois_annee = k.annee_paie AND m.mois_numero = k.mois_paie WHERE m.mois_code = ?"
						+ " AND NOT EXISTS (SELECT 1 FROM jefy_paf.paf_agent a WHERE a.id_bs = k.id_bs AND a.mois_code = m.mois_code) ORDER BY k.nom_usuel", mois);
				anomalies += lignes(c, rapport, "Agent de la paye absent du KX : ", "SELECT a.id_bs, a.page_nom, a.page_prenom FROM jefy_paf.paf_agent a"
						+ " JOIN jefy_paf.paf_mois m ON m.mois_code = a.mois_code WHERE a.mois_code = ? AND NOT EXISTS (SELECT 1 FROM jefy_paf.kx_05 k"
						+ " WHERE k.id_bs = a.id_bs AND k.annee_paie = m.mois_annee AND k.mois_paie = m.mois_numero) ORDER BY a.page_nom", mois);
			}
			else if ("COUT_KX".equals(controle)) {
				rapport.append("Contrôle coût budgétaire KX - ").append(mois).append('\n');
				// Cost of the KX pay slip: remuneration (P) and employer (I) elements.
				anomalies += lignes(c, rapport, "Coût agent / coût KX différents : ", "SELECT a.id_bs, a.page_nom, a.page_cout, COALESCE((SELECT SUM(e.mt_element)"
						+ " FROM jefy_paf.kx_05 k JOIN jefy_paf.kx_10 x ON x.idkx05 = k.idkx05 JOIN jefy_paf.kx_10_element e ON e.idkx10 = x.idkx10"
						+ " JOIN jefy_paf.kx_element ke ON ke.kelm_id = e.kelm_id WHERE k.id_bs = a.id_bs AND k.annee_paie = m.mois_annee AND k.mois_paie = m.mois_numero"
						+ " AND ke.c_nature IN ('P', 'I')), 0) cout_kx FROM jefy_paf.paf_agent a JOIN jefy_paf.paf_mois m ON m.mois_code = a.mois_code"
						+ " WHERE a.mois_code = ? ORDER BY a.page_nom", mois, 3);
			}
			else
				return "Contrôle inconnu : " + controle;
		} catch (SQLException e) {
			return e.getMessage();
		}
		return rapport.append(anomalies).append(" anomalie(s)\n").toString();
	}

	private static int lignes(Connection c, StringBuilder rapport, String titre, String sql, Object mois) throws SQLException {
		return lignes(c, rapport, titre, sql, mois, -1);
	}

	/** Adds one line per row (its columns joined); with compare, only rows whose columns compare and compare+1 differ. */
	private static int lignes(Connection c, StringBuilder rapport, String titre, String sql, Object mois, int compare) throws SQLException {
		int count = 0;
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			ps.setObject(1, mois);
			ResultSet rs = ps.executeQuery();
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				if (compare > 0 && montant(rs.getBigDecimal(compare)).compareTo(montant(rs.getBigDecimal(compare + 1))) == 0)
					continue;
				rapport.append("  ").append(titre);
				for (int i = 1; i <= n; i++)
					rapport.append(i > 1 ? " / " : "").append(rs.getString(i));
				rapport.append('\n');
				count++;
			}
		}
		return count;
	}

	private static BigDecimal montant(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
