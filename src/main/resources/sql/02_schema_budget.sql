-- Accounting entries prepared for a month (clientSideRequestPreparerEcritures), read by the Ecritures tab.
CREATE SCHEMA IF NOT EXISTS jefy_paf;
CREATE TABLE jefy_paf.paf_ecritures (ecr_id INTEGER PRIMARY KEY, mois_code INTEGER, ges_code VARCHAR(10), pco_num VARCHAR(20), ecr_mont NUMERIC(12,2), ecr_sens VARCHAR(1), ecr_type VARCHAR(10));
-- The accounts the budget procedures write: pay, net due, payment.
INSERT INTO maracuja.plan_comptable (pco_num, pco_libelle, pco_validite) VALUES ('641', 'Rémunérations du personnel', 'VALIDE');
INSERT INTO maracuja.plan_comptable (pco_num, pco_libelle, pco_validite) VALUES ('421', 'Personnel - Rémunérations dues', 'VALIDE');
INSERT INTO maracuja.plan_comptable (pco_num, pco_libelle, pco_validite) VALUES ('5151', 'Compte au Trésor', 'VALIDE');
