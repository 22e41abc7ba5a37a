package org.zalmerix.kaki.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSTimestamp;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.KakiTestCase;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafPiecesMandats;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgentLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafCapExtourne;

/**
 * The data layer as the screens use it: saves read back by a fresh editing context, the
 * factories, the given SQL of the finders and the rules of the entities (February, ids 4xxx).
 */
public class DataLayerTest extends KakiTestCase {

	private static EOMois fevrier;

	@BeforeClass
	public static void donnees() throws Exception {
		budgetReferences(4001, "UB4", "CR4");
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, page_nom, page_prenom) VALUES (4001, ?, ?, ?, 'DURAND', 'PAUL')",
				"000000000000000000000000000000BS4001-0000000000", ANNEE * 100 + 2, ANNEE);
		sql("INSERT INTO jefy_paf.paf_agent (page_id, id_bs, mois_code, exe_ordre, page_nom, page_prenom) VALUES (4002, 'BS4002', ?, ?, 'LEROY', 'EVE')", ANNEE * 100 + 2, ANNEE);
		sql("INSERT INTO jefy_paf.kx_element_nature (c_nature, l_nature) SELECT 'I', 'Patronal' FROM dual WHERE NOT EXISTS (SELECT 1 FROM jefy_paf.kx_element_nature WHERE c_nature = 'I')");
		sql("INSERT INTO jefy_paf.kx_element (kelm_id, idelt, l_element, c_nature) VALUES (4001, '400001', 'COTISATION', 'I')");
		sql("INSERT INTO jefy_paf.kx_10_element (idkx10elt, idkx10, kelm_id, mt_element) VALUES (4001, 4001, 4001, 123.45)");
		fevrier = FinderMois.moisCourant(edc(), new NSTimestamp(new GregorianCalendar(ANNEE, 1, 10).getTime()));
	}

	@Test
	public void aLineSavedWithItsRelationshipsIsReadBackByAFreshContext() {
		EOEditingContext ec = new EOEditingContext();
		EOPafAgentLbud lbud = new EOPafAgentLbud();
		lbud.setPafAgentRelationship(EOPafAgent.findAgentForIdBs(ec, "BS4002"));
		lbud.takeValueForKey(ec.objectsWithFetchSpecification(new com.webobjects.eocontrol.EOFetchSpecification(EOOrgan.ENTITY_NAME,
				CocktailFinder.getQualifierEqual("orgId", 4001), null)).objectAtIndex(0), "organ");
		lbud.setPaglQuotite(new BigDecimal(100));
		ec.insertObject(lbud);
		ec.saveChanges();

		NSArray<EOPafAgentLbud> lues = EOPafAgentLbud.findLbudsForAgent(new EOEditingContext(), EOPafAgent.findAgentForIdBs(new EOEditingContext(), "BS4002"));
		assertEquals(1, lues.count());
		assertEquals("UB4", lues.objectAtIndex(0).valueForKeyPath("organ.orgUb"));
		assertNotNull("validateForInsert ran before the save", lues.objectAtIndex(0).dCreation());
	}

	@Test
	public void capExtourneCreatedWaitingOnTheElementAmount() {
		EOEditingContext ec = new EOEditingContext();
		EOKx10Element element = (EOKx10Element) ec.objectsWithFetchSpecification(new com.webobjects.eocontrol.EOFetchSpecification("Kx10Element",
				CocktailFinder.getQualifierEqual("idkx10elt", 4001), null)).objectAtIndex(0);
		EOPafCapExtourne cap = EOPafCapExtourne.creer(ec, EOPafAgent.findAgentForIdBs(ec, "BS4002"), element, EOMois.moisCourant(ec, fevrier.moisFin()));
		ec.saveChanges();
		NSArray<EOPafCapExtourne> extournes = EOPafCapExtourne.fetchForMoisAndType(new EOEditingContext(), fevrier, EOPafCapExtourne.SUR_EXTOURNE);
		assertEquals(1, extournes.count());
		assertTrue(extournes.objectAtIndex(0).estEnAttente() && extournes.objectAtIndex(0).estSurExtourne());
		assertEquals(0, new BigDecimal("123.45").compareTo(extournes.objectAtIndex(0).pcexMontant()));
		assertTrue(element.kxElement().estPatronal() && !element.kxElement().estRemuneration());
		assertEquals("", element.kxElement().compteImputation());
		assertEquals(cap.editingContext(), ec);
	}

	@Test
	public void piecesMandatsSqlFiltersOnTheName() throws Exception {
		sql("INSERT INTO jefy_paf.paf_pieces_mandats (ppm_id, id_bs, ges_code, ppm_montant, pco_num, mois_code) VALUES (4001, ?, 'G4', 10, '6411', ?)",
				"000000000000000000000000000000BS4001-0000000000", ANNEE * 100 + 2);
		sql("INSERT INTO jefy_paf.paf_pieces_mandats (ppm_id, id_bs, ges_code, ppm_montant, pco_num, mois_code) VALUES (4002, 'BS4002', 'G4', 20, '6411', ?)", ANNEE * 100 + 2);
		NSArray rows = FinderPafPiecesMandats.findSql(edc(), fevrier, null, null, "dur", null);
		assertEquals(1, rows.count());
		NSDictionary row = (NSDictionary) rows.objectAtIndex(0);
		assertEquals("DURAND", row.objectForKey("NOM"));
		assertEquals("BS4001-0000000000", row.objectForKey("ID_BS"));
		assertEquals(" ", row.objectForKey("OBSERVATIONS"));
		assertEquals(2, FinderPafPiecesMandats.findSql(edc(), fevrier, "G4", "641", null, null).count());
	}
}
