CREATE SCHEMA IF NOT EXISTS jefy_depense;
CREATE TABLE jefy_depense.parametre (par_ordre INTEGER PRIMARY KEY, exe_ordre INTEGER, par_key VARCHAR(100), par_value VARCHAR(500));
