-- The exercices of the previous and the current year, when the database is created.
INSERT INTO jefy_admin.exercice (exe_ordre, exe_exercice)
  SELECT y, y FROM (SELECT EXTRACT(YEAR FROM CURRENT_DATE) - 1 AS y FROM dual UNION ALL SELECT EXTRACT(YEAR FROM CURRENT_DATE) FROM dual);
INSERT INTO grhum.compte (cpt_ordre, pers_id, cpt_login) VALUES (1, 1, 'kaki');
INSERT INTO jefy_admin.utilisateur (utl_ordre, no_individu, pers_id) VALUES (1, NULL, 1);
INSERT INTO jefy_admin.fonction (fon_ordre, fon_id_interne, fon_libelle) VALUES
  (1, 'PAFADMIN', 'Administration de la paie a facon'),
  (2, 'PAFSYNC', 'Synchronisation des donnees de paie'),
  (3, 'PAFBUD', 'Liquidation budgetaire de la paie');
INSERT INTO jefy_admin.utilisateur_fonct (uf_ordre, utl_ordre, fon_ordre) VALUES (1, 1, 1), (2, 1, 2), (3, 1, 3);
INSERT INTO grhum.grhum_parametres (param_ordre, param_key, param_value) VALUES
  (1, 'org.zalmerix.kaki.use_sifac', 'N'),
  (2, 'org.zalmerix.kaki.use_mangue', 'N'),
  (3, 'org.zalmerix.kaki.logs.envoyer', 'N'),
  (4, 'org.zalmerix.kaki.bdx.brut', 'O'),
  (5, 'org.zalmerix.kaki.bdx.net', 'O'),
  (6, 'org.zalmerix.kaki.bdx.patronal', 'O'),
  (7, 'org.zalmerix.kaki.synchro_lbud', 'D');
