ALTER TABLE jefy_depense.depense_papier ADD COLUMN IF NOT EXISTS dpp_date_saisie DATE;
ALTER TABLE jefy_depense.depense_budget ADD COLUMN IF NOT EXISTS utl_ordre INTEGER;
CREATE TABLE jefy_depense.depense_ctrl_planco (dpco_id INTEGER PRIMARY KEY, dep_id INTEGER, pco_num VARCHAR(20));
CREATE TABLE jefy_depense.depense_ctrl_action (dact_id INTEGER PRIMARY KEY, dep_id INTEGER, tyac_id INTEGER);
CREATE TABLE jefy_depense.depense_ctrl_analytique (dana_id INTEGER PRIMARY KEY, dep_id INTEGER, can_id INTEGER);
CREATE TABLE jefy_depense.depense_ctrl_convention (dcon_id INTEGER PRIMARY KEY, dep_id INTEGER, conv_ordre INTEGER);
CREATE TABLE jefy_paf.paf_reversement_manuel (prm_id INTEGER PRIMARY KEY, exe_ordre INTEGER, dep_id_initiale INTEGER, dep_id_reversement INTEGER, prm_montant NUMERIC(12,2), utl_ordre INTEGER, prm_date DATE);
CREATE TABLE maracuja.mandat (man_id INTEGER PRIMARY KEY, exe_ordre INTEGER, dep_id INTEGER, man_numero INTEGER, pco_num VARCHAR(20), bor_num INTEGER, bor_date_visa DATE, man_ttc NUMERIC(12,2), man_etat VARCHAR(20));
