CREATE SCHEMA IF NOT EXISTS accords;
CREATE TABLE accords.contrat (con_ordre INTEGER PRIMARY KEY, exe_ordre INTEGER, con_index INTEGER, con_objet VARCHAR(500), con_reference_externe VARCHAR(100));
