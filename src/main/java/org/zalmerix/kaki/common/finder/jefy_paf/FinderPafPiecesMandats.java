/*
 * Builds a raw SQL query joining agents to pieces/mandats rows for one month, narrowed by optional
 * filters, and runs it through the client-side server proxy. Each non-empty filter appends its own
 * AND clause. Quotes in filter values are doubled before the value is inlined, and name filters
 * are upper-cased first. Any exception is printed and yields an empty array.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Finder des pieces/mandats
 */
public class FinderPafPiecesMandats extends CocktailFinder {


    public static NSArray findSql(EOEditingContext edc, EOMois mois, String ub, String imputation, String nom, String prenom) {

        try {

            // ID_BS keeps the 19 characters of id_bs that start at position 31, and a null
            // observation becomes a single space.
            String sqlQualifier = " SELECT  substr(ppm.id_bs, 31, 19) ID_BS, page_nom NOM, page_prenom PRENOM, ppm.ges_code GES_CODE, " +
                    " ppm.ppm_montant PPM_MONTANT, nvl(ppm.ppm_observations, ' ') OBSERVATIONS, ppm.pco_num PCO_NUM ";
            sqlQualifier += " FROM " + " jefy_paf.paf_agent page, " + " jefy_paf.paf_pieces_mandats ppm ";
            // The month code is inlined without quotes; a null mois throws here, and the catch
            // turns that into an empty array.
            sqlQualifier += " WHERE " + " ppm.id_bs = page.id_bs " + " AND ppm.mois_code = " + mois.moisCode();
            if (ub != null && ub.length() > 0) {
                sqlQualifier += " AND ppm.ges_code = '" + StringCtrl.replace(ub, "'", "''") + "'";
            }
            // The imputation, nom and prenom filters match anywhere in the column through % on
            // both sides, while ub must match ges_code exactly.
            if (imputation != null && imputation.length() > 0) {
                sqlQualifier += " AND ppm.pco_num like '%" + StringCtrl.replace(imputation, "'", "''") + "%' ";
            }
            if (nom != null && nom.length() > 0) {
                sqlQualifier += " AND page_nom like '%" + StringCtrl.replace(nom.toUpperCase(), "'", "''") + "%' ";
            }
            if (prenom != null && prenom.length() > 0) {
                sqlQualifier += " AND page_prenom like '%" + StringCtrl.replace(prenom.toUpperCase(), "'", "''") + "%' ";
            }

            sqlQualifier += " ORDER BY " + " ppm.ges_code, pco_num, page_nom, page_prenom";

            return ServerProxy.clientSideRequestSqlQuery(edc, sqlQualifier);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new NSArray();
        }
    }


}
