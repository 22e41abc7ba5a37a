// Stand-in for the Kaki server's agents procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import static server.DataStore.update;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The KX synchronisation chain of the agents screen (control, clean, codes gestion, agents,
 * individus, budget lines), the agent's budget lines, BS totals and charges à payer, and the BS report.
 */
public class AgentsProcedures {

	private static final String MOIS_KX = " FROM jefy_paf.kx_05 k5 JOIN jefy_paf.paf_mois m ON m.mois_annee = k5.annee_paie AND m.mois_numero = k5.mois_paie";
	private static final String ELEMENTS = "SELECT ke.idelt, ke.l_element, e.l_complementaire, ke.c_nature, e.mt_element, e.idkx10elt"
			+ " FROM jefy_paf.kx_05 k5 JOIN jefy_paf.kx_10 k ON k.idkx05 = k5.idkx05 JOIN jefy_paf.kx_10_element e ON e.idkx10 = k.idkx10"
			+ " LEFT JOIN jefy_paf.kx_element ke ON ke.kelm_id = e.kelm_id WHERE k5.id_bs = ? ORDER BY ke.idelt, e.idkx10elt";

	// ---- synchronisation chain

	/** "OK" when every element of the month's KX lines is a known KX element, else the unknown codes. */
	public static String controleElements(Connection c, NSDictionary p) throws SQLException {
		List<Object[]> inconnus = rows(c, "SELECT DISTINCT e.kelm_id" + MOIS_KX + " JOIN jefy_paf.kx_10 k ON k.idkx05 = k5.idkx05 JOIN jefy_paf.kx_10_element e ON e.idkx10 = k.idkx10"
				+ " WHERE m.mois_code = ? AND NOT EXISTS (SELECT 1 FROM jefy_paf.kx_element ke WHERE ke.kelm_id = e.kelm_id)", p.objectForKey("moisCode"));
		if (inconnus.isEmpty())
			return "OK";
		StringBuilder codes = new StringBuilder();
		for (Object[] r : inconnus)
			codes.append(codes.length() == 0 ? "" : ", ").append(r[0]);
		return "Eléments KX inconnus : " + codes;
	}

	/** Deletes the month's agents with their budget lines, charges à payer, histories and bordereau lines. */
	public static String cleanBasePaf(Connection c, NSDictionary p) throws SQLException {
		Object mois = p.objectForKey("moisCode");
		for (String table : new String[] {"paf_agent_lbud", "kx_10_element_lbud", "paf_charges_a_payer", "paf_cap_extourne", "paf_agent_histo", "paf_bdx_liquidatifs"})
			update(c, "DELETE FROM jefy_paf." + table + " WHERE page_id IN (SELECT page_id FROM jefy_paf.paf_agent WHERE mois_code = ?)", mois);
		update(c, "DELETE FROM jefy_paf.paf_agent WHERE mois_code = ?", mois);
		return "OK";
	}

	/** A kx_gestion row, with the client's defaults, for every code gestion of the KX data that has none. */
	public static String synchroniserCodesGestion(Connection c, NSDictionary p) throws SQLException {
		for (Object[] r : rows(c, "SELECT DISTINCT code_gestion FROM jefy_paf.kx_05 WHERE code_gestion IS NOT NULL"
				+ " AND code_gestion NOT IN (SELECT gestion FROM jefy_paf.kx_gestion WHERE gestion IS NOT NULL) ORDER BY code_gestion"))
			update(c, "INSERT INTO jefy_paf.kx_gestion (kxg_id, gestion, siret, comptable_assign, tem_enseignant) VALUES (?, ?, 'SIRET', 'AGENT COMPTABLE', 'N')",
					nextId(c, "jefy_paf.kx_gestion", "kxg_id"), r[0]);
		return "OK";
	}

	/** One paf_agent (with its totals and history) per kx_05 row of the month {exercice, mois} and {codeGestion}. */
	public static String synchroKxGestion(Connection c, NSDictionary p) throws SQLException {
		List<Object[]> mois = rows(c, "SELECT mois_code, exe_ordre FROM jefy_paf.paf_mois WHERE mois_annee = ? AND mois_numero = ?", p.objectForKey("exercice"), p.objectForKey("mois"));
		if (mois.isEmpty())
			return "Mois inconnu : " + p.objectForKey("mois") + "/" + p.objectForKey("exercice");
		for (Object[] k : rows(c, "SELECT id_bs, nom_usuel, prenom, no_insee, no_dossier, c_ministere FROM jefy_paf.kx_05 k5 WHERE annee_paie = ? AND mois_paie = ? AND code_gestion = ?"
				+ " AND NOT EXISTS (SELECT 1 FROM jefy_paf.paf_agent a WHERE a.id_bs = k5.id_bs AND a.mois_code = ?) ORDER BY nom_usuel, prenom",
				p.objectForKey("exercice"), p.objectForKey("mois"), p.objectForKey("codeGestion"), mois.get(0)[0])) {
			int pageId = nextId(c, "jefy_paf.paf_agent", "page_id");
			update(c, "INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, mois, page_nom, page_prenom, no_insee, no_dossier, code_min, code_gestion, tem_cap, tem_principale, tem_compta)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', 'O', 'O')", pageId, k[0], mois.get(0)[0], mois.get(0)[1], p.objectForKey("mois"), k[1], k[2], k[3], k[4], k[5], p.objectForKey("codeGestion"));
			calculCumuls(c, pageId);
		}
		return "OK";
	}

	/** Links the month's agents to the grhum individu of the same INSEE number (or provisional number). */
	public static String synchroniserIndividus(Connection c, NSDictionary p) throws SQLException {
		String individu = "(SELECT MIN(i.no_individu) FROM grhum.individu i WHERE i.ind_no_insee = a.no_insee OR i.ind_no_insee_prov = a.no_insee)";
		update(c, "UPDATE jefy_paf.paf_agent a SET no_individu = " + individu + " WHERE " + individu + " IS NOT NULL AND mois_code IN"
				+ " (SELECT mois_code FROM jefy_paf.paf_mois WHERE mois_annee = ? AND mois_numero = ?)", p.objectForKey("exercice"), p.objectForKey("mois"));
		return "OK";
	}

	/** Each agent of {moisCode, codeGestion} without budget lines takes those of the person's last month that has some. */
	public static String majLbudsGestion(Connection c, NSDictionary p) throws SQLException {
		for (Object[] a : rows(c, "SELECT page_id FROM jefy_paf.paf_agent a WHERE mois_code = ? AND code_gestion = ?"
				+ " AND NOT EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = a.page_id)", p.objectForKey("moisCode"), p.objectForKey("codeGestion")))
			reprendreLbuds(c, ((Number) a[0]).intValue());
		return "OK";
	}

	// ---- one agent

	/** The agent {idBs} of {moisCode} takes the budget lines of the person's last month that has some, in place of its own. */
	public static String getLastLigneBudgetaire(Connection c, NSDictionary p) throws SQLException {
		List<Object[]> agent = rows(c, "SELECT page_id FROM jefy_paf.paf_agent WHERE id_bs = ? AND mois_code = ?", p.objectForKey("idBs"), p.objectForKey("moisCode"));
		if (agent.isEmpty())
			return "Agent introuvable : " + p.objectForKey("idBs");
		int pageId = ((Number) agent.get(0)[0]).intValue();
		if (precedent(c, pageId) == null)
			return "Aucune ligne budgétaire dans les mois précédents.";
		update(c, "DELETE FROM jefy_paf.paf_agent_lbud WHERE page_id = ?", pageId);
		reprendreLbuds(c, pageId);
		return "OK";
	}

	/** The agent {idbs} without budget lines takes those of the person's last month that has some. */
	public static void majLbudAutomatique(Connection c, NSDictionary p) throws SQLException {
		int pageId = pageId(c, p.objectForKey("idbs"));
		if (count(c, "SELECT COUNT(*) FROM jefy_paf.paf_agent_lbud WHERE page_id = ?", pageId) == 0 && reprendreLbuds(c, pageId) == 0)
			throw new IllegalStateException("Aucune ligne budgétaire ne peut être déduite : pas de ligne dans les mois précédents.");
	}

	/** The agent {idAgent}'s brut, net and cost again from its BS elements. */
	public static void calculCumulsBs(Connection c, NSDictionary p) throws SQLException {
		calculCumuls(c, ((Number) p.objectForKey("idAgent")).intValue());
	}

	/** The whole BS {idBs} in classic charges à payer: one waiting line per element. */
	public static void setChargesAPayer(Connection c, NSDictionary p) throws SQLException {
		chargesAPayer(c, p, "paf_charges_a_payer", "pcap", "INSERT INTO jefy_paf.paf_charges_a_payer (pcap_id, page_id, mois_code, idkx10elt, pcap_montant, pcap_quotite, pcap_etat) VALUES (?, ?, ?, ?, ?, 0, 'ATTENTE')");
	}

	/** The whole BS {idBs} in charges à payer on extourne: one waiting EXTOURNE line per element. */
	public static void setChargesAPayerExtourne(Connection c, NSDictionary p) throws SQLException {
		chargesAPayer(c, p, "paf_cap_extourne", "pcex", "INSERT INTO jefy_paf.paf_cap_extourne (pcex_id, page_id, mois_code, idkx10elt, pcex_montant, pcex_montant_liquide, pcex_quotite, pcex_etat, pcex_type)"
				+ " VALUES (?, ?, ?, ?, ?, 0, 0, 'ATTENTE', 'EXTOURNE')");
	}

	// ---- report

	/** The BS of the agent {noinsee, no_dossier} for {d_paie} "MM/YYYY": the agent's line, then its element lines. */
	public static NSDictionary imprimerBs(Connection c, String name, NSDictionary p) throws SQLException {
		String[] periode = String.valueOf(p.objectForKey("d_paie")).split("/");
		List<Object[]> agent = rows(c, "SELECT a.id_bs, a.page_nom, a.page_prenom, a.page_brut, a.page_net, a.page_cout FROM jefy_paf.paf_agent a JOIN jefy_paf.paf_mois m ON m.mois_code = a.mois_code"
				+ " WHERE a.no_insee = ? AND a.no_dossier = ? AND m.mois_numero = ? AND m.mois_annee = ? ORDER BY a.page_id",
				p.objectForKey("noinsee"), p.objectForKey("no_dossier"), Integer.valueOf(periode[0]), Integer.valueOf(periode[periode.length - 1]));
		if (agent.isEmpty())
			return Reports.message("Aucun agent pour le n° INSEE " + p.objectForKey("noinsee") + " en " + p.objectForKey("d_paie") + ".");
		NSMutableArray<NSMutableDictionary<String, Object>> lignes = new NSMutableArray<NSMutableDictionary<String, Object>>();
		lignes.addObject(dictionary(new String[] {"ID_BS", "NOM", "PRENOM", "BRUT", "NET", "COUT"}, agent.get(0)));
		for (Object[] e : rows(c, ELEMENTS, agent.get(0)[0]))
			lignes.addObject(dictionary(new String[] {"CODE", "LIBELLE", "COMPLEMENT", "NATURE", "MONTANT"}, e));
		return Reports.imprimer(name, p, lignes);
	}

	// ---- helpers

	/** Brut = remunerations (P), net = brut - salarial charges (O), cost = brut + employer charges (I); the history keeps the cost. */
	private static void calculCumuls(Connection c, int pageId) throws SQLException {
		BigDecimal brut = BigDecimal.ZERO, salarial = BigDecimal.ZERO, patronal = BigDecimal.ZERO;
		for (Object[] e : rows(c, "SELECT ke.c_nature, e.mt_element FROM jefy_paf.paf_agent a JOIN jefy_paf.kx_05 k5 ON k5.id_bs = a.id_bs JOIN jefy_paf.kx_10 k ON k.idkx05 = k5.idkx05"
				+ " JOIN jefy_paf.kx_10_element e ON e.idkx10 = k.idkx10 JOIN jefy_paf.kx_element ke ON ke.kelm_id = e.kelm_id WHERE a.page_id = ? AND e.mt_element IS NOT NULL", pageId)) {
			BigDecimal montant = (BigDecimal) e[1];
			if ("P".equals(e[0]))
				brut = brut.add(montant);
			else if ("O".equals(e[0]))
				salarial = salarial.add(montant);
			else if ("I".equals(e[0]))
				patronal = patronal.add(montant);
		}
		BigDecimal cout = brut.add(patronal);
		update(c, "UPDATE jefy_paf.paf_agent SET page_brut = ?, page_net = ?, page_cout = ? WHERE page_id = ?", brut, brut.subtract(salarial), cout, pageId);
		if (update(c, "UPDATE jefy_paf.paf_agent_histo SET paye_cout = ? WHERE page_id = ?", cout, pageId) == 0)
			update(c, "INSERT INTO jefy_paf.paf_agent_histo (pah_id, page_id, paye_cout) VALUES (?, ?, ?)", nextId(c, "jefy_paf.paf_agent_histo", "pah_id"), pageId, cout);
	}

	/** The agent of the person (INSEE number) in the last earlier month that has budget lines, or null. */
	private static Integer precedent(Connection c, int pageId) throws SQLException {
		List<Object[]> r = rows(c, "SELECT p.page_id FROM jefy_paf.paf_agent p JOIN jefy_paf.paf_agent a ON a.no_insee = p.no_insee AND p.mois_code < a.mois_code"
				+ " WHERE a.page_id = ? AND EXISTS (SELECT 1 FROM jefy_paf.paf_agent_lbud l WHERE l.page_id = p.page_id) ORDER BY p.mois_code DESC, p.page_id DESC", pageId);
		return r.isEmpty() ? null : ((Number) r.get(0)[0]).intValue();
	}

	/** Copies the budget lines of the previous agent of the person; the number of lines copied. */
	private static int reprendreLbuds(Connection c, int pageId) throws SQLException {
		Integer precedent = precedent(c, pageId);
		if (precedent == null)
			return 0;
		Timestamp now = new Timestamp(System.currentTimeMillis());
		List<Object[]> lignes = rows(c, "SELECT org_id, tcd_ordre, lolf_id, con_ordre, can_id, pagl_quotite FROM jefy_paf.paf_agent_lbud WHERE page_id = ? ORDER BY pagl_id", precedent);
		for (Object[] l : lignes)
			update(c, "INSERT INTO jefy_paf.paf_agent_lbud (pagl_id, page_id, org_id, tcd_ordre, lolf_id, con_ordre, can_id, pagl_quotite, d_creation, d_modification) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					nextId(c, "jefy_paf.paf_agent_lbud", "pagl_id"), pageId, l[0], l[1], l[2], l[3], l[4], l[5], now, now);
		return lignes.size();
	}

	/** The agent's waiting lines of the table give way to one line per BS element; the agent is marked "BS passé en CAP". */
	private static void chargesAPayer(Connection c, NSDictionary p, String table, String prefix, String insert) throws SQLException {
		int pageId = pageId(c, p.objectForKey("idBs"));
		Object mois = rows(c, "SELECT mois_code FROM jefy_paf.paf_agent WHERE page_id = ?", pageId).get(0)[0];
		update(c, "DELETE FROM jefy_paf." + table + " WHERE page_id = ? AND " + prefix + "_etat = 'ATTENTE'", pageId);
		for (Object[] e : rows(c, ELEMENTS, p.objectForKey("idBs")))
			update(c, insert, nextId(c, "jefy_paf." + table, prefix + "_id"), pageId, mois, e[5], e[4]);
		update(c, "UPDATE jefy_paf.paf_agent SET tem_cap = 'O' WHERE page_id = ?", pageId);
	}

	/** The agent of the BS (the latest month's when several). */
	private static int pageId(Connection c, Object idBs) throws SQLException {
		List<Object[]> r = rows(c, "SELECT page_id FROM jefy_paf.paf_agent WHERE id_bs = ? ORDER BY mois_code DESC", idBs);
		if (r.isEmpty())
			throw new IllegalStateException("Agent introuvable : " + idBs);
		return ((Number) r.get(0)[0]).intValue();
	}

	private static NSMutableDictionary<String, Object> dictionary(String[] keys, Object[] values) {
		NSMutableDictionary<String, Object> d = new NSMutableDictionary<String, Object>();
		for (int i = 0; i < keys.length; i++)
			if (values[i] != null)
				d.setObjectForKey(values[i], keys[i]);
		return d;
	}

	private static List<Object[]> rows(Connection c, String sql, Object... values) throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Object[] row = new Object[md.getColumnCount()];
					for (int i = 0; i < row.length; i++)
						row[i] = rs.getObject(i + 1);
					rows.add(row);
				}
			}
		}
		return rows;
	}

	private static int count(Connection c, String sql, Object... values) throws SQLException {
		return ((Number) rows(c, sql, values).get(0)[0]).intValue();
	}

	private static int nextId(Connection c, String table, String pk) throws SQLException {
		Object max = rows(c, "SELECT MAX(" + pk + ") FROM " + table).get(0)[0];
		return max == null ? 1 : ((Number) max).intValue() + 1;
	}
}
