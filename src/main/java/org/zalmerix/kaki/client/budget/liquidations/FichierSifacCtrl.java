/*
 * Tab that shows the month's payroll step totals and writes the INTEGPAIE CSV export from
 * liquidations and reversals. actualiser fills the reference date with the month end and sums the
 * step amounts. genererFichier reloads the file parameters, checks them and the reference date,
 * asks where to save, then writes one line per liquidation followed by one per reversal. Both line
 * builders share the same 22-field layout and read the reference date from the view. The parameter
 * record is kept in currentParam and reloaded by setParametres at construction, after editing and
 * before each export.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailExports;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.admin.ParamSifacCtrl;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.gui.budget.FichierSifacView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafLiquidations;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReversements;
import org.zalmerix.kaki.common.metier.jefy_paf.EOParamFichierIntegpaie;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.DateCtrl;
import org.zalmerix.kaki.common.utilities.UtilitairesFichier;

public class FichierSifacCtrl extends ModelePageCommon {

    /**
     * Panel holding the parameter fields, reference date, amount fields and console; created once
     * in the constructor.
     */
    private FichierSifacView myView;

    /**
     * First step found for the month by actualiser; stays null until a refresh finds at least one
     * step.
     */
    private EOPafEtape currentEtape;
    /**
     * Export settings; null when no parameter row exists, which makes genererFichier refuse to
     * export.
     */
    private EOParamFichierIntegpaie currentParam;

    private BudgetCtrl ctrlBudget;

    public FichierSifacCtrl(BudgetCtrl ctrlBudget) {
        super(ctrlBudget.getManager());
        this.ctrlBudget = ctrlBudget;

        myView = new FichierSifacView();

        // The export button runs genererFichier, and the edit button opens the parameter dialog
        // and then reloads the fields.
        myView.getBtnIntegPaie().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                genererFichier();
            }
        });

        myView.getBtnModifier().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                modifierParametrage();
            }
        });

        setDateListeners(myView.getTfDateReference());

        // The three parameter fields get the same setup; their content comes from setParametres.
        CocktailUtilities.initTextField(myView.getTfCodeEtablissement(), true, false);
        CocktailUtilities.initTextField(myView.getTfCodeFournisseur(), true, false);
        CocktailUtilities.initTextField(myView.getTfPerimetreAnalytique(), true, false);

        // The value set here is immediately replaced by the fetch inside setParametres.
        setCurrentParam(EOParamFichierIntegpaie.fetchFirstByQualifier(getEdc(), null));
        this.setParametres();

    }

    private void setParametres() {
        // Takes the first parameter row with no qualifier; with none, currentParam becomes null
        // and the fields keep their previous text.
        currentParam = EOParamFichierIntegpaie.fetchFirstByQualifier(getEdc(), null, null);

        if (currentParam != null) {
            CocktailUtilities.setTextToField(myView.getTfCodeEtablissement(), currentParam.pfiCodeEtab());
            CocktailUtilities.setTextToField(myView.getTfCodeFournisseur(), currentParam.pfiCodeFournisseur());
            CocktailUtilities.setTextToField(myView.getTfPerimetreAnalytique(), currentParam.pfiPerimetreAnalytique());
        }
    }

    public EOMois getCurrentMois() {
        return ctrlBudget.getCurrentMois();
    }

    /**
     * @return the currentParam
     */
    public EOParamFichierIntegpaie getCurrentParam() {
        return currentParam;
    }

    /**
     * @param currentParam
     *            the currentParam to set
     */
    public void setCurrentParam(EOParamFichierIntegpaie currentParam) {
        this.currentParam = currentParam;
    }

    public JPanel getView() {
        return myView;
    }

    public void actualiser() {
        try {
            // Each refresh overwrites the reference date with the current month's moisFin,
            // replacing any date entered earlier.
            CocktailUtilities.setDateToField(myView.getTfDateReference(), getCurrentMois().moisFin());

            BigDecimal montantBordereau = new BigDecimal(0);
            BigDecimal montantDepenses = new BigDecimal(0);
            BigDecimal montantReversements = new BigDecimal(0);

            // Reset first so that an exception further on leaves zeros instead of earlier figures.
            myView.getTfMontantDepenses().setText("0");
            myView.getTfMontantReversements().setText("0");
            myView.getLblCumulDepenses().setText("0");

            ctrlBudget.refreshEtapes();
            NSArray<EOPafEtape> etapes = EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null);

            // With no step every amount stays zero; otherwise currentEtape becomes the first step
            // and each total is summed across all of the month's steps.
            if (etapes != null && etapes.size() > 0) {
                currentEtape = etapes.get(0);

                String etatEtape = currentEtape.paeEtat();
                for (EOPafEtape localEtape : etapes) {
                    if (localEtape.paeEtat().equals("PREPARATION")) {
                        etatEtape = localEtape.paeEtat();
                    }
                }

                montantBordereau = CocktailUtilities.computeSumForKey(etapes, "mtBordereau");
                montantDepenses = CocktailUtilities.computeSumForKey(etapes, "mtDepenses");
                montantReversements = CocktailUtilities.computeSumForKey(etapes, "mtReversements");
            }

            myView.getTfMontantBordereau().setText(CocktailFormats.FORMAT_DECIMAL.format(montantBordereau) + " " + " \u20ac");
            myView.getTfMontantDepenses().setText(CocktailFormats.FORMAT_DECIMAL.format(montantDepenses) + " " + " \u20ac");
            myView.getTfMontantReversements().setText(CocktailFormats.FORMAT_DECIMAL.format(montantReversements) + " " + " \u20ac");

            // The cumulative figure is expenses plus reversals, e.g. 1000 and 250 give 1250 before
            // formatting.
            myView.getLblCumulDepenses().setText(
                    CocktailFormats.FORMAT_DECIMAL.format((montantDepenses.add(montantReversements))) + " " + " \u20ac");

        } catch (Exception ex) {
            // Errors are only printed, so the view may keep the zeroed values with no message
            // shown.
            ex.printStackTrace();
        }

    }

    /**
     * The fields are reloaded from the database once the parameter dialog's open() returns.
     */
    private void modifierParametrage() {
        ParamSifacCtrl.sharedInstance().open();
        this.setParametres();
    }

    public void genererFichier() {

        // The parameters may have been saved from the Paramètres menu since this tab was built.
        this.setParametres();
        // All three codes are required because every exported line writes them.
        if (getCurrentParam() == null || getCurrentParam().pfiCodeEtab() == null || getCurrentParam().pfiCodeFournisseur() == null || getCurrentParam().pfiPerimetreAnalytique() == null) {
            EODialogs.runErrorDialog("ERREUR", "Veuillez renseigner les différents paramétres du fichier !");
            return;
        }

        // The reference date feeds four fields of each exported line.
        if (CocktailUtilities.getDateFromField(myView.getTfDateReference()) == null) {
            EODialogs.runErrorDialog("ERREUR", "Veuillez saisir une date de référence !");
            return;
        }

        try {
            JFileChooser saveDialog = new JFileChooser();
            saveDialog.setDialogTitle("Enregistrer sous");
            saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);

            // The default name comes from the month, e.g. FICHIER_INTEGPAIE_<moisComplet>.csv.
            String nomFichierExport = "FICHIER_INTEGPAIE_" + getCurrentMois().moisComplet();

            saveDialog.setSelectedFile(new File(nomFichierExport + ".csv"));

            // Cancelling skips the export; the cursor reset after the try still runs.
            if (saveDialog.showSaveDialog(myView) == JFileChooser.APPROVE_OPTION) {
                File file = saveDialog.getSelectedFile();
                CRICursor.setWaitCursor(myView);

                String texte = "";

                // Liquidations are written before reversals, each record on its own line ending
                // with a newline.
                NSArray<EOPafLiquidations> depenses = EOPafLiquidations.findForMois(getEdc(), getCurrentMois());
                for (EOPafLiquidations liquidation : depenses) {
                    texte += texteExportPourRecord(liquidation) + "\n";
                }

                NSArray<EOPafReversements> reversements = EOPafReversements.findForMois(getEdc(), getCurrentMois());
                for (EOPafReversements reversement : reversements) {
                    texte += texteExportPourRecord(reversement) + "\n";
                }

                // Only the chosen file's folder is used: the file is written under the default
                // name with a csv extension, and the console reports that path.
                UtilitairesFichier.enregistrerFichier(texte, file.getParent(), nomFichierExport, "csv", false);

                myView.getConsole().setText("Le fichier a bien été généré et copié :\n " + new File(file.getParent(), nomFichierExport + ".csv").getPath());

            }
        } catch (Exception ex) {
            // Any failure while fetching or writing is shown in a dialog, and the wait cursor is
            // then reset below.
            EODialogs.runInformationDialog("ERREUR", "Erreur de préparation du fichier INTEGPAIE ! \n" + CocktailUtilities.getErrorDialog(ex));
        }
        CRICursor.setDefaultCursor(myView);
    }

    /**
     * Builds one 22-field export line for an expense: parameter codes and reference date first,
     * then the account, CR, LOLF code and sub-CR, then the amount with a + sign, the supplier code
     * and the date again.
     */
    private String texteExportPourRecord(EOPafLiquidations record) {

        String texte = "";

        texte += "";

        // Fetched again for every record instead of using currentParam; genererFichier has already
        // checked that a row exists.
        EOParamFichierIntegpaie param = EOParamFichierIntegpaie.fetchFirstByQualifier(getEdc(), null);
        NSTimestamp dateReference = CocktailUtilities.getDateFromField(myView.getTfDateReference());

        texte += CocktailExports.ajouterChamp(param.pfiCodeEtab());
        texte += CocktailExports.ajouterChamp(param.pfiPerimetreAnalytique());
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampDate(dateReference, "%d.%m.%Y");
        texte += CocktailExports.ajouterChamp("Paie " + DateCtrl.dateToString(dateReference, "%m/%Y"));
        texte += CocktailExports.ajouterChamp("RH");
        texte += CocktailExports.ajouterChamp("PAF/" + DateCtrl.dateToString(dateReference, "%d%m%Y"));

        texte += CocktailExports.ajouterChamp("EUR");
        // The account number is formatted to 8 characters with 0 as fill character.
        texte += CocktailExports.ajouterChampFormate(record.planComptable().pcoNum(), 8, "D", "0");
        texte += CocktailExports.ajouterChamp(record.toOrgan().orgCr());
        texte += CocktailExports.ajouterChamp(record.lolf().lolfCode());
        texte += CocktailExports.ajouterChamp(record.toOrgan().orgSouscr());
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChamp("NA");
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();

        // English locale gives comma grouping and a dot decimal with at most two decimals and no
        // trailing zeros, e.g. 1234567.5 becomes 1,234,567.5 and 1000 becomes 1,000.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("###,###.##");
        String montant = df.format(record.liqMontant());
        texte += CocktailExports.ajouterChamp(montant);
        texte += CocktailExports.ajouterChamp("+");
        texte += CocktailExports.ajouterChamp(param.pfiCodeFournisseur());
        texte += CocktailExports.ajouterChampDate(dateReference, "%d%m%Y");
        // on supprime le dernier caractere de séparation
        texte = texte.substring(0, texte.length() - 1);

        return texte;

    }

    /**
     * Same 22-field layout as the expense line, but with OH instead of RH, the organ relation, the
     * cached currentParam and a - sign column.
     */
    private String texteExportPourRecord(EOPafReversements record) {

        String texte = "";

        texte += "";

        NSTimestamp dateReference = CocktailUtilities.getDateFromField(myView.getTfDateReference());

        texte += CocktailExports.ajouterChamp(getCurrentParam().pfiCodeEtab());
        texte += CocktailExports.ajouterChamp(getCurrentParam().pfiPerimetreAnalytique());
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampDate(dateReference, "%d.%m.%Y");
        texte += CocktailExports.ajouterChamp("Paie " + DateCtrl.dateToString(dateReference, "%m/%Y"));
        texte += CocktailExports.ajouterChamp("OH");
        texte += CocktailExports.ajouterChamp("PAF/" + DateCtrl.dateToString(dateReference, "%d%m%Y"));

        texte += CocktailExports.ajouterChamp("EUR");
        texte += CocktailExports.ajouterChampFormate(record.planComptable().pcoNum(), 8, "D", "0");
        texte += CocktailExports.ajouterChamp(record.organ().orgCr());
        texte += CocktailExports.ajouterChamp(record.lolf().lolfCode());
        texte += CocktailExports.ajouterChamp(record.organ().orgSouscr());
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChamp("NA");
        texte += CocktailExports.ajouterChampVide();
        texte += CocktailExports.ajouterChampVide();

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        DecimalFormat df = (DecimalFormat) nf;
        df.applyPattern("###,###.##");
        String montant = df.format(record.revMontant());
        // The minus is stripped so the amount is written unsigned and the direction comes from the
        // next field, e.g. -250.5 becomes 250.5 followed by -.
        texte += CocktailExports.ajouterChamp(montant.replace("-", ""));
        texte += CocktailExports.ajouterChamp("-");
        texte += CocktailExports.ajouterChamp(getCurrentParam().pfiCodeFournisseur());
        texte += CocktailExports.ajouterChampDate(dateReference, "%d%m%Y");
        // on supprime le dernier caractere de séparation
        texte = texte.substring(0, texte.length() - 1);

        return texte;

    }

    /**
     * Both hooks from ModelePageCommon are left empty, so this page does nothing when they are
     * called.
     */
    @Override
    protected void updateInterface() {
    }

    @Override
    protected void traitementsChangementDate() {
    }

}
