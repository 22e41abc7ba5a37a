-- The twelve months (mois_code YYYYMM) of each exercice.
INSERT INTO jefy_paf.paf_mois (mois_code, exe_ordre, mois_annee, mois_numero, mois_libelle, mois_fin)
  SELECT e.exe_exercice * 100 + m.x, e.exe_ordre, e.exe_exercice, m.x,
    DECODE(m.x, 1, 'Janvier', 2, 'Février', 3, 'Mars', 4, 'Avril', 5, 'Mai', 6, 'Juin', 7, 'Juillet', 8, 'Août',
      9, 'Septembre', 10, 'Octobre', 11, 'Novembre', 'Décembre'),
    DATEADD('DAY', -1, DATEADD('MONTH', m.x, DATEADD('YEAR', e.exe_exercice - 2000, DATE '2000-01-01')))
  FROM jefy_admin.exercice e CROSS JOIN (SELECT X AS x FROM SYSTEM_RANGE(1, 12)) m;
INSERT INTO jefy_paf.paf_parametres (par_ordre, exe_ordre, par_key, par_value)
  SELECT exe_exercice - EXTRACT(YEAR FROM CURRENT_DATE) + 2, exe_ordre, 'LBUD_AUTO', 'O' FROM jefy_admin.exercice;
-- The budget categories and the contribution funds (caisses) of the KX elements.
INSERT INTO jefy_paf.kx_element_categorie (c_categorie, l_categorie) VALUES
  ('REM', 'Rémunération principale'), ('IND', 'Primes et indemnités'), ('SAL', 'Cotisations salariales'), ('PAT', 'Charges patronales');
INSERT INTO jefy_paf.kx_element_caisse (c_caisse, l_caisse) VALUES
  ('URSSAF', 'URSSAF'), ('PC', 'Pensions civiles'), ('RAFP', 'RAFP'), ('IRCANTEC', 'IRCANTEC'), ('CNRACL', 'CNRACL');
-- The natures of the KX elements (EOKxElement.TYPE_ELEMENT_*).
INSERT INTO jefy_paf.kx_element_nature (c_nature, l_nature) VALUES
  ('P', 'Rémunération'), ('O', 'Part salariale'), ('I', 'Part patronale');
