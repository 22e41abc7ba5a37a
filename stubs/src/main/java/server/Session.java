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

	public DataStore dataStore() {
		return store;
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
