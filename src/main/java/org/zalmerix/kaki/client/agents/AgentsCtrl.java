/*
 * Runs the agents screen for one payroll month. It holds the selected fiscal year, month, budget
 * step and agent, fills the agent table, and drives the three detail panels and the search window
 * it creates. The year and month popups feed setCurrentMois, which looks up the month's budget
 * step and refreshes the button states; changing either popup then runs actualiser, which hands
 * the search to the finder controller. Selecting a row resolves the agent from its ID_BS and
 * refreshes the info, budget and element panels. The import button runs a chain of server calls
 * that rebuild the month's PAF data from the KX file, and each call must answer "OK" before the
 * next one runs.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CktlWaitingFrame;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.Superviseur;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.AgentsView;
import org.zalmerix.kaki.client.templates.Manager;
import org.zalmerix.kaki.common.finder.jefy_admin.ExerciceFinder;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKx05;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafParametres;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.DateCtrl;
import org.zalmerix.kaki.common.utilities.StringCtrl;

public class AgentsCtrl extends AgentsView {

	private static final long serialVersionUID = 1L;
	/**
	 * Built on the first call to sharedInstance() from the application's manager and returned on
	 * every later call.
	 */
	private static AgentsCtrl sharedInstance;
	/**
	 * The listeners are kept in fields so the year listener can detach and reattach the month
	 * listener while the month popup is rebuilt.
	 */
	private PopupExerciceListener listenerExercice = new PopupExerciceListener();
	private PopupMoisListener listenerMois = new PopupMoisListener();

	private EOPafAgent currentAgent;
	private EOExercice currentExercice;
	private EOMois currentMois;
	/**
	 * Budget step of currentMois. It is null when the month has no step, and then the import
	 * button stays enabled.
	 */
	private EOPafEtape currentEtapeBudgetaire;

	private AgentsBudgetCtrl ctrlBudget;
	private AgentsElementsCtrl ctrlElements;
	private AgentsInfosCtrl ctrlInfos;
	private AgentsFinderCtrl ctrlFinder;

	private Manager manager;
	
	/**
	 * Each sub-controller receives this screen and reads the agent, month and step back from it;
	 * AgentsElementsCtrl also calls getManager() in its constructor, so the manager is set before
	 * they are built.
	 */
	public AgentsCtrl(Manager manager) {
		super();
		setManager(manager);
		ctrlBudget = new AgentsBudgetCtrl(this);
		ctrlElements = new AgentsElementsCtrl(this);
		ctrlInfos = new AgentsInfosCtrl(this);
		ctrlFinder = new AgentsFinderCtrl(this);

		buttonImport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				synchroniser();
			}
		}
		);

		// With the PAFADMIN check further down, the import button stays visible only if the user
		// holds both PAFSYNC and PAFADMIN.
		if (!getApp().hasFonction("PAFSYNC"))
			buttonImport.setVisible(false);

		buttonPrintBS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				imprimerBS(getCurrentAgent());
			}
		}
		);

		buttonFind.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlFinder.open();
			}
		}
		);

		if (! getApp().hasFonction("PAFADMIN"))
			buttonImport.setVisible(false);

		// Every insertion or removal in the name field re-runs filter(), so the table narrows as
		// the user types.
		tfFindNom.getDocument().addDocumentListener(new ADocumentListener());

		setListeExercices(getApp().getListeExercices());
		// Assigned directly rather than through the popup, so no listener fires yet.
		currentExercice = getApp().getExerciceCourant();

		// On initialise la liste des mois correspondant à l'exercice courant
		CocktailUtilities.initPopupAvecListe(listeMois, FinderMois.findForExercice(getEdc(), currentExercice),false);		
		// Picks the month containing today's date; setCurrentMois also fetches that month's budget
		// step and refreshes the buttons.
		setCurrentMois(FinderMois.moisCourant(getEdc(), DateCtrl.today()));

		// Both selections are made before the popup listeners are attached below. JComboBox fires
		// an action event on setSelectedItem, so attaching the listeners first would run
		// actualiser during construction.
		listeExercices.setSelectedItem(getCurrentExercice());
		listeMois.setSelectedItem(getCurrentMois());

		myEOTable.addListener(new ListenerAgent());
		listeExercices.addActionListener(listenerExercice);
		listeMois.addActionListener(listenerMois);
	}
	
	/**
	 * @return the manager
	 */
	public Manager getManager() {
		return manager;
	}
	
	public CktlWaitingFrame getWaitingFrame() {
		return getManager().getWaitingFrame();
	}
	/**
	 * @param manager the manager to set
	 */
	public void setManager(Manager manager) {
		this.manager = manager;
	}
	public static AgentsCtrl sharedInstance()	 {
		if (sharedInstance == null)
			sharedInstance = new AgentsCtrl(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		return sharedInstance;
	}

	protected EOEditingContext getEdc() {
		return manager.getEdc();
	}
	protected ApplicationClient getApp() {
		return getManager().getApp();
	}

	public AgentsBudgetCtrl getCtrlBudget() {
		return ctrlBudget;
	}
	public void setCtrlBudget(AgentsBudgetCtrl ctrlBudget) {
		this.ctrlBudget = ctrlBudget;
	}
	public AgentsElementsCtrl getCtrlElements() {
		return ctrlElements;
	}
	public void setCtrlElements(AgentsElementsCtrl ctrlElements) {
		this.ctrlElements = ctrlElements;
	}
	public AgentsInfosCtrl getCtrlInfos() {
		return ctrlInfos;
	}

	public void setCtrlInfos(AgentsInfosCtrl ctrlInfos) {
		this.ctrlInfos = ctrlInfos;
	}
	public EOExercice getCurrentExercice() {
		return currentExercice;
	}

	public EOMois getCurrentMois() {
		return currentMois;
	}

	/**
	 * Every month change re-derives the budget step (third argument null), and through
	 * setCurrentEtapeBudgetaire it also re-evaluates which buttons are enabled.
	 */
	public void setCurrentMois(EOMois currentMois) {
		this.currentMois = currentMois;
		setCurrentEtapeBudgetaire(EOPafEtape.findEtape(getEdc(), getCurrentMois(), null));
	}

	public EOPafAgent getCurrentAgent() {
		return currentAgent;
	}

	/**
	 * Returns the selected table rows as dictionaries, not agent objects; several rows may be
	 * selected.
	 */
	public NSArray<NSDictionary> getListeAgents() {
		return eodAgents.selectedObjects();
	}

	public EOPafEtape getCurrentEtapeBudgetaire() {
		return currentEtapeBudgetaire;
	}

	public void setCurrentEtapeBudgetaire(EOPafEtape currentEtapeBudgetaire) {
		this.currentEtapeBudgetaire = currentEtapeBudgetaire;
		// Runs on every step change because the import button's state depends on the step.
		updateInterface();
	}
	public void setCurrentAgent(EOPafAgent currentAgent) {
		this.currentAgent = currentAgent;
	}
	public void setCurrentExercice(EOExercice currentExercice) {
		this.currentExercice = currentExercice;
	}
	/**
	 * Shows the waiting frame around the finder's search, then re-evaluates the buttons for the
	 * new list.
	 */
	public void actualiser() {		
		getWaitingFrame().open();
		getWaitingFrame().setMessages("Récupération des agents","Veuillez patienter ...");
		ctrlFinder.find();
		getWaitingFrame().setMessages("Récupération des agents","Affichage ...");
		updateInterface();
		getWaitingFrame().close();
	}
	public void updateEtapeBudgetaire() {
		// Hands the existing step to the manager's invalider, then looks up the month's step again
		// and stores it, which also refreshes the buttons.
		if (getCurrentEtapeBudgetaire()  != null)
			getManager().invalider(getCurrentEtapeBudgetaire());
		setCurrentEtapeBudgetaire(EOPafEtape.findEtape(getEdc(),getCurrentMois(), null));
	}

	public void updateListeSQL(NSArray<NSDictionary> agents) {
		eodAgents.setObjectArray(agents);
		myEOTable.updateData();		
		// The count is taken from the displayed objects, so it reflects any name filter already
		// set.
		Superviseur.sharedInstance().setMessage(eodAgents.displayedObjects().size() + " Agents");
	}
	public void updateListeEOF(NSArray<EOPafAgent> agents) {
		getWaitingFrame().setMessages("Récupération des agents","Affichage des données ...");
		// Each agent becomes a dictionary with the keys that the table, the name filter (PAGE_NOM)
		// and the selection listener (ID_BS) read, so both list sources behave alike.
		NSMutableArray<NSDictionary> arrayAgents = new NSMutableArray();
		for (EOPafAgent agent : agents) {
			NSMutableDictionary<String,String> dicoAgents = new NSMutableDictionary();
			dicoAgents.setObjectForKey(agent.idBs(), "ID_BS");
			dicoAgents.setObjectForKey(agent.pageNom(), "PAGE_NOM");
			dicoAgents.setObjectForKey(agent.pagePrenom(), "PAGE_PRENOM");
			arrayAgents.addObject(dicoAgents);
		}
		eodAgents.setObjectArray(arrayAgents);
		myEOTable.updateData();		
		Superviseur.sharedInstance().setMessage(eodAgents.displayedObjects().size() + " Agents");
	}

	private class PopupExerciceListener implements ActionListener	{
		public PopupExerciceListener() {super();}
		public void actionPerformed(ActionEvent anAction) {
			setCurrentExercice((EOExercice)listeExercices.getSelectedItem());
			// recup d'index du mois
			listeMois.removeActionListener(listenerMois);
			// The position is kept rather than the month object: for example, index 2 in the old
			// year's list selects index 2 in the new one.
			int indexMois = listeMois.getSelectedIndex();
			// On initialise à nouveau la liste des mois correspondant à l'exercice courant
			CocktailUtilities.initPopupAvecListe(listeMois, FinderMois.findForExercice(getEdc(), getCurrentExercice()),false);
			
			// remet tout en place
			listeMois.addActionListener(listenerMois);
			listeMois.setSelectedIndex(indexMois);
			// Month and step are set from the restored selection before actualiser loads the
			// agents for the new year.
			setCurrentMois((EOMois)listeMois.getSelectedItem());
			actualiser();
		}
	}	

	/** Listener du popup des mois */
	private class PopupMoisListener implements ActionListener	{
		public PopupMoisListener() {super();}
		public void actionPerformed(ActionEvent anAction) {
			// Updates the month and its budget step, then reloads the agent list for that month.
			setCurrentMois((EOMois)listeMois.getSelectedItem());
			actualiser();
		}
	}

	private class ListenerAgent implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			// The glass pane blocks input while the KX detail window opens for the current agent's
			// ID_BS.
			getApp().setGlassPane(true);
			AgentDetailKxCtrl.sharedInstance().open(FinderKx05.findAgentForIdBs(getEdc(), getCurrentAgent().idBs()));
			getApp().setGlassPane(false);
		}
		public void onSelectionChanged() {
			// The agent and panels are reset first, so an empty selection leaves nothing from the
			// previous agent on screen.
			setCurrentAgent(null);
			ctrlInfos.clean();
			ctrlBudget.clean();
			ctrlElements.clean();			
			NSDictionary dico = (NSDictionary)eodAgents.selectedObject();
			if (dico != null) {
				// With several rows selected, the agent comes from the first selected row, but the
				// panels below are filled only when exactly one row is selected.
				setCurrentAgent(EOPafAgent.findAgentForIdBs(getEdc(), (String)dico.objectForKey("ID_BS")));
				if (eodAgents.selectedObjects().count() == 1) {
					ctrlInfos.actualiser();
					ctrlBudget.actualiser();
					ctrlElements.actualiser();
					// si le bulletin de salaire est ouvert, l'afficher pour le nouvel agent
					if (AffichageBSCtrl.sharedInstance().getView().isVisible())
						ctrlInfos.rafraichirBs();
				}
			}
			// Re-evaluates the print button, which is enabled for any non-empty selection.
			updateInterface();
		}
	}	

	private void filter() {
		EOQualifier filterQualifier = null;
		// When chaineVide reports the field empty, the qualifier stays null and every row is
		// shown. Otherwise the text is wrapped in wildcards for a case-insensitive substring
		// match: "dup" becomes *dup* and matches DUPONT.
		if (! StringCtrl.chaineVide(tfFindNom.getText()))
			filterQualifier = EOQualifier.qualifierWithQualifierFormat("PAGE_NOM caseInsensitiveLike %@", new NSArray("*"+(tfFindNom.getText())+"*"));
		eodAgents.setQualifier(filterQualifier);
		eodAgents.updateDisplayedObjects();
		myEOTable.updateData();
		Superviseur.sharedInstance().setMessage(eodAgents.displayedObjects().count() + " Agents");			
	}
	
	private class ADocumentListener implements DocumentListener{
		public void changedUpdate(DocumentEvent e) {
			filter();
		}
		public void insertUpdate(DocumentEvent e) {
			filter();			
		}
		public void removeUpdate(DocumentEvent e) {
			filter();			
		}
	}

	/**
	 * @param agent
	 */
	public void imprimerBS(EOPafAgent agent) {
		// The cursor is reset after the try block, so it is restored whether printing succeeds or
		// fails.
		CRICursor.setWaitCursor(this);
		try {
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(agent.noInsee(), "noinsee");
			parametres.setObjectForKey(agent.noDossier(), "no_dossier");
			parametres.setObjectForKey(agent.codeMin(), "ministere");
			parametres.setObjectForKey(agent.toMois().moisComplet(), "periode");
			// d_paie is the month number completed to two characters with "0", then a slash and
			// the year.
			parametres.setObjectForKey(StringCtrl.stringCompletion(String.valueOf(agent.toMois().moisNumero()),2,"0","G")+"/"+agent.toMois().moisAnnee(), "d_paie");

			NSDictionary dico = null;
			// The report depends on whether a Kx05 record exists for the agent's ID_BS: the Kx
			// request if one exists, the Ka request otherwise.
			EOKx05 currentKx05 = FinderKx05.findAgentForIdBs(getEdc(), agent.idBs());
			if (currentKx05 != null)
				dico =  getManager().getProxyEditions().imprimer("clientSideRequestImprimerBsKx",parametres);				
			else
				dico =  getManager().getProxyEditions().imprimer("clientSideRequestImprimerBsKa",parametres);							
			// The returned dictionary goes to CocktailEditions with a name built from the agent's
			// identity and the full month label.
			CocktailEditions.manageDicoEdition(dico, "BS_" + agent.identite() + "_"+ agent.toMois().moisComplet());			
		} catch (Exception ex) {
			// Any failure, including a null agent or month, is printed and shown in an error
			// dialog instead of propagating.
			ex.printStackTrace();
			EODialogs.runErrorDialog("ERREUR", "Erreur d'impression du bulletin de salaire !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		CRICursor.setDefaultCursor(this);
	}

	private void synchroniser() {
		try {
			boolean dialog = true;

			// A non-empty list means the month was already synchronised, so the confirmation warns
			// that budget entries will be lost.
			if (eodAgents.allObjects().size() > 0)
				dialog = EODialogs.runConfirmOperationDialog("Synchronisation KX ...","ATTENTION. La synchronisation a déjà été effectuée, et toutes les saisies budgétaires vont être perdues !\nVoulez vous continuer ?","OUI","NON");
			else
				dialog = EODialogs.runConfirmOperationDialog("Synchronisation KX ...","Confirmez-vous la synchronisation des agents avec le fichier KX du mois sélectionné ?","OUI","NON");

			if (dialog) {

				CRICursor.setWaitCursor(this);
				getWaitingFrame().open();

				// Order matters. Elements are checked before the month's PAF tables are emptied,
				// management codes are synchronised before they are fetched and looped over, and
				// individuals follow the per-code KX import. Each step throws on any reply other
				// than "OK", which skips every later step.
				controlerElements();

				/** Nettoyer toutes les tables PAF */
				nettoyerBasePaf();

				getWaitingFrame().setMessages("Synchronisation des agents","Mise à jour des codes gestion ... ");
				ServerProxy.synchroniserCodesGestion(getEdc(),null);

				// Fetched after the server call that synchronises the codes, and reused for the
				// optional budget-line pass below.
				NSArray<EOKxGestion> codesGestion = EOKxGestion.fetchAll(getEdc());

				for (EOKxGestion gestion : codesGestion) {
					getWaitingFrame().setMessages("Synchronisation des agents","Synchro code gestion : "+gestion.gestion());
					NSMutableDictionary parametres = new NSMutableDictionary();
					parametres.setObjectForKey(getCurrentMois().moisAnnee(), "exercice");
					parametres.setObjectForKey(getCurrentMois().moisNumero(), "mois");
					parametres.setObjectForKey(gestion.gestion(), "codeGestion");

					String msg = ServerProxy.synchroniserKxGestion(getEdc(), parametres);
					if (! msg.equals("OK"))
						throw new Exception(msg);
				}

				getWaitingFrame().setMessages("Synchronisation des agents","Synchro agents MANGUE / KAKI... ");
				synchroniserIndividus();

				/** Si paramètre LBUD activé, mettre à jour les lignes budgétaires */
				EOPafParametres paramLbudAuto = EOPafParametres.findParametre(getEdc(), "LBUD_AUTO", ExerciceFinder.findExercice(getEdc(), getCurrentMois().moisAnnee()));
				if (paramLbudAuto != null && paramLbudAuto.isParametreVrai()) {
					for (EOKxGestion gestion : codesGestion) {
						majDonneesBudgetaires(gestion);
					}
				}

				// Y a plus qu'à réactualiser la liste des agents
				getWaitingFrame().setMessages("Synchronisation des agents","Actualisation des données");
				actualiser();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			EODialogs.runErrorDialog("ERREUR",CocktailUtilities.getErrorDialog(ex));
		}
		finally {
			// Closes the waiting frame and restores the cursor whether the user cancelled, a step
			// failed or all steps succeeded.
			getWaitingFrame().close();
			CRICursor.setDefaultCursor(this);
		}
	}

	/** 
	 * @throws Exception
	 */
	private void synchroniserIndividus() throws Exception {

		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisAnnee(), "exercice");
		parametres.setObjectForKey(getCurrentMois().moisNumero(), "mois");
		// Any reply other than "OK" is treated as the server's message and becomes the exception
		// text that synchroniser shows.
		String msg = ServerProxy.synchroniserIndividus(getEdc(), parametres);
		if (! msg.equals("OK"))
			throw new Exception(msg);

	}
	/** 
	 * @param gestion
	 * @throws Exception
	 */
	private void majDonneesBudgetaires(EOKxGestion gestion) throws Exception {
		getWaitingFrame().setMessages("Synchronisation KX","Mise à jour des données budgétaires : "+gestion.gestion());
		NSMutableDictionary parametres = new NSMutableDictionary();
		// Unlike the KX import, which sends year and month number, the budget-line update
		// identifies the month by its moisCode.
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		parametres.setObjectForKey(gestion.gestion(), "codeGestion");
		String msg = ServerProxy.majLbudsGestion(getEdc(), parametres);
		if (! msg.equals("OK"))
			throw new Exception(msg);
	}
	/** 
	 * @throws Exception
	 */
	private void nettoyerBasePaf() throws Exception {
		// d'abord nettoyer la base
		getWaitingFrame().setMessages("Synchronisation des agents","Suppression des anciennes données ... ");
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		// The clean-up request is keyed by the month's moisCode alone.
		String msg = ServerProxy.cleanBasePaf(getEdc(), parametres);
		if (! msg.equals("OK"))
			throw new Exception(msg);			
	}

	protected void refreshElements() {
		ctrlElements.actualiser();
	}
	/**
	 * @throws Exception
	 */
	private void controlerElements() throws Exception {
		getWaitingFrame().setMessages("Synchronisation des agents","Contrôle des éléments ... ");
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		String msg = ServerProxy.clientSideRequestControleElements(getEdc(), parametres);
		if (! msg.equals("OK"))
			throw new Exception(msg);			
	}

	public void updateInterface() {
		// Printing needs at least one selected row.
		buttonPrintBS.setEnabled(eodAgents != null && eodAgents.selectedObjects().size() > 0);
		// Import is allowed while the month has no budget step, or while its step is still in
		// preparation.
		buttonImport.setEnabled(getCurrentEtapeBudgetaire() == null || getCurrentEtapeBudgetaire().isPreparation());
	}

	public void majAllLbuds() {
		// Nothing happens without a selected month.
		if (getCurrentMois() == null) return;

		// vérifier si état de la paye avancé
		NSArray<EOPafEtape> etapes = EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null);
		if (etapes != null && etapes.size() > 0) {
			// Only the first step returned is checked; a state of LIQUIDEE, MANDATEE, PAIEMENT or
			// TERMINEE blocks the reimport.
			EOPafEtape etape = etapes.objectAtIndex(0);
			if (etape.paeEtat().equals("LIQUIDEE") 
					|| etape.paeEtat().equals("MANDATEE") 
					|| etape.paeEtat().equals("PAIEMENT") 
					|| etape.paeEtat().equals("TERMINEE")) {
				EODialogs.runErrorDialog("ERREUR", "La paye du mois est déjà liquidée, vous ne pouvez donc plus importer les lignes budgétaires !");
				return;
			}			
		}

		// The confirmation quotes the month and year as the popups display them.
		boolean dialog = EODialogs.runConfirmOperationDialog("Lignes budgétaires", "Voulez vous vraiment réimporter toutes les lignes budgétaires du mois de " + listeMois.getSelectedItem() + " " + listeExercices.getSelectedItem() + " ?", "OUI", "NON");

		if (dialog)	{
			try {
				getWaitingFrame().open();
				NSArray<EOKxGestion> codesGestion = EOKxGestion.fetchAll(getEdc());
				for (EOKxGestion gestion : codesGestion) {
					// A failure on one code stops the loop and skips the success message and
					// refresh; the catch then closes the waiting frame and shows the error.
					majDonneesBudgetaires(gestion);
				}				
				getWaitingFrame().close();
				EODialogs.runInformationDialog("OK", "La mise à jour des lignes budgétaires est terminée.");
				actualiser();
			}
			catch (Exception ex)	{
				getWaitingFrame().close();
				EODialogs.runErrorDialog("ERREUR","Erreur de traitement des lignes budgétaires.\n\n" + CocktailUtilities.getErrorDialog(ex));
			}
		}
	}
}
