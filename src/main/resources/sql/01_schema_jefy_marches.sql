CREATE SCHEMA IF NOT EXISTS jefy_marches;
CREATE TABLE jefy_marches.code_marche (cm_ordre INTEGER PRIMARY KEY, cm_code VARCHAR(20), cm_lib VARCHAR(200));
CREATE TABLE jefy_marches.code_exer (ce_ordre INTEGER PRIMARY KEY, cm_ordre INTEGER, exe_ordre INTEGER);
