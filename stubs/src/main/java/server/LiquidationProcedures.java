// Stand-in for the Kaki server's liquidation procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import static server.DataStore.update;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Liquidation of the month (control, per UB, end), engagements and expenses (jefy_depense tables of
 * 02_schema_extourne.sql), charges à payer / extourne, available budget and the liquidation slip.
 * The jefy_paf tables and columns are found through the model (entity, attribute, relationship).
 */
public class LiquidationProcedures {

	private static final String ENGAGE = "jefy_depense.engage_budget", DEPENSE = "jefy_depense.depense_budget";

	// ---- liquidation of the month

	/** "OK" when an étape of the month is in PREPARATION. */
	public static String liquidationControle(DataStore store, NSDictionary p) throws SQLException {
		Object mois = p.objectForKey("moisCode");
		if (count(store, "SELECT COUNT(*) FROM " + table(store, "PafEtape") + " WHERE " + moisColumn(store, "PafEtape") + " = ? AND " + col(store, "PafEtape", "paeEtat") + " = 'PREPARATION'", mois) == 0)
			return "Aucune étape de paye en préparation pour le mois " + mois + ".";
		return "OK";
	}

	/** One engagement per organ of the UB's liquidations of the month, one expense per liquidation; the étape's mtDepenses grows by their total. */
	public static String liquiderPayesUb(DataStore store, NSDictionary p) throws SQLException {
		Number mois = (Number) p.objectForKey("moisCode");
		String ub = (String) p.objectForKey("ub");
		delDepenses(store, mois.intValue(), ub);
		Connection c = store.connection();
		String liq = table(store, "PafLiquidations"), organ = col(store, "PafLiquidations", store.entity("PafLiquidations").relationships.get("toOrgan").sourceAttribute);
		Map<Integer, List<Object[]>> parOrgan = new LinkedHashMap<Integer, List<Object[]>>();
		try (PreparedStatement ps = c.prepareStatement("SELECT l." + organ + ", l." + col(store, "PafLiquidations", "tcdOrdre") + ", l." + col(store, "PafLiquidations", "liqMontant")
				+ " FROM " + liq + " l JOIN jefy_admin.organ o ON o.org_id = l." + organ + " WHERE l." + moisColumn(store, "PafLiquidations") + " = ? AND o.org_ub = ?")) {
			ps.setObject(1, mois);
			ps.setString(2, ub);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					parOrgan.computeIfAbsent(rs.getInt(1), k -> new ArrayList<Object[]>()).add(new Object[] {rs.getObject(2), rs.getBigDecimal(3)});
				}
			}
		}
		Integer exercice = exercice(store, mois);
		BigDecimal total = BigDecimal.ZERO;
		for (Map.Entry<Integer, List<Object[]>> entry : parOrgan.entrySet()) {
			BigDecimal montant = BigDecimal.ZERO;
			for (Object[] l : entry.getValue())
				montant = montant.add(l[1] == null ? BigDecimal.ZERO : (BigDecimal) l[1]);
			int engId = nextId(c, ENGAGE, "eng_id");
			update(c, "INSERT INTO " + ENGAGE + " (eng_id, exe_ordre, org_id, tcd_ordre, mois_code, eng_numero, eng_libelle, eng_montant_budgetaire, eng_montant_budgetaire_reste) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0)",
					engId, exercice, entry.getKey(), entry.getValue().get(0)[0], mois, engId, "Paye " + mois + " - UB " + ub, montant);
			for (Object[] l : entry.getValue())
				update(c, "INSERT INTO " + DEPENSE + " (dep_id, exe_ordre, eng_id, dep_ttc_saisie) VALUES (?, ?, ?, ?)", nextId(c, DEPENSE, "dep_id"), exercice, engId, l[1]);
			total = total.add(montant);
		}
		addToEtape(store, mois, ub, "mtDepenses", total);
		return "OK";
	}

	/** The month's étapes go to LIQUIDEE. */
	public static String liquidationFinTraitement(DataStore store, NSDictionary p) throws SQLException {
		update(store.connection(), "UPDATE " + table(store, "PafEtape") + " SET " + col(store, "PafEtape", "paeEtat") + " = 'LIQUIDEE' WHERE " + moisColumn(store, "PafEtape") + " = ?", p.objectForKey("moisCode"));
		return "OK";
	}

	/** The pay details are not rebuilt: "OK" when the month has an étape. */
	public static String repreparerDetails(DataStore store, NSDictionary p) throws SQLException {
		return etapeExiste(store, p.objectForKey("moisCode"));
	}

	/** "OK" when the month has an étape (key "moiscode", as the client sends it). */
	public static String controleEtapesPaye(DataStore store, NSDictionary p) throws SQLException {
		return etapeExiste(store, p.objectForKey("moiscode"));
	}

	// ---- expenses and engagements

	/** Deletes one expense; what it consumed returns to its engagement's remainder. */
	public static void delDepense(DataStore store, Number depId, Number utlOrdre) throws SQLException {
		Connection c = store.connection();
		update(c, "UPDATE " + ENGAGE + " e SET eng_montant_budgetaire_reste = eng_montant_budgetaire_reste + (SELECT d.dep_ttc_saisie FROM " + DEPENSE
				+ " d WHERE d.dep_id = ?) WHERE e.eng_id = (SELECT d.eng_id FROM " + DEPENSE + " d WHERE d.dep_id = ?)", depId, depId);
		update(c, "DELETE FROM jefy_depense.depense_extourne WHERE dep_id = ?", depId);
		update(c, "DELETE FROM " + DEPENSE + " WHERE dep_id = ?", depId);
	}

	/** Undoes a UB's liquidation of the month: its expenses and engagements go, the étape's mtDepenses shrinks by their total. */
	public static String delDepenses(DataStore store, Integer moisCode, String gesCode) throws SQLException {
		Connection c = store.connection();
		String engages = "SELECT e.eng_id FROM " + ENGAGE + " e JOIN jefy_admin.organ o ON o.org_id = e.org_id WHERE e.mois_code = ? AND o.org_ub = ?";
		BigDecimal total = BigDecimal.ZERO;
		try (PreparedStatement ps = c.prepareStatement("SELECT SUM(dep_ttc_saisie) FROM " + DEPENSE + " WHERE eng_id IN (" + engages + ")")) {
			ps.setObject(1, moisCode);
			ps.setString(2, gesCode);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next() && rs.getBigDecimal(1) != null)
					total = rs.getBigDecimal(1);
			}
		}
		update(c, "DELETE FROM jefy_depense.depense_extourne WHERE dep_id IN (SELECT dep_id FROM " + DEPENSE + " WHERE eng_id IN (" + engages + "))", moisCode, gesCode);
		update(c, "DELETE FROM " + DEPENSE + " WHERE eng_id IN (" + engages + ")", moisCode, gesCode);
		update(c, "DELETE FROM " + ENGAGE + " WHERE eng_id IN (" + engages + ")", moisCode, gesCode);
		addToEtape(store, moisCode, gesCode, "mtDepenses", total.negate());
		return "OK";
	}

	/** Nothing remains on the engagement {engId}. */
	public static String solderEngage(DataStore store, NSDictionary p) throws SQLException {
		if (update(store.connection(), "UPDATE " + ENGAGE + " SET eng_montant_budgetaire_reste = 0 WHERE eng_id = ?", p.objectForKey("engId")) == 0)
			return "Engagement introuvable : " + p.objectForKey("engId");
		return "OK";
	}

	/** Nothing remains on the engagements of the month {moisCode} (of the UB {ub} when given). */
	public static String solderEngagements(DataStore store, NSDictionary p) throws SQLException {
		Object ub = p.objectForKey("ub");
		update(store.connection(), "UPDATE " + ENGAGE + " SET eng_montant_budgetaire_reste = 0 WHERE mois_code = ?"
				+ (ub == null ? "" : " AND org_id IN (SELECT org_id FROM jefy_admin.organ WHERE org_ub = ?)"), ub == null ? new Object[] {p.objectForKey("moisCode")} : new Object[] {p.objectForKey("moisCode"), ub});
		return "OK";
	}

	/** Credits of the line (jefy_depense.budget_credit) less what its engagements hold; the convention is not followed. */
	public static BigDecimal getDisponible(DataStore store, NSDictionary p) throws SQLException {
		Object exe = NSKeyValueCoding.Utility.valueForKey(p.objectForKey("EOExercice"), "exeOrdre");
		Object org = NSKeyValueCoding.Utility.valueForKey(p.objectForKey("EOOrgan"), "orgId");
		Object tcd = NSKeyValueCoding.Utility.valueForKey(p.objectForKey("EOTypeCredit"), "tcdOrdre");
		String where = " WHERE exe_ordre = ? AND org_id = ? AND tcd_ordre = ?";
		return sum(store.connection(), "SELECT SUM(bcr_montant) FROM jefy_depense.budget_credit" + where, exe, org, tcd)
				.subtract(sum(store.connection(), "SELECT SUM(eng_montant_budgetaire) FROM " + ENGAGE + where, exe, org, tcd));
	}

	// ---- charges à payer, extourne

	/** The month's EXTOURNE charges waiting beyond the exercice's available envelopes go on budget. */
	public static void verifierChargesExtourne(DataStore store, NSDictionary p) throws SQLException {
		Number mois = (Number) p.objectForKey("moisCode");
		Connection c = store.connection();
		BigDecimal reste = sum(c, "SELECT SUM(vec_montant_bud_dispo_reel) FROM maracuja.v_extourne_credits_ub WHERE exe_ordre = ?", exercice(store, mois));
		String cap = table(store, "PafCapExtourne"), pk = col(store, "PafCapExtourne", store.entity("PafCapExtourne").primaryKey), type = col(store, "PafCapExtourne", "pcexType");
		List<Object> surBudget = new ArrayList<Object>();
		try (PreparedStatement ps = c.prepareStatement("SELECT " + pk + ", " + col(store, "PafCapExtourne", "pcexMontant") + " FROM " + cap + " WHERE " + moisColumn(store, "PafCapExtourne")
				+ " = ? AND " + type + " = 'EXTOURNE' AND " + col(store, "PafCapExtourne", "pcexEtat") + " = 'ATTENTE' ORDER BY " + pk)) {
			ps.setObject(1, mois);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					reste = reste.subtract(rs.getBigDecimal(2) == null ? BigDecimal.ZERO : rs.getBigDecimal(2));
					if (reste.signum() < 0)
						surBudget.add(rs.getObject(1));
				}
			}
		}
		for (Object id : surBudget)
			update(c, "UPDATE " + cap + " SET " + type + " = 'BUDGET' WHERE " + pk + " = ?", id);
	}

	/** Deletes the month's charges à payer still waiting. */
	public static void supprimerChargesAPayer(DataStore store, NSDictionary p) throws SQLException {
		update(store.connection(), "DELETE FROM " + table(store, "PafChargesAPayer") + " WHERE " + moisColumn(store, "PafChargesAPayer") + " = ? AND "
				+ col(store, "PafChargesAPayer", "pcapEtat") + " = 'ATTENTE'", p.objectForKey("moisCode"));
	}

	/** The month's extourne charges waiting or partial are liquidated for their whole amount. */
	public static void liquiderCapExtourne(DataStore store, NSDictionary p) throws SQLException {
		String etat = col(store, "PafCapExtourne", "pcexEtat");
		update(store.connection(), "UPDATE " + table(store, "PafCapExtourne") + " SET " + etat + " = 'LIQUIDEE', " + col(store, "PafCapExtourne", "pcexMontantLiquide") + " = "
				+ col(store, "PafCapExtourne", "pcexMontant") + " WHERE " + moisColumn(store, "PafCapExtourne") + " = ? AND " + etat + " IN ('ATTENTE', 'PARTIEL')", p.objectForKey("moisCode"));
	}

	/** Deletes the month's extourne charges not yet liquidated. */
	public static void supprimerCapExtourne(DataStore store, NSDictionary p) throws SQLException {
		update(store.connection(), "DELETE FROM " + table(store, "PafCapExtourne") + " WHERE " + moisColumn(store, "PafCapExtourne") + " = ? AND "
				+ col(store, "PafCapExtourne", "pcexEtat") + " IN ('ATTENTE', 'PARTIEL', 'INVALIDE')", p.objectForKey("moisCode"));
	}

	/** The reversements of the charges à payer are not rebuilt: "OK" when the month has an étape. */
	public static String traiterReversementsCap(DataStore store, NSDictionary p) throws SQLException {
		return etapeExiste(store, p.objectForKey("moisCode"));
	}

	// ---- report

	/** The liquidation slip: the client's amounts, and the month's liquidations summed per UB. */
	public static NSDictionary imprimerBorderauLiquidation(DataStore store, NSDictionary p) throws SQLException {
		String organ = col(store, "PafLiquidations", store.entity("PafLiquidations").relationships.get("toOrgan").sourceAttribute);
		NSMutableArray<NSMutableDictionary<String, Object>> rows = new NSMutableArray<NSMutableDictionary<String, Object>>();
		try (PreparedStatement ps = store.connection().prepareStatement("SELECT o.org_ub, SUM(l." + col(store, "PafLiquidations", "liqMontant") + ") FROM " + table(store, "PafLiquidations")
				+ " l JOIN jefy_admin.organ o ON o.org_id = l." + organ + " WHERE l." + moisColumn(store, "PafLiquidations") + " = ? GROUP BY o.org_ub ORDER BY o.org_ub")) {
			ps.setObject(1, p.objectForKey("MOIS_CODE"));
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					NSMutableDictionary<String, Object> row = new NSMutableDictionary<String, Object>();
					row.setObjectForKey(rs.getString(1), "UB");
					row.setObjectForKey(rs.getBigDecimal(2), "MONTANT");
					rows.addObject(row);
				}
			}
		}
		return Reports.imprimer("Bordereau de liquidation", p, rows);
	}

	// ---- helpers

	private static String table(DataStore store, String entity) {
		return store.entity(entity).table;
	}

	private static String col(DataStore store, String entity, String attribute) {
		String column = store.entity(entity).columns.get(attribute);
		if (column == null)
			throw new IllegalStateException("Colonne inconnue : " + entity + "." + attribute);
		return column;
	}

	/** The month column of a jefy_paf table: the source of its mois / toMois relationship, else moisCode. */
	private static String moisColumn(DataStore store, String entity) {
		for (String key : new String[] {"mois", "toMois"}) {
			DataStore.Relationship r = store.entity(entity).relationships.get(key);
			if (r != null && !r.toMany)
				return col(store, entity, r.sourceAttribute);
		}
		return col(store, entity, "moisCode");
	}

	private static Integer exercice(DataStore store, Number mois) throws SQLException {
		try (PreparedStatement ps = store.connection().prepareStatement("SELECT e.exe_ordre FROM jefy_admin.exercice e JOIN " + table(store, "Mois") + " m ON m."
				+ col(store, "Mois", "moisAnnee") + " = e.exe_exercice WHERE m." + col(store, "Mois", "moisCode") + " = ?")) {
			ps.setObject(1, mois);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getInt(1) : null;
			}
		}
	}

	private static String etapeExiste(DataStore store, Object mois) throws SQLException {
		if (count(store, "SELECT COUNT(*) FROM " + table(store, "PafEtape") + " WHERE " + moisColumn(store, "PafEtape") + " = ?", mois) == 0)
			return "Aucune étape de paye pour le mois " + mois + ".";
		return "OK";
	}

	/** Adds the amount to the attribute of the UB's étape of the month, or of its first étape when the UB has none. */
	private static void addToEtape(DataStore store, Number mois, String ub, String attribute, BigDecimal montant) throws SQLException {
		String etape = table(store, "PafEtape"), pk = col(store, "PafEtape", store.entity("PafEtape").primaryKey), column = col(store, "PafEtape", attribute), moisCol = moisColumn(store, "PafEtape");
		String set = "UPDATE " + etape + " SET " + column + " = COALESCE(" + column + ", 0) + ? WHERE ";
		if (update(store.connection(), set + moisCol + " = ? AND " + col(store, "PafEtape", "gesCode") + " = ?", montant, mois, ub) == 0)
			update(store.connection(), set + pk + " = (SELECT MIN(" + pk + ") FROM " + etape + " WHERE " + moisCol + " = ?)", montant, mois);
	}

	private static int count(DataStore store, String sql, Object... values) throws SQLException {
		return sum(store.connection(), sql, values).intValue();
	}

	private static BigDecimal sum(Connection c, String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getBigDecimal(1) != null ? rs.getBigDecimal(1) : BigDecimal.ZERO;
			}
		}
	}

	private static int nextId(Connection c, String table, String pk) throws SQLException {
		return sum(c, "SELECT MAX(" + pk + ") FROM " + table).intValue() + 1;
	}
}
