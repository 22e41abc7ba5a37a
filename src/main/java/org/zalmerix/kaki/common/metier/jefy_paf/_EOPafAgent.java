// Generated-style superclass of EOPafAgent (entity "PafAgent"); edit EOPafAgent.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

import java.math.BigDecimal;

/**
 * Read-only EOF record for entity PafAgent: an agent row carrying the idBs key, name parts,
 * noInsee and noDossier, the codeMin and codeGestion codes, the pageBrut, pageNet and pageCout
 * amounts, three tem flags and its month. It also has a first-match lookup.
 */
public abstract class _EOPafAgent extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafAgent";
	/**
	 * idBs is the key EOPafAgent.findAgentForIdBs filters on; _EOKx05 declares the same key text.
	 */
	public static final String ID_BS_KEY = "idBs";
	/**
	 * pageNom and pagePrenom feed EOPafAgent.identite, which joins them with one space; a null
	 * part appears there as the text null.
	 */
	public static final String PAGE_NOM_KEY = "pageNom";
	public static final String PAGE_PRENOM_KEY = "pagePrenom";
	public static final String NO_INSEE_KEY = "noInsee";
	public static final String NO_DOSSIER_KEY = "noDossier";
	public static final String CODE_MIN_KEY = "codeMin";
	public static final String CODE_GESTION_KEY = "codeGestion";
	public static final String PAGE_BRUT_KEY = "pageBrut";
	public static final String PAGE_NET_KEY = "pageNet";
	public static final String PAGE_COUT_KEY = "pageCout";
	public static final String TEM_CAP_KEY = "temCap";
	public static final String TEM_PRINCIPALE_KEY = "temPrincipale";
	public static final String TEM_COMPTA_KEY = "temCompta";
	public static final String TO_MOIS_KEY = "toMois";

	public String idBs() { return (String) storedValueForKey(ID_BS_KEY); }
	public String pageNom() { return (String) storedValueForKey(PAGE_NOM_KEY); }
	public String pagePrenom() { return (String) storedValueForKey(PAGE_PRENOM_KEY); }
	public String noInsee() { return (String) storedValueForKey(NO_INSEE_KEY); }
	public String noDossier() { return (String) storedValueForKey(NO_DOSSIER_KEY); }
	public String codeMin() { return (String) storedValueForKey(CODE_MIN_KEY); }
	public String codeGestion() { return (String) storedValueForKey(CODE_GESTION_KEY); }
	/**
	 * The three amounts are BigDecimal values cast from stored values; a missing amount comes back
	 * as null rather than zero.
	 */
	public BigDecimal pageBrut() { return (BigDecimal) storedValueForKey(PAGE_BRUT_KEY); }
	public BigDecimal pageNet() { return (BigDecimal) storedValueForKey(PAGE_NET_KEY); }
	public BigDecimal pageCout() { return (BigDecimal) storedValueForKey(PAGE_COUT_KEY); }
	/**
	 * The tem flags come back as raw Strings; no conversion to boolean happens in this class.
	 */
	public String temCap() { return (String) storedValueForKey(TEM_CAP_KEY); }
	public String temPrincipale() { return (String) storedValueForKey(TEM_PRINCIPALE_KEY); }
	public String temCompta() { return (String) storedValueForKey(TEM_COMPTA_KEY); }
	/**
	 * toMois returns the EOMois this agent row belongs to.
	 */
	public EOMois toMois() { return (EOMois) storedValueForKey(TO_MOIS_KEY); }

	/**
	 * Unsorted fetch that keeps element 0 and returns null when it is empty; if several rows
	 * satisfy the qualifier, which one is returned is not fixed here.
	 */
	public static EOPafAgent fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOPafAgent) objects.objectAtIndex(0);
	}
}
