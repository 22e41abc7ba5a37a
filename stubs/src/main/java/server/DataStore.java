// Stand-in for the Kaki WebObjects server application's data access (EOF over Oracle): the entities of Kaki.eomodel stored in H2.
package server;

import com.webobjects.eocontrol.EOCustomObject;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGlobalID;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSTimestamp;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Opens the H2 database (Oracle mode), creates it from the sql/ scripts when new, and maps the
 * entities of Kaki.eomodel onto its tables: fetch, relationships and save.
 */
public class DataStore {

	/** One relationship line of the model. */
	public static final class Relationship {
		public final String key, destination, sourceAttribute, destinationAttribute;
		public final boolean toMany;

		Relationship(String[] t) {
			toMany = t[0].equals("toMany");
			key = t[1];
			destination = t[2];
			sourceAttribute = t[3];
			destinationAttribute = t[4];
		}
	}

	/** One entity line of the model; the columns are read from the table on first use. */
	public static final class Entity {
		public final String name, className, table, primaryKey;
		public final Map<String, Relationship> relationships = new LinkedHashMap<String, Relationship>();
		/** attribute -> column name, and attribute -> java.sql.Types. */
		final Map<String, String> columns = new LinkedHashMap<String, String>();
		final Map<String, Integer> types = new LinkedHashMap<String, Integer>();

		Entity(String[] t) {
			name = t[1];
			className = t[2];
			table = t[3];
			primaryKey = t[4];
		}
	}

	private final Connection connection;
	private final Map<String, Entity> entities = new LinkedHashMap<String, Entity>();

	public DataStore(String db) {
		try {
			String url = "jdbc:h2:" + db + (db.startsWith("mem:") ? ";DB_CLOSE_DELAY=-1" : "") + ";MODE=Oracle";
			connection = DriverManager.getConnection(url, "sa", "");
			if (!hasSchema("JEFY_PAF")) {
				for (String script : scripts()) {
					try (Reader r = new InputStreamReader(loader().getResourceAsStream(script), StandardCharsets.UTF_8)) {
						org.h2.tools.RunScript.execute(connection, r);
					}
				}
			}
			try (Statement st = connection.createStatement()) {
				st.execute("CREATE SCHEMA IF NOT EXISTS paf_synchro_lbud");
				st.execute("CREATE ALIAS IF NOT EXISTS paf_synchro_lbud.est_enseignant FOR 'server.DataStore.estEnseignant'");
				st.execute("CREATE ALIAS IF NOT EXISTS paf_synchro_lbud.est_titulaire FOR 'server.DataStore.estTitulaire'");
			}
			readModel();
		}
		catch (Exception e) {
			throw new IllegalStateException("Ouverture de la base " + db + " impossible : " + e.getMessage(), e);
		}
	}

	public Connection connection() {
		return connection;
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : DataStore.class.getClassLoader();
	}

	private boolean hasSchema(String schema) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?")) {
			ps.setString(1, schema);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getInt(1) > 0;
			}
		}
	}

	/** The sql/*.sql resources in name order, listed from the resource folder(s) or jar(s). */
	private static List<String> scripts() throws Exception {
		TreeSet<String> names = new TreeSet<String>();
		for (Enumeration<URL> e = loader().getResources("sql"); e.hasMoreElements();) {
			URL url = e.nextElement();
			if (url.getProtocol().equals("file")) {
				String[] files = new File(url.toURI()).list();
				for (String f : files == null ? new String[0] : files) {
					names.add(f);
				}
			}
			else if (url.getProtocol().equals("jar")) {
				JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
				for (Enumeration<JarEntry> je = jar.entries(); je.hasMoreElements();) {
					String n = je.nextElement().getName();
					if (n.startsWith("sql/") && n.indexOf('/', 4) < 0) {
						names.add(n.substring(4));
					}
				}
			}
		}
		List<String> result = new ArrayList<String>();
		for (String n : names) {
			if (n.endsWith(".sql")) {
				result.add("sql/" + n);
			}
		}
		return result;
	}

	private void readModel() throws Exception {
		InputStream in = loader().getResourceAsStream("Kaki.eomodel");
		if (in == null) {
			throw new IllegalStateException("Kaki.eomodel introuvable");
		}
		String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		Entity current = null;
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] t = line.split("\\s+");
			if (t[0].equals("entity") && t.length >= 5) {
				current = new Entity(t);
				entities.put(current.name, current);
			}
			else if ((t[0].equals("toOne") || t[0].equals("toMany")) && t.length >= 5 && current != null) {
				current.relationships.put(t[1], new Relationship(t));
			}
		}
	}

	/** The entity of that name, its columns read from the table's metadata. */
	public synchronized Entity entity(String name) {
		Entity e = entities.get(name);
		if (e == null) {
			throw new IllegalArgumentException("Entite inconnue : " + name);
		}
		if (e.columns.isEmpty()) {
			try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery("SELECT * FROM " + e.table + " WHERE 1 = 0")) {
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					String attribute = camelCase(md.getColumnLabel(i));
					e.columns.put(attribute, md.getColumnLabel(i));
					e.types.put(attribute, md.getColumnType(i));
				}
			}
			catch (SQLException ex) {
				throw new IllegalStateException("Table " + e.table + " : " + ex.getMessage(), ex);
			}
		}
		return e;
	}

	/** id_bs -> idBs, L_ELEMENT -> lElement. */
	public static String camelCase(String column) {
		StringBuilder sb = new StringBuilder();
		boolean up = false;
		for (char c : column.toLowerCase().toCharArray()) {
			if (c == '_') {
				up = sb.length() > 0;
			}
			else {
				sb.append(up ? Character.toUpperCase(c) : c);
				up = false;
			}
		}
		return sb.toString();
	}

	/** A JDBC value as the Java type the entity classes use (numbers BigDecimal unless INTEGER, dates NSTimestamp). */
	public static Object javaValue(ResultSet rs, int i, int type) throws SQLException {
		Object v;
		switch (type) {
		case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
			v = rs.getInt(i);
			break;
		case Types.NUMERIC: case Types.DECIMAL: case Types.BIGINT: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
			v = rs.getBigDecimal(i);
			break;
		case Types.DATE: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
			Timestamp ts = rs.getTimestamp(i);
			v = ts == null ? null : new NSTimestamp(ts);
			break;
		case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.CLOB: case Types.NCHAR: case Types.NVARCHAR:
			v = rs.getString(i);
			break;
		default:
			v = rs.getObject(i);
		}
		return rs.wasNull() ? null : v;
	}

	/** Binds a value converted to the column's type. */
	public static void bind(PreparedStatement ps, int i, Object v, int type) throws SQLException {
		if (v == null) {
			ps.setNull(i, type);
			return;
		}
		switch (type) {
		case Types.INTEGER: case Types.SMALLINT: case Types.TINYINT:
			ps.setInt(i, v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()));
			break;
		case Types.NUMERIC: case Types.DECIMAL: case Types.BIGINT: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
			ps.setBigDecimal(i, v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim()));
			break;
		case Types.DATE: case Types.TIMESTAMP: case Types.TIMESTAMP_WITH_TIMEZONE:
			ps.setTimestamp(i, v instanceof java.util.Date ? new Timestamp(((java.util.Date) v).getTime()) : Timestamp.valueOf(v.toString()));
			break;
		case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR: case Types.CLOB: case Types.NCHAR: case Types.NVARCHAR:
			ps.setString(i, v.toString());
			break;
		default:
			ps.setObject(i, v);
		}
	}

	/** Runs an INSERT, UPDATE or DELETE whose values are bound as parameters; gives the count of rows. */
	public static int update(Connection c, String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			return ps.executeUpdate();
		}
	}

	/** The greatest value of the column, 0 when the table is empty. */
	public static long max(Connection c, String table, String column) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement("SELECT COALESCE(MAX(" + column + "), 0) FROM " + table); ResultSet rs = ps.executeQuery()) {
			rs.next();
			return rs.getLong(1);
		}
	}

	public boolean isRelationship(String entityName, String key) {
		Entity e = entities.get(entityName);
		return e != null && e.relationships.containsKey(key);
	}

	/**
	 * EOF turns the qualifier into SQL and honours the fetch specification's fetch limit. This
	 * stub instead reads every row of the entity's table, then filters and sorts those rows in
	 * memory, and it ignores the fetch limit.
	 */
	public NSArray objectsWithFetchSpecification(EOFetchSpecification fs, EOEditingContext ec) {
		NSArray objects = fetch(fs.entityName(), null, null, ec);
		if (fs.qualifier() != null) {
			objects = EOQualifier.filteredArrayWithQualifier(objects, fs.qualifier());
		}
		if (fs.sortOrderings() != null && fs.sortOrderings().count() > 0) {
			objects = EOSortOrdering.sortedArrayUsingKeyOrderArray(objects, fs.sortOrderings());
		}
		return objects;
	}

	/** The rows of the entity (all, or those whose attribute equals value) as EOs registered in ec. */
	public synchronized NSMutableArray<EOEnterpriseObject> fetch(String entityName, String attribute, Object value, EOEditingContext ec) {
		Entity e = entity(entityName);
		String sql = "SELECT * FROM " + e.table + (attribute == null ? "" : " WHERE " + column(e, attribute) + " = ?");
		NSMutableArray<EOEnterpriseObject> result = new NSMutableArray<EOEnterpriseObject>();
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			if (attribute != null) {
				bind(ps, 1, value, e.types.get(attribute));
			}
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						row.put(camelCase(md.getColumnLabel(i)), javaValue(rs, i, md.getColumnType(i)));
					}
					result.addObject(register(e, row, ec));
				}
			}
		}
		catch (SQLException ex) {
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		return result;
	}

	private static String column(Entity e, String attribute) {
		String c = e.columns.get(attribute);
		if (c == null) {
			throw new IllegalArgumentException(e.name + " n'a pas d'attribut " + attribute);
		}
		return c;
	}

	/** The registered EO of the row (refreshed unless it has unsaved changes), or a new one. */
	private EOEnterpriseObject register(Entity e, Map<String, Object> row, EOEditingContext ec) {
		EOGlobalID gid = new EOGlobalID(e.name, row.get(e.primaryKey));
		EOEnterpriseObject eo = ec.objectForGlobalID(gid);
		if (eo != null) {
			// Each refetch here overwrites the values of an object already registered in the
			// editing context, unless that object has pending changes. EOF by default keeps the
			// registered object as it is, unless the fetch asks to refresh refetched objects.
			if (!containsIdentical(ec.updatedObjects(), eo) && !containsIdentical(ec.deletedObjects(), eo)) {
				((EOCustomObject) eo).__setValuesFromStore(row);
			}
			return eo;
		}
		try {
			eo = (EOEnterpriseObject) Class.forName(e.className, true, loader()).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException ex) {
			throw new IllegalStateException("Classe " + e.className + " : " + ex, ex);
		}
		((EOCustomObject) eo).__setValuesFromStore(row);
		ec.recordObject(eo, gid);
		return eo;
	}

	private static boolean containsIdentical(NSArray list, Object o) {
		for (Object x : list) {
			if (x == o) {
				return true;
			}
		}
		return false;
	}

	/** To-one: the destination EO or null; to-many: the NSArray of destination EOs. */
	public Object valueForRelationship(EOEnterpriseObject eo, String key) {
		Relationship r = entities.get(eo.entityName()).relationships.get(key);
		Object value = ((EOCustomObject) eo).__values().get(r.sourceAttribute);
		EOEditingContext ec = eo.editingContext();
		if (value == null || ec == null) {
			return r.toMany ? new NSArray<EOEnterpriseObject>() : null;
		}
		if (r.toMany) {
			return new NSArray<EOEnterpriseObject>(fetch(r.destination, r.destinationAttribute, value, ec));
		}
		if (r.destinationAttribute.equals(entity(r.destination).primaryKey)) {
			EOEnterpriseObject known = ec.objectForGlobalID(new EOGlobalID(r.destination, value));
			if (known != null) {
				return known;
			}
		}
		NSArray<EOEnterpriseObject> found = fetch(r.destination, r.destinationAttribute, value, ec);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The primary key value of an EO (its stored value, else its global id's). */
	public Object primaryKey(EOEnterpriseObject eo) {
		Object pk = ((EOCustomObject) eo).__values().get(entity(eo.entityName()).primaryKey);
		if (pk == null && eo.editingContext() != null && eo.editingContext().globalIDForObject(eo) != null) {
			pk = eo.editingContext().globalIDForObject(eo).keyValue();
		}
		return pk;
	}

	/** Writes the inserted, updated and deleted objects of ec in one transaction. */
	public synchronized void saveChangesInEditingContext(EOEditingContext ec) {
		NSArray<EOEnterpriseObject> inserted = ec.insertedObjects(), updated = ec.updatedObjects(), deleted = ec.deletedObjects();
		try {
			connection.setAutoCommit(false);
			Map<String, Long> nextKeys = new LinkedHashMap<String, Long>();
			for (EOEnterpriseObject eo : inserted) {
				Entity e = entity(eo.entityName());
				Map<String, Object> values = ((EOCustomObject) eo).__values();
				int type = e.types.get(e.primaryKey);
				if (values.get(e.primaryKey) == null && isNumeric(type)) {
					Long next = nextKeys.get(e.name);
					if (next == null) {
						try (Statement st = connection.createStatement();
								ResultSet rs = st.executeQuery("SELECT MAX(" + column(e, e.primaryKey) + ") FROM " + e.table)) {
							rs.next();
							next = rs.getObject(1) == null ? 1L : rs.getBigDecimal(1).longValue() + 1;
						}
					}
					nextKeys.put(e.name, next + 1);
					values.put(e.primaryKey, type == Types.INTEGER || type == Types.SMALLINT ? (Object) next.intValue() : new BigDecimal(next));
				}
			}
			for (EOEnterpriseObject eo : inserted) {
				copyJoinValues(eo);
				Entity e = entity(eo.entityName());
				List<String> attributes = new ArrayList<String>();
				for (String a : e.columns.keySet()) {
					if (((EOCustomObject) eo).__values().get(a) != null) {
						attributes.add(a);
					}
				}
				StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
				for (String a : attributes) {
					cols.append(cols.length() == 0 ? "" : ", ").append(e.columns.get(a));
					marks.append(marks.length() == 0 ? "?" : ", ?");
				}
				execute(e, "INSERT INTO " + e.table + " (" + cols + ") VALUES (" + marks + ")", eo, attributes, null);
			}
			for (EOEnterpriseObject eo : updated) {
				copyJoinValues(eo);
				Entity e = entity(eo.entityName());
				List<String> attributes = new ArrayList<String>();
				StringBuilder set = new StringBuilder();
				for (String a : e.columns.keySet()) {
					if (((EOCustomObject) eo).__values().containsKey(a)) {
						attributes.add(a);
						set.append(set.length() == 0 ? "" : ", ").append(e.columns.get(a)).append(" = ?");
					}
				}
				if (!attributes.isEmpty()) {
					execute(e, "UPDATE " + e.table + " SET " + set + " WHERE " + column(e, e.primaryKey) + " = ?", eo, attributes, storedKey(ec, eo));
				}
			}
			for (EOEnterpriseObject eo : deleted) {
				Entity e = entity(eo.entityName());
				execute(e, "DELETE FROM " + e.table + " WHERE " + column(e, e.primaryKey) + " = ?", eo, new ArrayList<String>(), storedKey(ec, eo));
			}
			connection.commit();
		}
		catch (SQLException ex) {
			try {
				connection.rollback();
			}
			catch (SQLException ignored) {
			}
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		finally {
			try {
				connection.setAutoCommit(true);
			}
			catch (SQLException ignored) {
			}
		}
		List<EOEnterpriseObject> saved = new ArrayList<EOEnterpriseObject>(inserted);
		saved.addAll(updated);
		for (EOEnterpriseObject eo : saved) {
			Entity e = entity(eo.entityName());
			Map<String, Object> values = ((EOCustomObject) eo).__values();
			// relationships are read again from the join values that were just written
			values.keySet().removeAll(e.relationships.keySet());
			ec.recordObject(eo, new EOGlobalID(e.name, values.get(e.primaryKey)));
		}
	}

	private static boolean isNumeric(int type) {
		return type == Types.INTEGER || type == Types.SMALLINT || type == Types.BIGINT || type == Types.NUMERIC || type == Types.DECIMAL;
	}

	private Object storedKey(EOEditingContext ec, EOEnterpriseObject eo) {
		EOGlobalID gid = ec.globalIDForObject(eo);
		return gid != null ? gid.keyValue() : primaryKey(eo);
	}

	/** For each to-one set to an EO: source attribute := the destination's destination attribute. */
	private void copyJoinValues(EOEnterpriseObject eo) {
		Map<String, Object> values = ((EOCustomObject) eo).__values();
		for (Relationship r : entity(eo.entityName()).relationships.values()) {
			Object dest = values.get(r.key);
			if (!r.toMany && dest instanceof EOCustomObject) {
				values.put(r.sourceAttribute, ((EOCustomObject) dest).__values().get(r.destinationAttribute));
			}
			else if (!r.toMany && values.containsKey(r.key) && dest == null) {
				values.put(r.sourceAttribute, null);
			}
		}
	}

	private void execute(Entity e, String sql, EOEnterpriseObject eo, List<String> attributes, Object key) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement(sql)) {
			int i = 1;
			for (String a : attributes) {
				bind(ps, i++, ((EOCustomObject) eo).__values().get(a), e.types.get(a));
			}
			if (key != null) {
				bind(ps, i, key, e.types.get(e.primaryKey));
			}
			ps.executeUpdate();
		}
	}

	// H2 aliases standing in for the PL/SQL package jefy_paf.paf_synchro_lbud, read from the KX header
	// (kx_05) of the payslip: a teacher is an agent whose grade label names a teaching grade
	// (PROF..., MAITRE DE CONF..., ...ENSEIGN..., ATTACHE TEMPORAIRE...); a titular agent is one whose
	// grade label names no contract, vacation, temporary or student grade (CONTRACT, VACAT, TEMPORAIRE,
	// MONITEUR, DOCTORANT). Without a kx_05 row both answer 'N'.

	private static String gradeLabel(Connection c, String idBs) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement("SELECT lib_grade FROM jefy_paf.kx_05 WHERE id_bs = ?")) {
			ps.setString(1, idBs);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? (rs.getString(1) == null ? "" : rs.getString(1).toUpperCase()) : null;
			}
		}
	}

	public static String estEnseignant(Connection c, String idBs) throws SQLException {
		String grade = gradeLabel(c, idBs);
		return grade != null && (grade.startsWith("PROF") || grade.contains("MAITRE DE CONF") || grade.contains("ENSEIGN")
				|| grade.contains("ATTACHE TEMPORAIRE")) ? "O" : "N";
	}

	public static String estTitulaire(Connection c, String idBs) throws SQLException {
		String grade = gradeLabel(c, idBs);
		return grade != null && !(grade.contains("CONTRACT") || grade.contains("VACAT") || grade.contains("TEMPORAIRE")
				|| grade.contains("MONITEUR") || grade.contains("DOCTORANT")) ? "O" : "N";
	}
}
