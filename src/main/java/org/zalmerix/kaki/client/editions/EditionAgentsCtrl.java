/*
 * Runs a payroll search for the "Agents" tab and shows one row per pay-slip line that matches the
 * criteria. getSqlQualifier builds a raw SQL string from the view's text fields and combos, the
 * grade chosen here, and the month range and ministry read from the parent EditionsPersoCtrl.
 * actualiser sends that string to the server and loads the returned row dictionaries into eod, and
 * exporter sends the same string to the Excel export. The grade, element and account pickers store
 * the chosen object, fill the matching text fields and call updateInterface. A single selected row
 * is resolved to an agent by ID_BS, and a double-click opens that agent's pay slip.
 */
package org.zalmerix.kaki.client.editions;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AffichageBSCtrl;
import org.zalmerix.kaki.client.gui.EditionAgentsView;
import org.zalmerix.kaki.client.select.GradeSelectCtrl;
import org.zalmerix.kaki.client.select.KxElementSelectCtrl;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKx05;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;
import org.zalmerix.kaki.common.utilities.CRICursor;

public class EditionAgentsCtrl extends ModelePageCommon  {
	/**
	 * eod holds the NSDictionary rows returned by the SQL query, keyed by upper-case column names
	 * such as ID_BS and PAYE_COUT; eodElements is only handed to the view.
	 */
	private EODisplayGroup eod,eodElements;
	private EditionAgentsView myView;
	private ResultRenderer monRendererColor = new ResultRenderer();

	/**
	 * currentGrade is put into the query directly as a c_grade filter, while currentElement and
	 * currentPlanco reach the query only through the text fields their setters fill.
	 */
	private EOLienGradeMenTg	currentGrade;
	/**
	 * Set by the selection listener and read on double-click; null unless exactly one row is
	 * selected.
	 */
	private EOPafAgent			currentAgent;	
	private EOPlanComptableExer	currentPlanco;
	private EOKxElement			currentElement;

	/**
	 * Parent controller that owns the month range and ministry selection, which this tab reads
	 * each time it builds a query.
	 */
	private EditionsPersoCtrl	ctrlEditions;

	// Constructeur 
	public EditionAgentsCtrl(EditionsPersoCtrl ctrl)	{

		super(ctrl.getManager());
		ctrlEditions = ctrl;

		eod = new EODisplayGroup();
		eodElements = new EODisplayGroup();
		// The view and the renderer share eod, so the renderer reads the same displayed objects
		// the table shows.
		myView = new EditionAgentsView(eod, eodElements, monRendererColor);

		myView.getButtonPreparer().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						actualiser();
					}
				}
		);
		myView.getButtonExporter().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						exporter();
					}
				}
		);
		myView.getButtonImprimer().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						imprimer();
					}
				}
		);

		myView.getBtnGetGrade().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectGrade();
					}
				}
		);
		myView.getBtnDelGrade().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						delGrade();
					}
				}
		);

		myView.getButtonGetElement().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectElement();
					}
				}
		);
		myView.getButtonDelElement().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						delElement();
					}
				}
		);
		myView.getButtonGetCompte().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectImputation();
					}
				}
		);
		myView.getButtonDelCompte().addActionListener(
				new ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						delImputation();
					}
				}
		);

		// Index 0 ("*") means no filter; getSqlQualifier maps index 1 to 'O' and index 2 to 'N'.
		myView.getTitulaires().removeAllItems();myView.getTitulaires().addItem("*");myView.getTitulaires().addItem("Titulaires");myView.getTitulaires().addItem("Non Titulaires");
		myView.getEnseignants().removeAllItems();myView.getEnseignants().addItem("*");myView.getEnseignants().addItem("Enseignants");myView.getEnseignants().addItem("Non Enseignants");


		myView.getButtonImprimer().setEnabled(false);
		myView.getMyEOTable().addListener(new ListenerAgent());

		myView.getButtonImprimer().setEnabled(false);

		CocktailUtilities.initTextField(myView.getTfCodeElement(),false,false);
		CocktailUtilities.initTextField(myView.getTfLibelleElement(),false,false);
		CocktailUtilities.initTextField(myView.getTfCodeImput(),false,false);
		CocktailUtilities.initTextField(myView.getTfLibelleImput(),false,false);
		CocktailUtilities.initTextField(myView.getTfGrade(),false,false);

		// Nothing is selected yet, so this leaves all three delete buttons disabled.
		updateInterface();


	}


	public JPanel getView() {
		return myView;
	}

	public EOMois getCurrentMoisDebut() {
		return ctrlEditions.getCurrentMoisDebut();
	}
	public EOMois getCurrentMoisFin() {
		return ctrlEditions.getCurrentMoisFin();
	}
	public String getCurrentMinistere() {
		return ctrlEditions.getSelectedMinistere();
	}

	public EOKxElement getCurrentElement() {
		return currentElement;
	}


	public EOPlanComptableExer getCurrentPlanco() {
		return currentPlanco;
	}


	/**
	 * Clears both fields first, so passing null removes the account filter; otherwise the code
	 * field receives pcoNum, which getSqlQualifier matches against imput_budget.
	 */
	public void setCurrentPlanco(EOPlanComptableExer currentPlanco) {
		this.currentPlanco = currentPlanco;
		CocktailUtilities.viderTextField(myView.getTfCodeImput());
		CocktailUtilities.viderTextField(myView.getTfLibelleImput());
		if (currentPlanco != null) {
			CocktailUtilities.setTextToField(myView.getTfCodeImput(),currentPlanco.pcoNum());
			CocktailUtilities.setTextToField(myView.getTfLibelleImput(),currentPlanco.pcoLibelle());
		}
		updateInterface();
	}
	/**
	 * Same pattern as setCurrentPlanco: the code field gets idelt, which the query matches against
	 * ke.idelt, and null clears it.
	 */
	public void setCurrentElement(EOKxElement currentElement) {
		this.currentElement = currentElement;
		CocktailUtilities.viderTextField(myView.getTfCodeElement());
		CocktailUtilities.viderTextField(myView.getTfLibelleElement());
		if (currentElement != null) {
			CocktailUtilities.setTextToField(myView.getTfCodeElement(),currentElement.idelt());
			CocktailUtilities.setTextToField(myView.getTfLibelleElement(),currentElement.lElement());
		}
		updateInterface();
	}


	public EOLienGradeMenTg getCurrentGrade() {
		return currentGrade;
	}


	/**
	 * Only the label goes to the text field; the query uses currentGrade.cGradeTg() directly.
	 */
	public void setCurrentGrade(EOLienGradeMenTg currentGrade) {
		this.currentGrade = currentGrade;
		CocktailUtilities.viderTextField(myView.getTfGrade());
		if (currentGrade != null) {
			CocktailUtilities.setTextToField(myView.getTfGrade(),currentGrade.libelle());
		}
		updateInterface();
	}
	public void refresh() {

	}
	private EOQualifier filterQualifier()	{

		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<>();
		EOQualifier qualifier = null;

		qualifier = new EOAndQualifier(andQualifier);
		return qualifier;

	}



	/**
	 * Construit la requete SQL de recherche des agents selon les criteres saisis.
	 * 
	 * @return la requete SQL
	 */
	private String getSqlQualifier()	{

		// Returned columns become the dictionary keys used elsewhere, e.g. PAYE_COUT for the total
		// and ID_BS for agent lookup.
		String selectQualifier 	= " SELECT distinct mois.mois_libelle, k5.id_bs, annee_paie, mois_paie, nom_usuel, prenom, c_grade, lib_grade, paye_cout ";
		// paf_mois appears three times: "mois" supplies the month label, and m1 and m2 are both
		// bound to the row's pay year and month.
		String fromQualifier 	= "FROM   jefy_paf.kx_10_element k10e, jefy_paf.kx_10 k10, jefy_paf.kx_05 k5, jefy_paf.paf_agent pa, jefy_paf.kx_element ke,  jefy_paf.paf_mois m1 , jefy_paf.paf_mois m2, jefy_paf.Paf_mois mois, jefy_paf.paf_agent_histo pah " ;
		// The month range is compared on mois_code, so both months must be non-null here; e.g. a
		// start code greater than the end code matches no rows.
		String whereQualifier 	= " WHERE  k5.idkx05 = k10.idkx05   AND k5.id_bs = pa.id_bs   AND pa.page_id = pah.page_id   AND k10.idkx10 = k10e.idkx10   AND k10e.kelm_id = ke.kelm_id   AND mois.mois_annee = annee_paie   and mois.mois_numero = mois_paie    AND k5.annee_paie = m1.mois_annee  and k5.annee_paie = m2.mois_annee   AND k5.mois_paie  = m1.mois_numero and k5.mois_paie = m2.mois_numero   AND m1.mois_code >= " + getCurrentMoisDebut().moisCode() + "  AND m1.mois_code <= " + getCurrentMoisFin().moisCode();
		// Les apostrophes sont doublees pour ne pas casser la requete
		if (myView.getTfNom().getText().length() > 0) whereQualifier += " AND K5.nom_usuel like '%" + myView.getTfNom().getText().toUpperCase().replace("'", "''") + "%' ";
		// Matching is a case-folded substring search, e.g. typing "o'neil" adds nom_usuel like
		// '%O''NEIL%'.
		if (myView.getTfPrenom().getText().length() > 0) whereQualifier += " AND K5.prenom like '%" + myView.getTfPrenom().getText().toUpperCase().replace("'", "''") + "%' ";
		if (myView.getTfCodeElement().getText().length() > 0) whereQualifier += " AND Ke.idelt like '%" + myView.getTfCodeElement().getText().toUpperCase().replace("'", "''") + "%' ";
		// Because the code is wrapped in % on both sides, an account code of 641 also matches 6411
		// or 1641.
		if (myView.getTfCodeImput().getText().length() > 0) whereQualifier += " AND K10e.imput_budget like '%" + myView.getTfCodeImput().getText().toUpperCase().replace("'", "''") + "%' ";
		
		// Teacher status comes from a database function called per row with the slip id; index 0
		// adds no condition.
		if (myView.getEnseignants().getSelectedIndex() > 0) {
			if (myView.getEnseignants().getSelectedIndex() == 1)
				whereQualifier += " AND jefy_paf.paf_synchro_lbud.est_enseignant(k5.id_bs) = 'O' ";
			else
				whereQualifier += " AND jefy_paf.paf_synchro_lbud.est_enseignant(k5.id_bs) = 'N' ";
		}
		// The parent returns null when its ministry list is on its first entry, so the ministry
		// condition is added only when a later entry is chosen.
		if (getCurrentMinistere() != null) whereQualifier += " AND k5.c_ministere = '" + getCurrentMinistere() + "' ";
		if (currentGrade != null) whereQualifier += " AND c_grade = '" + currentGrade.cGradeTg() + "' ";
		if (myView.getTitulaires().getSelectedIndex() > 0) {
			if (myView.getTitulaires().getSelectedIndex() == 1)
				whereQualifier += " AND jefy_paf.paf_synchro_lbud.est_titulaire(k5.id_bs) = 'O' ";
			else
				whereQualifier += " AND jefy_paf.paf_synchro_lbud.est_titulaire(k5.id_bs) = 'N' ";
		}

		// Rows come back sorted by surname then first name.
		String orderQualifier 	= " ORDER BY k5.nom_usuel, k5.prenom ";

		String sqlQualifier 	= selectQualifier + fromQualifier + whereQualifier + orderQualifier;

		return sqlQualifier;

	}


	/**
	 * Loads eod from a fresh server query and then recomputes the displayed totals.
	 */
	public void actualiser()	{


		CRICursor.setWaitCursor(myView);

		// The cursor is restored before the dialog, because the early return skips the reset at
		// the end.
		if (getCurrentMoisDebut() == null || getCurrentMoisFin() == null) {
			CRICursor.setDefaultCursor(myView);
			EODialogs.runErrorDialog("ERREUR","Veuillez entrer un mois de début ET un mois de fin pour la recherche !");
			return;
		}
		// The query runs through the server proxy in the editing context; the result replaces the
		// whole content of eod.
		NSArray result =  ServerProxy.clientSideRequestSqlQuery(getEdc(), getSqlQualifier() );
		eod.setObjectArray(result);
		filter();

		updateInterface();

		CRICursor.setDefaultCursor(myView);

		return;
	}

	/**
	 * A null result leaves the current grade unchanged.
	 */
	private void selectGrade()	{
		EOLienGradeMenTg grade  = GradeSelectCtrl.sharedInstance().getGrade();
		if (grade != null)  setCurrentGrade(grade);
	}
	/**
	 * After this, the next query has no c_grade condition.
	 */
	private void delGrade()	{
		currentGrade = null;
		myView.getTfGrade().setText("");
		updateInterface();
	}
	/**
	 * Reapplies the qualifier, refreshes the table and model, then recomputes the sum and the row
	 * count from the displayed rows.
	 */
	private void filter()	{

		eod.setQualifier(filterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
		myView.getMyTableModel().fireTableDataChanged();

		// Calculer les totaux
		myView.getTfTotal().setText(CocktailUtilities.computeSumForKey(eod.displayedObjects(),"PAYE_COUT").toString() + " " + " €");
		// The line above sums PAYE_COUT over the displayed rows, e.g. 100, 200 and 50 show 350
		// followed by the euro sign; this line shows how many rows are displayed.
		myView.getTfCountRows().setText(String.valueOf(eod.displayedObjects().count()));

	}

	/**
	 * Exports with the same SQL as the on-screen search, so the file follows the same criteria;
	 * the output name gets a suffix from returnTempStringName.
	 */
	public void exporter()	{

		String template = "template_export_perso_agents.xls";
		String resultat = "template_export_perso_agents" + CocktailUtilities.returnTempStringName();
		try 	{
			getApp().getToolsCocktailExcel().exportWithJxls(template, getSqlQualifier(), resultat );
		}
		catch (Throwable e)		{
			System.out.println("XLS !!!" + e);
			EODialogs.runErrorDialog("ERREUR", "Erreur d'export des agents !\n" + e.getMessage());
		}

	}


	public void imprimer()	{

	}


	/**
	 * Renderer pour le fond de couleur des lignes de la table
	 */          
	private class ResultRenderer extends ZEOTableCellRenderer {

		private static final long serialVersionUID = 7055769208297725688L;
		
		/**
		 * Selected rows keep the default look; other rows are orange when BL_OBSERVATIONS has more
		 * than one character, otherwise green.
		 */
		public Component getTableCellRendererComponent(
				final JTable table, final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {

			final Component leComposant = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);

			if (isSelected)
				return leComposant;
			
			// The view row is converted to the model row before indexing displayedObjects, so
			// colours follow the right record when the view order differs.
			int mdlRow = ((ZEOTable)table).getRowIndexInModel(row);
			NSDictionary obj = (NSDictionary)((ZEOTable)table).getDataModel().getMyDg().displayedObjects().objectAtIndex(mdlRow);

			if (obj.objectForKey("BL_OBSERVATIONS") != null && obj.objectForKey("BL_OBSERVATIONS").toString().length() > 1)
				leComposant.setBackground(new Color(255,151,96));
			else
				leComposant.setBackground(new Color(142,255,134));

			return leComposant;
		}
		
	}

	private class ListenerAgent implements ZEOTable.ZEOTableListener {

		/**
		 * Uses the agent stored by onSelectionChanged; the glass pane is shown while the pay slip
		 * is loaded and then hidden.
		 */
		public void onDbClick() {

			getApp().setGlassPane(true);		

			AffichageBSCtrl.sharedInstance().actualiser(currentAgent,FinderKx05.findAgentForIdBs(getEdc(),currentAgent.idBs()));
			AffichageBSCtrl.sharedInstance().open();

			getApp().setGlassPane(false);

		}

		/**
		 * Resets first, so zero or several selected rows leave currentAgent null; a single row is
		 * resolved through its ID_BS value.
		 */
		public void onSelectionChanged() {
			currentAgent = null;

			if (eod.selectedObjects().count() == 1) {
				NSDictionary dico = (NSDictionary)eod.selectedObject(); 		
				currentAgent = EOPafAgent.findAgentForIdBs(getEdc(),(String)dico.objectForKey("ID_BS"));
			}
		}
	}


	private void selectElement()	{

		EOKxElement element  = KxElementSelectCtrl.sharedInstance(getEdc()).getElement();
		if (element != null) 		setCurrentElement(element);

	}
	/**
	 * A start month is required because the account list is taken from that month's exercice; the
	 * select controller also receives a one-element array holding "6".
	 */
	private void selectImputation()	{
		if (getCurrentMoisDebut() == null) {
			EODialogs.runErrorDialog("ERREUR","Veuillez entrer un mois de début pour choisir le compte !");
			return;
		}

		EOPlanComptableExer planco  = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(getCurrentMoisDebut().exercice(),new NSArray("6"));
		if (planco != null) 		setCurrentPlanco(planco);

	}
	private void delElement()	{
		setCurrentElement(null);
	}
	private void delImputation()	{
		setCurrentPlanco(null);
	}

	/**
	 * Each delete button is enabled only while there is a grade, element or account to remove.
	 */
	protected void updateInterface() {
		myView.getBtnDelGrade().setEnabled(getCurrentGrade() != null);
		myView.getButtonDelElement().setEnabled(getCurrentElement() != null);
		myView.getButtonDelCompte().setEnabled(getCurrentPlanco() != null);
}



	protected void traitementsChangementDate() {

	}
}
