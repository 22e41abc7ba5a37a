// Stand-in for the Kaki server's budget procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Map;

/**
 * Bordereaux, liquidations, écritures, pièces mandats and reversements of a month (jefy_paf tables).
 * The accounts are fixed: 641 for the pay, 421 for the net due, 5151 for the payment.
 */
public class BudgetProcedures {

	static final String COMPTE_PAYE = "641", COMPTE_TIERS = "421", COMPTE_PAIEMENT = "5151";

	// ---- bordereaux

	/** Creates the month's étape in PREPARATION (refused once liquidated) and clears its bordereaux. */
	public static String bdxDebutTraitement(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		NSArray<NSDictionary> etapes = rows(c, "SELECT pae_etat FROM jefy_paf.paf_etape WHERE mois_code = ?", mois);
		for (NSDictionary etape : etapes)
			if (!"PREPARATION".equals(etape.objectForKey("PAE_ETAT")))
				return "La paye du mois est déjà " + etape.objectForKey("PAE_ETAT") + " !";
		if (etapes.count() == 0)
			update(c, "INSERT INTO jefy_paf.paf_etape (pae_id, mois_code, pae_etat, mt_bordereau, mt_depenses, mt_reversements, mt_ecritures) VALUES (?, ?, 'PREPARATION', 0, 0, 0, 0)",
					nextId(c, "jefy_paf.paf_etape", "pae_id"), mois);
		update(c, "DELETE FROM jefy_paf.paf_bdx_liquidatifs WHERE mois_code = ?", mois);
		return "OK";
	}

	/** One liquidatif per budget line of each agent of the month: the agent's amounts × quotité. */
	public static String bdxPreparation(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		int id = nextId(c, "jefy_paf.paf_bdx_liquidatifs", "bl_id");
		for (NSDictionary l : rows(c, "SELECT pa.page_id, pa.page_nom, pa.page_prenom, l.org_id, l.tcd_ordre, l.lolf_id, l.con_ordre CONV_ORDRE, l.can_id, o.org_ub,"
				+ " l.pagl_quotite, pa.page_brut PAYE_BRUT, pa.page_net PAYE_NET, h.paye_cout - pa.page_brut PAYE_PATRON, h.paye_cout FROM jefy_paf.paf_agent pa"
				+ " JOIN jefy_paf.paf_agent_lbud l ON l.page_id = pa.page_id JOIN jefy_paf.paf_agent_histo h ON h.page_id = pa.page_id"
				+ " LEFT JOIN jefy_admin.organ o ON o.org_id = l.org_id WHERE pa.mois_code = ? ORDER BY pa.page_id", mois)) {
			BigDecimal quotite = decimal(l, "PAGL_QUOTITE");
			update(c, "INSERT INTO jefy_paf.paf_bdx_liquidatifs (bl_id, mois_code, page_id, org_id, tcd_ordre, tyac_id, conv_ordre, can_id, ges_code,"
					+ " bl_brut, bl_net, bl_patronal, bl_cout) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id++, mois, l.objectForKey("PAGE_ID"),
					l.objectForKey("ORG_ID"), l.objectForKey("TCD_ORDRE"), l.objectForKey("LOLF_ID"),
					l.objectForKey("CONV_ORDRE"), l.objectForKey("CAN_ID"), l.objectForKey("ORG_UB"), part(l, "PAYE_BRUT", quotite), part(l, "PAYE_NET", quotite),
					part(l, "PAYE_PATRON", quotite), part(l, "PAYE_COUT", quotite));
		}
		return "OK";
	}

	public static String bdxElementsSpecifiques(Connection c, NSDictionary parametres) {
		return "OK";
	}

	/** The bordereaux must hold the whole cost of the month's pay. */
	public static String bdxControleMontants(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		BigDecimal bordereaux = sum(c, "SELECT SUM(bl_cout) FROM jefy_paf.paf_bdx_liquidatifs WHERE mois_code = ?", mois);
		BigDecimal paye = sum(c, "SELECT SUM(h.paye_cout) FROM jefy_paf.paf_agent pa JOIN jefy_paf.paf_agent_histo h ON h.page_id = pa.page_id WHERE pa.mois_code = ?", mois);
		if (bordereaux.compareTo(paye) != 0)
			return "Le montant des bordereaux (" + bordereaux + ") est différent du coût de la paye (" + paye + ") : vérifiez les lignes budgétaires des agents.";
		return "OK";
	}

	public static String bdxFinTraitement(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		update(c, "UPDATE jefy_paf.paf_etape SET mt_bordereau = ? WHERE mois_code = ?",
				sum(c, "SELECT SUM(bl_cout) FROM jefy_paf.paf_bdx_liquidatifs WHERE mois_code = ?", mois), mois);
		return "OK";
	}

	// ---- liquidations

	public static String liqDebutTraitement(Connection c, NSDictionary parametres) {
		update(c, "DELETE FROM jefy_paf.paf_liquidations WHERE mois_code = ?", moisCode(parametres));
		return "OK";
	}

	/** One liquidation per budget line of the month's bordereaux, on the pay account. */
	public static String liqPreparation(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		int id = nextId(c, "jefy_paf.paf_liquidations", "liq_id");
		for (NSDictionary l : rows(c, "SELECT org_id, tcd_ordre, tyac_id, SUM(bl_cout) MONTANT FROM jefy_paf.paf_bdx_liquidatifs"
				+ " WHERE mois_code = ? GROUP BY org_id, tcd_ordre, tyac_id ORDER BY org_id", mois))
			update(c, "INSERT INTO jefy_paf.paf_liquidations (liq_id, mois_code, org_id, tcd_ordre, lolf_id, pco_num, liq_montant) VALUES (?, ?, ?, ?, ?, ?, ?)",
					id++, mois, l.objectForKey("ORG_ID"), l.objectForKey("TCD_ORDRE"), l.objectForKey("TYAC_ID"), COMPTE_PAYE, l.objectForKey("MONTANT"));
		return "OK";
	}

	public static String liqElementsSpecifiques(Connection c, NSDictionary parametres) {
		return "OK";
	}

	public static String liqFinTraitement(Connection c, NSDictionary parametres) {
		return "OK";
	}

	public static String preparerLiquidations(Connection c, NSDictionary parametres) {
		String msg = liqDebutTraitement(c, parametres);
		if ("OK".equals(msg))
			msg = liqPreparation(c, parametres);
		return "OK".equals(msg) ? liqFinTraitement(c, parametres) : msg;
	}

	/** Every liquidation needs its budget line (organ). */
	public static String verifierLiquidations(Connection c, NSDictionary parametres) {
		BigDecimal sansLigne = sum(c, "SELECT COUNT(*) FROM jefy_paf.paf_liquidations WHERE mois_code = ? AND org_id IS NULL",
				moisCode(parametres));
		return sansLigne.signum() == 0 ? "OK" : sansLigne + " liquidation(s) sans ligne budgétaire !";
	}

	/** Every liquidation's organ must be a CR (level 2 or more). */
	public static String verifierLiquidationsCr(Connection c, NSDictionary parametres) {
		NSArray<NSDictionary> hors = rows(c, "SELECT DISTINCT o.org_ub, o.org_cr FROM jefy_paf.paf_liquidations l JOIN jefy_admin.organ o ON o.org_id = l.org_id"
				+ " WHERE l.mois_code = ? AND o.org_niveau < 2", moisCode(parametres));
		return hors.count() == 0 ? "OK" : "Liquidation hors CR : " + hors.valueForKey("ORG_UB").componentsJoinedByString(", ");
	}

	public static String liqControleMontants(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		BigDecimal liquidations = sum(c, "SELECT SUM(liq_montant) FROM jefy_paf.paf_liquidations WHERE mois_code = ?", mois);
		BigDecimal bordereaux = sum(c, "SELECT SUM(bl_cout) FROM jefy_paf.paf_bdx_liquidatifs WHERE mois_code = ?", mois);
		return liquidations.compareTo(bordereaux) == 0 ? "OK" : "Le montant des liquidations (" + liquidations + ") est différent de celui des bordereaux (" + bordereaux + ") !";
	}

	// ---- écritures, pièces mandats

	/** Per UB: the visa (debit of the pay accounts, credit 421) and the payment (debit 421, credit 5151). */
	public static String preparerEcritures(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		update(c, "DELETE FROM jefy_paf.paf_ecritures WHERE mois_code = ?", mois);
		int id = nextId(c, "jefy_paf.paf_ecritures", "ecr_id");
		BigDecimal totalVisa = BigDecimal.ZERO;
		for (NSDictionary ub : rows(c, "SELECT o.org_ub, SUM(l.liq_montant) MONTANT FROM jefy_paf.paf_liquidations l JOIN jefy_admin.organ o ON o.org_id = l.org_id"
				+ " WHERE l.mois_code = ? GROUP BY o.org_ub ORDER BY o.org_ub", mois)) {
			Object gesCode = ub.objectForKey("ORG_UB");
			for (NSDictionary compte : rows(c, "SELECT l.pco_num, SUM(l.liq_montant) MONTANT FROM jefy_paf.paf_liquidations l JOIN jefy_admin.organ o ON o.org_id = l.org_id"
					+ " WHERE l.mois_code = ? AND o.org_ub = ? GROUP BY l.pco_num ORDER BY l.pco_num", mois, gesCode))
				id = ecriture(c, id, mois, gesCode, compte.objectForKey("PCO_NUM"), compte.objectForKey("MONTANT"), "D", "VISA");
			BigDecimal montant = decimal(ub, "MONTANT");
			id = ecriture(c, id, mois, gesCode, COMPTE_TIERS, montant, "C", "VISA");
			id = ecriture(c, id, mois, gesCode, COMPTE_TIERS, montant, "D", "PAIEMENT");
			id = ecriture(c, id, mois, gesCode, COMPTE_PAIEMENT, montant, "C", "PAIEMENT");
			totalVisa = totalVisa.add(montant);
		}
		update(c, "UPDATE jefy_paf.paf_etape SET mt_ecritures = ? WHERE mois_code = ?", totalVisa, mois);
		return "OK";
	}

	private static int ecriture(Connection c, int id, Integer mois, Object gesCode, Object pcoNum, Object montant, String sens, String type) {
		update(c, "INSERT INTO jefy_paf.paf_ecritures (ecr_id, mois_code, ges_code, pco_num, ecr_mont, ecr_sens, ecr_type) VALUES (?, ?, ?, ?, ?, ?, ?)",
				id, mois, gesCode, pcoNum, montant, sens, type);
		return id + 1;
	}

	/** One piece per agent and UB of the month's bordereaux, on the pay account. */
	public static String preparerPiecesMandats(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		update(c, "DELETE FROM jefy_paf.paf_pieces_mandats WHERE mois_code = ?", mois);
		int id = nextId(c, "jefy_paf.paf_pieces_mandats", "ppm_id");
		for (NSDictionary p : rows(c, "SELECT pa.id_bs, bl.ges_code, SUM(bl.bl_cout) MONTANT FROM jefy_paf.paf_bdx_liquidatifs bl JOIN jefy_paf.paf_agent pa ON pa.page_id = bl.page_id"
				+ " WHERE bl.mois_code = ? GROUP BY pa.id_bs, bl.ges_code ORDER BY bl.ges_code, pa.id_bs", mois))
			update(c, "INSERT INTO jefy_paf.paf_pieces_mandats (ppm_id, mois_code, id_bs, ges_code, pco_num, ppm_montant) VALUES (?, ?, ?, ?, ?, ?)",
					id++, mois, p.objectForKey("ID_BS"), p.objectForKey("GES_CODE"), COMPTE_PAYE, p.objectForKey("MONTANT"));
		return "OK";
	}

	// ---- reversements

	/** The negative bordereaux of the month become reversements waiting (those already waiting are replaced). */
	public static String traiterReversements(Connection c, NSDictionary parametres) {
		Integer mois = moisCode(parametres);
		update(c, "DELETE FROM jefy_paf.paf_reversements WHERE mois_code = ? AND rev_etat = 'ATTENTE'", mois);
		int id = nextId(c, "jefy_paf.paf_reversements", "rev_id");
		for (NSDictionary bl : rows(c, "SELECT org_id, ges_code, tcd_ordre, tyac_id, conv_ordre, can_id, bl_cout FROM jefy_paf.paf_bdx_liquidatifs"
				+ " WHERE mois_code = ? AND bl_cout < 0 ORDER BY bl_id", mois))
			update(c, "INSERT INTO jefy_paf.paf_reversements (rev_id, mois_code, org_id, ges_code, tcd_ordre, lolf_id, con_ordre, can_id, pco_num, pco_num_contrepartie, rev_montant, rev_etat)"
					+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'ATTENTE')", id++, mois, bl.objectForKey("ORG_ID"), bl.objectForKey("GES_CODE"), bl.objectForKey("TCD_ORDRE"),
					bl.objectForKey("TYAC_ID"), bl.objectForKey("CONV_ORDRE"), bl.objectForKey("CAN_ID"), COMPTE_PAYE, COMPTE_TIERS, bl.objectForKey("BL_COUT"));
		totalReversements(c, mois);
		return "OK";
	}

	/** Deletes the reversement given under "reversement". */
	public static String delReversementAutomatique(Connection c, NSDictionary parametres) {
		Object revId = NSKeyValueCoding.Utility.valueForKey(parametres.objectForKey("reversement"), "revId");
		NSArray<NSDictionary> row = rows(c, "SELECT mois_code FROM jefy_paf.paf_reversements WHERE rev_id = ?", revId);
		if (row.count() == 0)
			return "Reversement introuvable !";
		update(c, "DELETE FROM jefy_paf.paf_reversements WHERE rev_id = ?", revId);
		totalReversements(c, ((Number) row.objectAtIndex(0).objectForKey("MOIS_CODE")).intValue());
		return "OK";
	}

	private static void totalReversements(Connection c, Integer mois) {
		update(c, "UPDATE jefy_paf.paf_etape SET mt_reversements = ? WHERE mois_code = ?",
				sum(c, "SELECT SUM(rev_montant) FROM jefy_paf.paf_reversements WHERE mois_code = ?", mois), mois);
	}

	// ---- reports

	public static NSDictionary imprimerBordereauxLiquidatifs(Connection c, NSDictionary parametres) {
		return Reports.imprimer("Bordereaux liquidatifs", parametresSansSql(parametres),
				(NSArray) rows(c, Session.toH2((String) parametres.objectForKey("REQUETE_SQL")) + " ORDER BY 2, 3"));
	}

	public static NSDictionary imprimerReversements(Connection c, NSDictionary parametres) {
		return Reports.imprimer("Reversements", parametres, (NSArray) rows(c, "SELECT ges_code, pco_num, pco_num_contrepartie, rev_montant, rev_etat"
				+ " FROM jefy_paf.paf_reversements WHERE mois_code = ? ORDER BY ges_code, rev_id", parametres.objectForKey("MOIS_CODE")));
	}

	public static NSDictionary imprimerEcritures(Connection c, NSDictionary parametres) {
		return Reports.imprimer("Ecritures", parametres, (NSArray) rows(c, "SELECT ges_code, ecr_sens, pco_num, ecr_mont FROM jefy_paf.paf_ecritures"
				+ " WHERE mois_code = ? AND ecr_type = ? ORDER BY ges_code, ecr_sens DESC, pco_num", parametres.objectForKey("MOIS_CODE"), parametres.objectForKey("TYPE")));
	}

	/** Pieces, mandat and bordereau mandat: the month's pieces (of the UB when given), detailed or by account. */
	public static NSDictionary imprimerPiecesMandats(Connection c, NSDictionary parametres, String titre, boolean detail) {
		String ub = (String) parametres.objectForKey("UB");
		String sql = detail ? "SELECT ges_code, pco_num, id_bs, ppm_montant FROM jefy_paf.paf_pieces_mandats WHERE mois_code = ? AND (? IS NULL OR ges_code = ?) ORDER BY ges_code, pco_num, id_bs"
				: "SELECT ges_code, pco_num, SUM(ppm_montant) MONTANT FROM jefy_paf.paf_pieces_mandats WHERE mois_code = ? AND (? IS NULL OR ges_code = ?) GROUP BY ges_code, pco_num ORDER BY ges_code, pco_num";
		return Reports.imprimer(titre, parametres, (NSArray) rows(c, sql, parametres.objectForKey("MOIS_CODE"), ub, ub));
	}

	private static NSDictionary parametresSansSql(NSDictionary parametres) {
		NSMutableDictionary result = new NSMutableDictionary();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) parametres).entrySet())
			if (!"REQUETE_SQL".equals(e.getKey()))
				result.setObjectForKey(e.getValue(), e.getKey());
		return result;
	}

	// ---- JDBC

	static Integer moisCode(NSDictionary parametres) {
		Object mois = parametres.objectForKey("moisCode");
		return mois == null ? null : Integer.valueOf(((Number) mois).intValue());
	}

	static BigDecimal decimal(NSDictionary row, String key) {
		Object v = row.objectForKey(key);
		return v == null ? BigDecimal.ZERO : (BigDecimal) v;
	}

	/** amount × quotité / 100, to the cent. */
	private static BigDecimal part(NSDictionary row, String key, BigDecimal quotite) {
		return decimal(row, key).multiply(quotite).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
	}

	static int nextId(Connection c, String table, String pk) {
		return sum(c, "SELECT MAX(" + pk + ") FROM " + table).intValue() + 1;
	}

	static BigDecimal sum(Connection c, String sql, Object... args) {
		NSArray<NSDictionary> result = rows(c, sql, args);
		Object v = result.count() == 0 || result.objectAtIndex(0).allValues().count() == 0 ? null : result.objectAtIndex(0).allValues().objectAtIndex(0);
		return v == null ? BigDecimal.ZERO : (BigDecimal) v;
	}

	static int update(Connection c, String sql, Object... args) {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			return ps.executeUpdate();
		}
		catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Rows keyed by upper-case column labels, numbers as BigDecimal, NULLs left out. */
	static NSArray<NSDictionary> rows(Connection c, String sql, Object... args) {
		NSMutableArray<NSDictionary> rows = new NSMutableArray<NSDictionary>();
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					NSMutableDictionary<String, Object> row = new NSMutableDictionary<String, Object>();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						Object v = rs.getObject(i);
						if (v instanceof Number && !(v instanceof BigDecimal))
							v = new BigDecimal(v.toString());
						if (v != null)
							row.setObjectForKey(v, md.getColumnLabel(i).toUpperCase());
					}
					rows.addObject(row);
				}
			}
		}
		catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return rows;
	}
}
