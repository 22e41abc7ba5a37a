CREATE SCHEMA IF NOT EXISTS jefy_paf;
CREATE TABLE jefy_paf.paf_mois (mois_code INTEGER PRIMARY KEY, exe_ordre INTEGER, mois_annee INTEGER, mois_numero INTEGER, mois_libelle VARCHAR(30), mois_fin DATE);
CREATE TABLE jefy_paf.paf_parametres (par_ordre INTEGER PRIMARY KEY, exe_ordre INTEGER, par_key VARCHAR(100), par_value VARCHAR(500));
CREATE TABLE jefy_paf.param_fichier_integpaie (pfi_id INTEGER PRIMARY KEY, pfi_code_etab VARCHAR(20), pfi_code_fournisseur VARCHAR(20), pfi_perimetre_analytique VARCHAR(20));
CREATE TABLE jefy_paf.export_documents (doc_id INTEGER PRIMARY KEY, doc_code VARCHAR(8), doc_type VARCHAR(2), doc_valide VARCHAR(1));
CREATE TABLE jefy_paf.ka_ligne (kal_id INTEGER PRIMARY KEY, ligne VARCHAR(4000));
CREATE TABLE jefy_paf.kx_ligne (kxl_id INTEGER PRIMARY KEY, ligne VARCHAR(4000));
CREATE TABLE jefy_paf.kx_gestion (kxg_id INTEGER PRIMARY KEY, gestion VARCHAR(10), siret VARCHAR(20), comptable_assign VARCHAR(100), tem_enseignant VARCHAR(1), type_population VARCHAR(50), libelle VARCHAR(100));
CREATE TABLE jefy_paf.kx_element_nature (c_nature VARCHAR(1) PRIMARY KEY, l_nature VARCHAR(50));
CREATE TABLE jefy_paf.kx_element_categorie (c_categorie VARCHAR(10) PRIMARY KEY, l_categorie VARCHAR(100));
CREATE TABLE jefy_paf.kx_element_caisse (c_caisse VARCHAR(10) PRIMARY KEY, l_caisse VARCHAR(100));
CREATE TABLE jefy_paf.kx_element (kelm_id INTEGER PRIMARY KEY, idelt VARCHAR(10), l_element VARCHAR(100), c_nature VARCHAR(1), pco_num_imputation VARCHAR(20), pco_num_ventilation VARCHAR(20),
  mois_code_debut INTEGER, mois_code_fin INTEGER, tem_prime_indemnite VARCHAR(1), tem_rafp VARCHAR(1), tem_cot_rafp VARCHAR(1), tem_tib VARCHAR(1), c_periodicite INTEGER, tem_valide VARCHAR(1), c_categorie VARCHAR(10));
CREATE TABLE jefy_paf.kx_05 (idkx05 VARCHAR(30) PRIMARY KEY, id_bs VARCHAR(60), annee_paie INTEGER, mois_paie INTEGER, code_gestion VARCHAR(10), nom_usuel VARCHAR(80), prenom VARCHAR(80),
  no_insee VARCHAR(15), no_dossier VARCHAR(20), c_ministere VARCHAR(10), c_grade VARCHAR(10), lib_grade VARCHAR(100), code_convention VARCHAR(20),
  destination VARCHAR(20), sous_destination VARCHAR(20), code_poste VARCHAR(20), plafond_emploi VARCHAR(20), budget VARCHAR(20), c_structure VARCHAR(10));
CREATE TABLE jefy_paf.kx_10 (idkx10 INTEGER PRIMARY KEY, idkx05 VARCHAR(30));
CREATE TABLE jefy_paf.kx_10_element (idkx10elt INTEGER PRIMARY KEY, idkx10 INTEGER, kelm_id INTEGER, imput_budget VARCHAR(20), conex VARCHAR(20), l_complementaire VARCHAR(100), mt_element NUMERIC(12,2));
CREATE TABLE jefy_paf.kx_10_element_imput (kei_id INTEGER PRIMARY KEY, idkx10elt INTEGER, pco_num VARCHAR(20));
CREATE TABLE jefy_paf.paf_agent (page_id INTEGER PRIMARY KEY, id_bs VARCHAR(60), mois_code INTEGER, exe_ordre INTEGER, mois INTEGER, no_individu INTEGER, page_nom VARCHAR(80), page_prenom VARCHAR(80),
  no_insee VARCHAR(15), no_dossier VARCHAR(20), code_min VARCHAR(10), code_gestion VARCHAR(10), page_brut NUMERIC(12,2), page_net NUMERIC(12,2), page_cout NUMERIC(12,2),
  tem_cap VARCHAR(1), tem_principale VARCHAR(1), tem_compta VARCHAR(1));
CREATE TABLE jefy_paf.paf_agent_histo (pah_id INTEGER PRIMARY KEY, page_id INTEGER, paye_cout NUMERIC(12,2));
CREATE TABLE jefy_paf.paf_agent_lbud (pagl_id INTEGER PRIMARY KEY, page_id INTEGER, org_id INTEGER, tcd_ordre INTEGER, lolf_id INTEGER, con_ordre INTEGER, can_id INTEGER,
  pagl_quotite NUMERIC(12,2), d_creation TIMESTAMP, d_modification TIMESTAMP);
CREATE TABLE jefy_paf.kx_10_element_lbud (kel_id INTEGER PRIMARY KEY, idkx10elt INTEGER, page_id INTEGER, org_id INTEGER, tcd_ordre INTEGER, lolf_id INTEGER, con_ordre INTEGER, can_id INTEGER,
  kel_quotite NUMERIC(12,2), kel_pourcent_charges NUMERIC(12,2), d_creation TIMESTAMP, d_modification TIMESTAMP);
CREATE TABLE jefy_paf.paf_bdx_liquidatifs (bl_id INTEGER PRIMARY KEY, page_id INTEGER, mois_code INTEGER, org_id INTEGER, tcd_ordre INTEGER, tyac_id INTEGER, conv_ordre INTEGER, can_id INTEGER,
  ges_code VARCHAR(10), bl_brut NUMERIC(12,2), bl_patronal NUMERIC(12,2), bl_net NUMERIC(12,2), bl_cout NUMERIC(12,2), bl_observations VARCHAR(500));
CREATE TABLE jefy_paf.paf_cap_extourne (pcex_id INTEGER PRIMARY KEY, page_id INTEGER, mois_code INTEGER, idkx10elt INTEGER, pcex_montant NUMERIC(12,2), pcex_montant_liquide NUMERIC(12,2),
  pcex_quotite NUMERIC(12,2), pcex_etat VARCHAR(10), pcex_type VARCHAR(10));
CREATE TABLE jefy_paf.paf_charges_a_payer (pcap_id INTEGER PRIMARY KEY, page_id INTEGER, mois_code INTEGER, idkx10elt INTEGER, pcap_montant NUMERIC(12,2), pcap_quotite NUMERIC(12,2), pcap_etat VARCHAR(10));
CREATE TABLE jefy_paf.paf_etape (pae_id INTEGER PRIMARY KEY, mois_code INTEGER, ges_code VARCHAR(10), pae_etat VARCHAR(20),
  mt_bordereau NUMERIC(12,2), mt_depenses NUMERIC(12,2), mt_reversements NUMERIC(12,2), mt_ecritures NUMERIC(12,2));
CREATE TABLE jefy_paf.paf_liquidations (liq_id INTEGER PRIMARY KEY, mois_code INTEGER, org_id INTEGER, tcd_ordre INTEGER, lolf_id INTEGER, pco_num VARCHAR(20), liq_montant NUMERIC(12,2));
CREATE TABLE jefy_paf.paf_reversements (rev_id INTEGER PRIMARY KEY, mois_code INTEGER, ges_code VARCHAR(10), org_id INTEGER, tcd_ordre INTEGER, lolf_id INTEGER, con_ordre INTEGER, can_id INTEGER,
  pco_num VARCHAR(20), pco_num_contrepartie VARCHAR(20), rev_montant NUMERIC(12,2), rev_etat VARCHAR(20));
CREATE TABLE jefy_paf.paf_pieces_mandats (ppm_id INTEGER PRIMARY KEY, mois_code INTEGER, id_bs VARCHAR(60), ges_code VARCHAR(10), pco_num VARCHAR(20), ppm_montant NUMERIC(12,2), ppm_observations VARCHAR(500));
CREATE TABLE jefy_paf.paf_reimputation (pre_id INTEGER PRIMARY KEY, page_id INTEGER, idkx10elt INTEGER, exe_ordre INTEGER, pre_etat VARCHAR(10), pre_quotite NUMERIC(12,2), pre_montant NUMERIC(12,2), d_modification TIMESTAMP);
CREATE TABLE jefy_paf.paf_reimput_lbud (prl_id INTEGER PRIMARY KEY, pre_id INTEGER, org_id INTEGER, tcd_ordre INTEGER, lolf_id INTEGER, con_ordre INTEGER, can_id INTEGER, prl_quotite NUMERIC(12,2));
