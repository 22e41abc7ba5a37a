// Stand-in for the Kaki server's reimputation procedures: each makes the plainest change the client reads back; the payroll rules are not rebuilt.
package server;

import static server.DataStore.max;
import static server.DataStore.update;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables and columns are taken from the model (entities PafReimputation, PafReimputLbud and the
 * budget-line entity that is replaced), so the SQL follows the schema.
 */
public class ReimputationProcedures {

	public static final String ETAT_ANNULE = "ANNULE", ETAT_REIMPUTE = "REIMPUTE";

	/** Budget-line keys copied from a new line to the reimputed pay slip or element. */
	private static final String[] CLES_LBUD = {"organ", "typeCredit", "lolf", "convention", "codeAnalytique"};

	/** {"EOPafReimputation"}: the reimputation is cancelled (the finders leave it out). */
	public static String delReimputation(DataStore store, NSDictionary parametres) {
		return appliquer(store, parametres, null, null, null, null);
	}

	/** {"EOPafReimputation"}: the agent's budget lines become the reimputation's new lines. */
	public static String reimputer(DataStore store, NSDictionary parametres) {
		return appliquer(store, parametres, "PafAgentLbud", "agent", "pafAgent", "paglQuotite");
	}

	/** {"EOPafReimputation"}: the element's budget lines become the reimputation's new lines. */
	public static String reimputerElement(DataStore store, NSDictionary parametres) {
		return appliquer(store, parametres, "Kx10ElementLbud", "kx10Element", "kx10Element", "kelQuotite");
	}

	/**
	 * With a target entity, its lines of the reimputed agent / element are replaced by the new lines
	 * (other columns taken from the first former line) and the state becomes REIMPUTE; without, ANNULE.
	 */
	private static String appliquer(DataStore store, NSDictionary parametres, String cible, String cleReimputee, String cleParent, String cleQuotite) {
		EOEnterpriseObject reimputation = (EOEnterpriseObject) parametres.objectForKey("EOPafReimputation");
		if (reimputation == null)
			return "Réimputation absente";
		DataStore.Entity pre = store.entity("PafReimputation");
		synchronized (store) {
			Connection c = store.connection();
			try {
				c.setAutoCommit(false);
				Timestamp now = new Timestamp(System.currentTimeMillis());
				if (cible != null) {
					DataStore.Entity prl = store.entity("PafReimputLbud"), lbud = store.entity(cible);
					DataStore.Relationship versParent = lbud.relationships.get(cleParent);
					Object parent = valeur(store, reimputation.valueForKey(cleReimputee), versParent.destinationAttribute);
					String colParent = lbud.columns.get(versParent.sourceAttribute);
					List<Map<String, Object>> anciennes = lignes(c, lbud.table, colParent, parent);
					DataStore.Relationship versReimputation = prl.relationships.get("reimputation");
					List<Map<String, Object>> nouvelles = lignes(c, prl.table, prl.columns.get(versReimputation.sourceAttribute), valeur(store, reimputation, versReimputation.destinationAttribute));
					update(c, "DELETE FROM " + lbud.table + " WHERE " + colParent + " = ?", parent);
					long cle = max(c, lbud.table, lbud.columns.get(lbud.primaryKey));
					for (Map<String, Object> nouvelle : nouvelles) {
						Map<String, Object> ligne = new LinkedHashMap<String, Object>(anciennes.isEmpty() ? new LinkedHashMap<String, Object>() : anciennes.get(0));
						ligne.put(lbud.columns.get(lbud.primaryKey), ++cle);
						ligne.put(colParent, parent);
						for (String key : CLES_LBUD)
							if (lbud.relationships.containsKey(key) && prl.relationships.containsKey(key))
								ligne.put(lbud.columns.get(lbud.relationships.get(key).sourceAttribute), nouvelle.get(prl.columns.get(prl.relationships.get(key).sourceAttribute)));
						ligne.put(lbud.columns.get(cleQuotite), nouvelle.get(prl.columns.get("prlQuotite")));
						for (String date : new String[] {"dCreation", "dModification"})
							if (lbud.columns.containsKey(date))
								ligne.put(lbud.columns.get(date), now);
						inserer(c, lbud.table, ligne);
					}
				}
				String set = pre.columns.get("preEtat") + " = ?" + (pre.columns.containsKey("dModification") ? ", " + pre.columns.get("dModification") + " = ?" : "");
				List<Object> valeurs = new ArrayList<Object>();
				valeurs.add(cible == null ? ETAT_ANNULE : ETAT_REIMPUTE);
				if (pre.columns.containsKey("dModification"))
					valeurs.add(now);
				valeurs.add(store.primaryKey(reimputation));
				update(c, "UPDATE " + pre.table + " SET " + set + " WHERE " + pre.columns.get(pre.primaryKey) + " = ?", valeurs.toArray());
				c.commit();
				return "OK";
			}
			catch (Exception e) {
				try {
					c.rollback();
				}
				catch (SQLException ignored) {
				}
				return e.getMessage();
			}
			finally {
				try {
					c.setAutoCommit(true);
				}
				catch (SQLException ignored) {
				}
			}
		}
	}

	/**
	 * {"EXERCICE": exeExercice, optional "REIMPUTATIONS": the chosen ones}: the report lists the
	 * chosen reimputations, else the exercice's ones that are not cancelled.
	 */
	public static NSDictionary imprimerReimputExer(NSDictionary parametres) {
		NSArray reimputations = (NSArray) parametres.objectForKey("REIMPUTATIONS");
		if (reimputations == null) {
			NSMutableArray<EOQualifier> and = new NSMutableArray<EOQualifier>();
			and.addObject(new EOKeyValueQualifier("exercice.exeExercice", EOQualifier.QualifierOperatorEqual, parametres.objectForKey("EXERCICE")));
			and.addObject(new EOKeyValueQualifier("preEtat", EOQualifier.QualifierOperatorNotEqual, ETAT_ANNULE));
			reimputations = new EOEditingContext().objectsWithFetchSpecification(new EOFetchSpecification("PafReimputation", new EOAndQualifier(and), null));
		}
		String[] titres = {"Mois", "Nom", "Prénom", "Elément", "Montant", "Quotité", "Etat"};
		String[] chemins = {"agent.toMois.moisLibelle", "agent.pageNom", "agent.pagePrenom", "kx10Element.kxElement.lElement", "preMontant", "preQuotite", "preEtat"};
		NSMutableArray<NSMutableDictionary<String, Object>> rows = new NSMutableArray<NSMutableDictionary<String, Object>>();
		for (Object reimputation : reimputations) {
			NSMutableDictionary<String, Object> row = new NSMutableDictionary<String, Object>();
			for (int i = 0; i < titres.length; i++) {
				Object v = NSKeyValueCodingAdditions.Utility.valueForKeyPath(reimputation, chemins[i]);
				row.setObjectForKey(v == null ? "" : v, titres[i]);
			}
			rows.addObject(row);
		}
		NSMutableDictionary<String, Object> parametresEdition = new NSMutableDictionary<String, Object>();
		parametresEdition.setObjectForKey(parametres.objectForKey("EXERCICE"), "EXERCICE");
		return Reports.imprimer("Réimputations budgétaires", parametresEdition, rows);
	}

	/** The value of an attribute of an EO (its primary key from the store), or null. */
	private static Object valeur(DataStore store, Object eo, String attribute) {
		if (eo == null)
			return null;
		EOEnterpriseObject o = (EOEnterpriseObject) eo;
		return attribute.equals(store.entity(o.entityName()).primaryKey) ? store.primaryKey(o) : o.valueForKey(attribute);
	}

	private static List<Map<String, Object>> lignes(Connection c, String table, String colonne, Object valeur) throws SQLException {
		List<Map<String, Object>> lignes = new ArrayList<Map<String, Object>>();
		try (PreparedStatement ps = c.prepareStatement("SELECT * FROM " + table + " WHERE " + colonne + " = ?")) {
			ps.setObject(1, valeur);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					Map<String, Object> ligne = new LinkedHashMap<String, Object>();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
						ligne.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
					lignes.add(ligne);
				}
			}
		}
		return lignes;
	}

	private static void inserer(Connection c, String table, Map<String, Object> ligne) throws SQLException {
		String colonnes = String.join(", ", ligne.keySet());
		String marques = String.join(", ", java.util.Collections.nCopies(ligne.size(), "?"));
		update(c, "INSERT INTO " + table + " (" + colonnes + ") VALUES (" + marques + ")", ligne.values().toArray());
	}
}
