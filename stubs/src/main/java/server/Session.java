// Stand-in for the session of the Kaki WebObjects server application: the clientSideRequest* methods the client invokes.
package server;

import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The one server session: each public clientSideRequest* method is called by name from the client. */
public class Session {

	private final DataStore store;

	public Session(DataStore store) {
		this.store = store;
	}


	public String clientSideRequestTransfertKaKx(NSDictionary parametres) {
		return ImportProcedures.transfertKaKx(store, parametres);
	}
	public String clientSideRequestDeleteKx(NSDictionary parametres) {
		return ImportProcedures.deleteKx(store, parametres);
	}
	public String clientSideRequestDeleteKa(NSDictionary parametres) {
		return ImportProcedures.deleteKa(store, parametres);
	}


	public String clientSideRequestGenererOr(NSDictionary parametres) {
		return OrvProcedures.genererOr(store, parametres);
	}
	public String clientSideRequestDelReversementManuel(NSDictionary parametres) {
		return OrvProcedures.delReversementManuel(store, parametres);
	}
	public NSDictionary clientSideRequestImprimerReversementsManuels(NSDictionary parametres) {
		return OrvProcedures.imprimerReversementsManuels(store, parametres);
	}


	public String clientSideRequestSynchroniserKxElements(NSDictionary parametres) {
		return AdminProcedures.synchroniserKxElements(store, parametres);
	}
	public String clientSideRequestControleDatas(NSDictionary parametres) {
		return AdminProcedures.controleDatas(store, parametres);
	}

	// ---- agents screens: KX synchronisation, agent budget lines, BS totals, charges à payer, BS report (server.AgentsProcedures)

	public String clientSideRequestControleElements(NSDictionary p) throws SQLException {
		return AgentsProcedures.controleElements(store.connection(), p);
	}

	public String clientSideRequestCleanBasePaf(NSDictionary p) throws SQLException {
		return AgentsProcedures.cleanBasePaf(store.connection(), p);
	}

	public String clientSideRequestSynchroniserCodesGestion(NSDictionary p) throws SQLException {
		return AgentsProcedures.synchroniserCodesGestion(store.connection(), p);
	}

	public String clientSideRequestSynchroKxGestion(NSDictionary p) throws SQLException {
		return AgentsProcedures.synchroKxGestion(store.connection(), p);
	}

	public String clientSideRequestSynchroniserIndividus(NSDictionary p) throws SQLException {
		return AgentsProcedures.synchroniserIndividus(store.connection(), p);
	}

	public String clientSideRequestMajLbudsGestion(NSDictionary p) throws SQLException {
		return AgentsProcedures.majLbudsGestion(store.connection(), p);
	}

	public String clientSideRequestGetLastLigneBudgetaire(NSDictionary p) throws SQLException {
		return AgentsProcedures.getLastLigneBudgetaire(store.connection(), p);
	}

	public void clientSideRequestMajLbudAutomatique(NSDictionary p) throws SQLException {
		AgentsProcedures.majLbudAutomatique(store.connection(), p);
	}

	public void clientSideRequestCalculCumulsBs(NSDictionary p) throws SQLException {
		AgentsProcedures.calculCumulsBs(store.connection(), p);
	}

	public void clientSideRequestSetChargesAPayer(NSDictionary p) throws SQLException {
		AgentsProcedures.setChargesAPayer(store.connection(), p);
	}

	public void clientSideRequestSetChargesAPayerExtourne(NSDictionary p) throws SQLException {
		AgentsProcedures.setChargesAPayerExtourne(store.connection(), p);
	}

	public NSDictionary clientSideRequestImprimerBsKx(NSDictionary p) throws SQLException {
		return AgentsProcedures.imprimerBs(store.connection(), "Bulletin de salaire (KX)", p);
	}

	public NSDictionary clientSideRequestImprimerBsKa(NSDictionary p) throws SQLException {
		return AgentsProcedures.imprimerBs(store.connection(), "Bulletin de salaire (KA)", p);
	}


	public String clientSideRequestBdxDebutTraitement(NSDictionary parametres) {
		return BudgetProcedures.bdxDebutTraitement(store.connection(), parametres);
	}
	public String clientSideRequestBdxPreparation(NSDictionary parametres) {
		return BudgetProcedures.bdxPreparation(store.connection(), parametres);
	}
	public String clientSideRequestBdxElementsSpecifiques(NSDictionary parametres) {
		return BudgetProcedures.bdxElementsSpecifiques(store.connection(), parametres);
	}
	public String clientSideRequestBdxControleMontants(NSDictionary parametres) {
		return BudgetProcedures.bdxControleMontants(store.connection(), parametres);
	}
	public String clientSideRequestBdxFinTraitement(NSDictionary parametres) {
		return BudgetProcedures.bdxFinTraitement(store.connection(), parametres);
	}
	public String clientSideRequestLiqDebutTraitement(NSDictionary parametres) {
		return BudgetProcedures.liqDebutTraitement(store.connection(), parametres);
	}
	public String clientSideRequestLiqPreparation(NSDictionary parametres) {
		return BudgetProcedures.liqPreparation(store.connection(), parametres);
	}
	public String clientSideRequestLiqElementsSpecifiques(NSDictionary parametres) {
		return BudgetProcedures.liqElementsSpecifiques(store.connection(), parametres);
	}
	public String clientSideRequestLiqFinTraitement(NSDictionary parametres) {
		return BudgetProcedures.liqFinTraitement(store.connection(), parametres);
	}
	public String clientSideRequestPreparerLiquidations(NSDictionary parametres) {
		return BudgetProcedures.preparerLiquidations(store.connection(), parametres);
	}
	public String clientSideRequestVerifierLiquidations(NSDictionary parametres) {
		return BudgetProcedures.verifierLiquidations(store.connection(), parametres);
	}
	public String clientSideRequestVerifierLiquidationsCr(NSDictionary parametres) {
		return BudgetProcedures.verifierLiquidationsCr(store.connection(), parametres);
	}
	public String clientSideRequestLiqControleMontants(NSDictionary parametres) {
		return BudgetProcedures.liqControleMontants(store.connection(), parametres);
	}
	public String clientSideRequestPreparerEcritures(NSDictionary parametres) {
		return BudgetProcedures.preparerEcritures(store.connection(), parametres);
	}
	public String clientSideRequestPreparerPiecesMandats(NSDictionary parametres) {
		return BudgetProcedures.preparerPiecesMandats(store.connection(), parametres);
	}
	public String clientSideRequestTraiterReversements(NSDictionary parametres) {
		return BudgetProcedures.traiterReversements(store.connection(), parametres);
	}
	public String clientSideRequestDelReversementAutomatique(NSDictionary parametres) {
		return BudgetProcedures.delReversementAutomatique(store.connection(), parametres);
	}
	public NSDictionary clientSideRequestImprimerBordereauxLiquidatifs(NSDictionary parametres) {
		return BudgetProcedures.imprimerBordereauxLiquidatifs(store.connection(), parametres);
	}
	public NSDictionary clientSideRequestImprimerReversements(NSDictionary parametres) {
		return BudgetProcedures.imprimerReversements(store.connection(), parametres);
	}
	public NSDictionary clientSideRequestImprimerEcritures(NSDictionary parametres) {
		return BudgetProcedures.imprimerEcritures(store.connection(), parametres);
	}
	public NSDictionary clientSideRequestImprimerPiecesMandats(NSDictionary parametres) {
		return BudgetProcedures.imprimerPiecesMandats(store.connection(), parametres, "Pièces mandats", true);
	}
	public NSDictionary clientSideRequestImprimerMandat(NSDictionary parametres) {
		return BudgetProcedures.imprimerPiecesMandats(store.connection(), parametres, "Mandat", false);
	}
	public NSDictionary clientSideRequestImprimerBordereauMandat(NSDictionary parametres) {
		return BudgetProcedures.imprimerPiecesMandats(store.connection(), parametres, "Bordereau mandat", false);
	}

	// ---- liquidation tab, engagements, charges à payer / extourne (server.LiquidationProcedures)

	public String clientSideRequestLiquidationControle(NSDictionary p) throws SQLException {
		return LiquidationProcedures.liquidationControle(store, p);
	}

	public String clientSideRequestLiquiderPayesUb(NSDictionary p) throws SQLException {
		return LiquidationProcedures.liquiderPayesUb(store, p);
	}

	public String clientSideRequestLiquidationFinTraitement(NSDictionary p) throws SQLException {
		return LiquidationProcedures.liquidationFinTraitement(store, p);
	}

	public String clientSideRequestRepreparerDetails(NSDictionary p) throws SQLException {
		return LiquidationProcedures.repreparerDetails(store, p);
	}

	public String clientSideRequestControleEtapesPaye(NSDictionary p) throws SQLException {
		return LiquidationProcedures.controleEtapesPaye(store, p);
	}

	public void clientSideRequestDelDepense(Number depId, Number utlOrdre) throws SQLException {
		LiquidationProcedures.delDepense(store, depId, utlOrdre);
	}

	public String clientSideRequestDelDepenses(Integer moisCode, String gesCode) throws SQLException {
		return LiquidationProcedures.delDepenses(store, moisCode, gesCode);
	}

	public String clientSideRequestSolderEngage(NSDictionary p) throws SQLException {
		return LiquidationProcedures.solderEngage(store, p);
	}

	public String clientSideRequestSolderEngagements(NSDictionary p) throws SQLException {
		return LiquidationProcedures.solderEngagements(store, p);
	}

	public BigDecimal clientSideRequestGetDisponible(NSDictionary p) throws SQLException {
		return LiquidationProcedures.getDisponible(store, p);
	}

	public void clientSideRequestVerifierChargesExtourne(NSDictionary p) throws SQLException {
		LiquidationProcedures.verifierChargesExtourne(store, p);
	}

	public void clientSideRequestSupprimerChargesAPayer(NSDictionary p) throws SQLException {
		LiquidationProcedures.supprimerChargesAPayer(store, p);
	}

	public void clientSideRequestLiquiderCapExtourne(NSDictionary p) throws SQLException {
		LiquidationProcedures.liquiderCapExtourne(store, p);
	}

	public void clientSideRequestSupprimerCapExtourne(NSDictionary p) throws SQLException {
		LiquidationProcedures.supprimerCapExtourne(store, p);
	}

	public String clientSideRequestTraiterReversementsCap(NSDictionary p) throws SQLException {
		return LiquidationProcedures.traiterReversementsCap(store, p);
	}

	public NSDictionary clientSideRequestImprimerBorderauLiquidation(NSDictionary p) throws SQLException {
		return LiquidationProcedures.imprimerBorderauLiquidation(store, p);
	}


	public String clientSideRequestReimputer(NSDictionary parametres) {
		return ReimputationProcedures.reimputer(store, parametres);
	}
	public String clientSideRequestReimputerElement(NSDictionary parametres) {
		return ReimputationProcedures.reimputerElement(store, parametres);
	}
	public String clientSideRequestDelReimputation(NSDictionary parametres) {
		return ReimputationProcedures.delReimputation(store, parametres);
	}
	public NSDictionary clientSideRequestImprimerReimputExer(NSDictionary parametres) {
		return ReimputationProcedures.imprimerReimputExer(parametres);
	}

	/** Runs the client's Oracle SQL: rows keyed by upper-case column labels, numbers BigDecimal, NULLs left out. */
	public NSArray<NSDictionary> clientSideRequestSqlQuery(String sql) {
		NSMutableArray<NSDictionary> rows = new NSMutableArray<NSDictionary>();
		try (Statement st = store.connection().createStatement(); ResultSet rs = st.executeQuery(toH2(sql))) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				NSMutableDictionary<String, Object> row = new NSMutableDictionary<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					Object v = rs.getObject(i);
					if (v instanceof Number) {
						v = v instanceof BigDecimal ? v : new BigDecimal(v.toString());
					}
					else if (v instanceof java.util.Date) {
						v = new NSTimestamp(rs.getTimestamp(i));
					}
					else if (v instanceof java.time.temporal.Temporal) {
						v = new NSTimestamp(rs.getTimestamp(i));
					}
					if (v != null) {
						row.setObjectForKey(v, md.getColumnLabel(i).toUpperCase());
					}
				}
				rows.addObject(row);
			}
		}
		catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return rows;
	}

	/** {primary key attribute: value} of the object, from the model. */
	public NSDictionary clientSideRequestPrimaryKeyForObject(EOEnterpriseObject eo) {
		NSMutableDictionary<String, Object> pk = new NSMutableDictionary<String, Object>();
		Object value = store.primaryKey(eo);
		if (value != null) {
			pk.setObjectForKey(value, store.entity(eo.entityName()).primaryKey);
		}
		return pk;
	}

	/** The value of the grhum parameter, or null. */
	public String clientSideRequestGetParam(String key) {
		DataStore.Entity e = store.entity("GrhumParametres");
		try (PreparedStatement ps = store.connection().prepareStatement("SELECT param_value FROM " + e.table + " WHERE param_key = ?")) {
			ps.setString(1, key);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
		catch (SQLException ex) {
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** True when the grhum parameter holds a true value (the client's list: VRAI, 1, O, OUI, Y, YES); missing: false. */
	public Boolean clientSideRequestGetBooleanParam(String key) {
		return Arrays.asList("VRAI", "1", "O", "OUI", "Y", "YES").contains(clientSideRequestGetParam(key));
	}

	/** A message of the client, written to the server's log. */
	public void clientSideRequestMsgToServer(String msg) {
		System.err.println("[Kaki client] " + msg);
	}

	// ---- Oracle SQL -> H2

	private static final Pattern OUTER_SIDE = Pattern.compile("([\\w$#]+)\\s*\\.\\s*[\\w$#]+\\s*\\(\\+\\)");

	/**
	 * H2 has Oracle's nvl, decode and substr but neither its (+) outer joins nor the PL/SQL package
	 * functions: the package prefix jefy_paf.paf_synchro_lbud becomes the alias schema paf_synchro_lbud,
	 * and the FROM list with its "a.x = b.y (+)" conditions becomes inner joins followed by LEFT JOINs.
	 */
	static String toH2(String sql) {
		sql = sql.replaceAll("(?i)\\bjefy_paf\\s*\\.\\s*paf_synchro_lbud\\s*\\.", "paf_synchro_lbud.");
		if (!sql.contains("(+)")) {
			return sql;
		}
		String mask = mask(sql);
		Matcher from = Pattern.compile("(?i)\\bFROM\\b").matcher(mask);
		Matcher where = Pattern.compile("(?i)\\bWHERE\\b").matcher(mask);
		if (!from.find() || !where.find(from.end())) {
			return sql;
		}
		Matcher tail = Pattern.compile("(?i)\\b(ORDER\\s+BY|GROUP\\s+BY|HAVING|UNION|MINUS)\\b").matcher(mask);
		int end = tail.find(where.end()) ? tail.start() : sql.length();

		// FROM items with their alias (the table's name when it has none)
		Map<String, String> items = new LinkedHashMap<String, String>();
		for (String item : split(sql, mask, from.end(), where.start(), Pattern.compile(","))) {
			String[] t = item.trim().split("\\s+");
			String alias = t.length > 1 ? t[t.length - 1] : t[0].substring(t[0].lastIndexOf('.') + 1);
			items.put(alias.toLowerCase(), item.trim());
		}
		// WHERE terms: those with (+) go to the ON clause of their outer table
		Map<String, List<String>> outer = new LinkedHashMap<String, List<String>>();
		List<String> terms = new ArrayList<String>();
		for (String term : split(sql, mask, where.end(), end, Pattern.compile("(?i)\\bAND\\b"))) {
			Matcher m = OUTER_SIDE.matcher(term);
			if (m.find() && items.containsKey(m.group(1).toLowerCase())) {
				String alias = m.group(1).toLowerCase();
				if (!outer.containsKey(alias)) {
					outer.put(alias, new ArrayList<String>());
				}
				outer.get(alias).add(term.replace("(+)", "").trim());
			}
			else {
				terms.add(term.trim());
			}
		}
		StringBuilder sb = new StringBuilder(sql.substring(0, from.end())).append(' ');
		boolean first = true;
		for (Map.Entry<String, String> item : items.entrySet()) {
			if (!outer.containsKey(item.getKey())) {
				sb.append(first ? "" : " CROSS JOIN ").append(item.getValue());
				first = false;
			}
		}
		for (Map.Entry<String, List<String>> o : outer.entrySet()) {
			sb.append(" LEFT JOIN ").append(items.get(o.getKey())).append(" ON ").append(String.join(" AND ", o.getValue()));
		}
		if (!terms.isEmpty()) {
			sb.append(" WHERE ").append(String.join(" AND ", terms));
		}
		return sb.append(' ').append(sql.substring(end)).toString();
	}

	/** The SQL with quoted text and parenthesised parts blanked, so that keywords are found at the top level only. */
	private static String mask(String sql) {
		char[] c = sql.toCharArray();
		int depth = 0;
		boolean quoted = false;
		for (int i = 0; i < c.length; i++) {
			char ch = c[i];
			if (ch == '\'') {
				quoted = !quoted;
			}
			else if (!quoted && ch == '(') {
				depth++;
			}
			else if (!quoted && ch == ')') {
				depth--;
				c[i] = ' ';
				continue;
			}
			if (quoted || depth > 0 || ch == '\'') {
				c[i] = ' ';
			}
		}
		return new String(c);
	}

	private static List<String> split(String sql, String mask, int start, int end, Pattern separator) {
		List<String> parts = new ArrayList<String>();
		Matcher m = separator.matcher(mask).region(start, end);
		int from = start;
		while (m.find()) {
			parts.add(sql.substring(from, m.start()));
			from = m.end();
		}
		parts.add(sql.substring(from, end));
		parts.removeIf(p -> p.trim().isEmpty());
		return parts;
	}
}
