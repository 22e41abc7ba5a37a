CREATE TABLE jefy_depense.engage_budget (eng_id INTEGER PRIMARY KEY, exe_ordre INTEGER, org_id INTEGER, tcd_ordre INTEGER, mois_code INTEGER, eng_numero INTEGER, eng_libelle VARCHAR(500), eng_montant_budgetaire NUMERIC(12,2), eng_montant_budgetaire_reste NUMERIC(12,2));
CREATE TABLE jefy_depense.depense_papier (dpp_id INTEGER PRIMARY KEY, dpp_numero_facture VARCHAR(50), mod_ordre INTEGER);
CREATE TABLE jefy_depense.depense_budget (dep_id INTEGER PRIMARY KEY, exe_ordre INTEGER, eng_id INTEGER, dpp_id INTEGER, dep_ttc_saisie NUMERIC(12,2));
CREATE TABLE jefy_depense.depense_extourne (dex_id INTEGER PRIMARY KEY, dep_id INTEGER, lolf_id INTEGER);
CREATE TABLE jefy_depense.budget_credit (bcr_id INTEGER PRIMARY KEY, exe_ordre INTEGER, org_id INTEGER, tcd_ordre INTEGER, bcr_montant NUMERIC(12,2));
CREATE TABLE maracuja.v_extourne_credits_cr (vec_id INTEGER PRIMARY KEY, exe_ordre INTEGER, org_id INTEGER, tcd_ordre INTEGER, vec_montant_bud_initial NUMERIC(12,2), vec_montant_bud_consomme NUMERIC(12,2), vec_montant_bud_dispo_reel NUMERIC(12,2));
