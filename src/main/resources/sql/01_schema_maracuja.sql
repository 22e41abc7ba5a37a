CREATE SCHEMA IF NOT EXISTS maracuja;
CREATE TABLE maracuja.mode_paiement (mod_ordre INTEGER PRIMARY KEY, exe_ordre INTEGER, mod_code VARCHAR(3), mod_libelle VARCHAR(100), mod_validite VARCHAR(10));
CREATE TABLE maracuja.plan_comptable (pco_num VARCHAR(20) PRIMARY KEY, pco_libelle VARCHAR(200), pco_validite VARCHAR(10));
CREATE TABLE maracuja.plan_comptable_exer (pco_id INTEGER PRIMARY KEY, exe_ordre INTEGER, pco_num VARCHAR(20), pco_libelle VARCHAR(200), pco_validite VARCHAR(10));
CREATE TABLE maracuja.v_extourne_credits_ub (vec_id INTEGER PRIMARY KEY, exe_ordre INTEGER, org_id INTEGER, tcd_ordre INTEGER, vec_montant_bud_initial NUMERIC(12,2), vec_montant_bud_consomme NUMERIC(12,2), vec_montant_bud_dispo_reel NUMERIC(12,2));
