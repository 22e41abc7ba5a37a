/*
 * Lists the agents of the selected month and filters them by name, management code and whether an
 * individual is linked. It also links selected agents to an individual picked in a selection
 * dialog, asks the server to synchronise individuals, and writes the displayed rows to a csv file.
 * A month change calls actualiser, which refetches and sorts the agents and then calls filter.
 * Every filter widget, associer and synchroniser end in filter, which rebuilds the display group's
 * qualifier from the three filter widgets so the table and the count follow them. open() fills the
 * management-code popup and the exercise and month lists, then loads the agents before showing the
 * view.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailExports;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.IndividusView;
import org.zalmerix.kaki.client.select.PersonnelSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKxGestion;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.grhum.EOIndividu;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.utilities.DateCtrl;
import org.zalmerix.kaki.common.utilities.UtilitairesFichier;

/**
 * Association of the month's KX agents with their MANGUE individual: filters, manual association,
 * server synchronisation and export.
 */
public class IndividusCtrl extends ModelePageCommon {

	/**
	 * Relationship key from an agent to its individual; associer sets it and the agent filter
	 * tests it against nil.
	 */
	private static final String INDIVIDU_KEY = "individu";
	/**
	 * Columns of the export, also used as the header titles. The last three are key paths through
	 * the individual, so an agent without an individual gives no value for them.
	 */
	private static final String[] COLONNES = {EOPafAgent.PAGE_NOM_KEY, EOPafAgent.PAGE_PRENOM_KEY, EOPafAgent.CODE_GESTION_KEY, EOPafAgent.NO_INSEE_KEY,
			"individu.noInsee", "individu.nomUsuel", "individu.prenom"};

	private static IndividusCtrl sharedInstance;

	private EODisplayGroup eod = new EODisplayGroup();
	private IndividusView myView;

	public IndividusCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new IndividusView(new JFrame(), true, eod);
		myView.getButtonAssocier().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {associer();}});
		myView.getButtonSynchroniser().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {synchroniser();}});
		myView.getBtnExporter().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {exporter();}});
		myView.getListeExercices().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setListeMois();}});
		myView.getListeMois().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
		// One listener shared by both popups, so changing either one refilters the same way.
		ActionListener listenerFiltre = new ActionListener() {public void actionPerformed(ActionEvent e) {filter();}};
		myView.getPopupFiltreAgents().addActionListener(listenerFiltre);
		myView.getPopupFiltreGestion().addActionListener(listenerFiltre);
		// Filtering runs on every insertion or removal in the name field, i.e. at each keystroke.
		myView.getTfFiltreNom().getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {filter();}
			public void insertUpdate(DocumentEvent e) {filter();}
			public void removeUpdate(DocumentEvent e) {filter();}
		});
	}

	public static IndividusCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new IndividusCtrl();
		return sharedInstance;
	}

	public void open() {
		myView.getPopupFiltreGestion().removeAllItems();
		// The "*" entry sits at index 0 and means no management-code filter; filterQualifier
		// relies on that by testing index > 0.
		myView.getPopupFiltreGestion().addItem("*");
		// The popup entries are the "gestion" values of the records returned by the finder, in
		// their returned order.
		for (Object gestion : FinderKxGestion.findCodesGestion(getEdc()).valueForKey("gestion"))
			myView.getPopupFiltreGestion().addItem(gestion);
		myView.setListeExercices(getApp().getListeExercices());
		myView.setSelectedExercice(getApp().getExerciceCourant());
		setListeMois();
		myView.getListeMois().setSelectedItem(FinderMois.moisCourant(getEdc(), DateCtrl.today()));
		// Called explicitly so the agents are loaded even if selecting the month fires no event on
		// the month list.
		actualiser();
		myView.setVisible(true);
	}

	private void setListeMois() {
		EOExercice exercice = (EOExercice) myView.getListeExercices().getSelectedItem();
		if (exercice != null)
			myView.setListeMois(FinderMois.findForExercice(getEdc(), exercice));
	}

	private EOMois getCurrentMois() {
		return (EOMois) myView.getListeMois().getSelectedItem();
	}

	/** The month's agents, by name. */
	public void actualiser() {
		EOMois mois = getCurrentMois();
		// With no month the list is emptied. Otherwise the month's agents are fetched by moisCode
		// and sorted in memory by name, then by first name.
		eod.setObjectArray(mois == null ? new NSArray() : EOSortOrdering.sortedArrayUsingKeyOrderArray(
				getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOPafAgent.ENTITY_NAME,
						CocktailFinder.getQualifierEqual("moisCode", mois.moisCode()), null)),
				new NSArray<EOSortOrdering>(new EOSortOrdering[] {new EOSortOrdering(EOPafAgent.PAGE_NOM_KEY, EOSortOrdering.CompareAscending),
						new EOSortOrdering(EOPafAgent.PAGE_PRENOM_KEY, EOSortOrdering.CompareAscending)})));
		// Reapplies the current filter widgets to the newly loaded array.
		filter();
	}

	private EOQualifier filterQualifier() {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		String nom = myView.getTfFiltreNom().getText();
		if (nom.length() > 0)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(EOPafAgent.PAGE_NOM_KEY + " caseInsensitiveLike %@", new NSArray("*" + nom + "*")));
		if (myView.getPopupFiltreGestion().getSelectedIndex() > 0)
			qualifiers.addObject(CocktailFinder.getQualifierEqual(EOPafAgent.CODE_GESTION_KEY, myView.getPopupFiltreGestion().getSelectedItem()));
		// Index 1 keeps agents with an individual and index 2 those without; any other index adds
		// no condition.
		if (myView.getPopupFiltreAgents().getSelectedIndex() == 1)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(INDIVIDU_KEY + " != nil", null));
		else if (myView.getPopupFiltreAgents().getSelectedIndex() == 2)
			qualifiers.addObject(EOQualifier.qualifierWithQualifierFormat(INDIVIDU_KEY + " = nil", null));
		// When no condition was added, the empty AND lets every agent through.
		return new EOAndQualifier(qualifiers);
	}

	private void filter() {
		// The qualifier works in memory on the display group and only takes effect after
		// updateDisplayedObjects.
		eod.setQualifier(filterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
		// The count reflects the rows left after filtering, not the whole month.
		myView.getLblMessage().setText(eod.displayedObjects().count() + " Agents");
	}

	/** The chosen MANGUE individual is linked to every selected KX agent. */
	public void associer() {
		NSArray agents = eod.selectedObjects();
		// With nothing selected, the selection dialog is not opened.
		if (agents.count() == 0)
			return;
		EOIndividu individu = PersonnelSelectCtrl.sharedInstance().getIndividu();
		// A null individual means the dialog was cancelled; the agents are left unchanged.
		if (individu == null)
			return;
		try {
			// The same individual is set on every selected agent and saved in one call. On
			// failure, revert undoes all the assignments together.
			for (Object agent : agents)
				((EOEnterpriseObject) agent).takeValueForKey(individu, INDIVIDU_KEY);
			getEdc().saveChanges();
		}
		catch (Exception ex) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Association impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Runs after success or failure, so an agent just linked leaves the "without individual"
		// view at once.
		filter();
	}

	public void synchroniser() {
		EOMois mois = getCurrentMois();
		if (mois == null)
			return;
		try {
			NSMutableDictionary parametres = new NSMutableDictionary();
			// The server gets the month as a year and a month number, not as the month code used
			// elsewhere.
			parametres.setObjectForKey(mois.moisAnnee(), "exercice");
			parametres.setObjectForKey(mois.moisNumero(), "mois");
			String msg = ServerProxy.synchroniserIndividus(getEdc(), parametres);
			if (!msg.equals("OK"))
				throw new Exception(msg);
			// Reloads the agents after the server changed them, which also reapplies the filters.
			actualiser();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Synchronisation impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** The displayed rows, as a csv file in the print directory. */
	public void exporter() {
		StringBuilder texte = new StringBuilder();
		for (String colonne : COLONNES)
			texte.append(CocktailExports.ajouterChamp(colonne));
		texte.append("\n");
		// Only the displayed rows are exported, so the current filters also apply to the file.
		for (Object agent : eod.displayedObjects()) {
			for (String colonne : COLONNES) {
				Object valeur = NSKeyValueCodingAdditions.Utility.valueForKeyPath(agent, colonne);
				// Each value is written through toString; a missing value is passed on as null.
				texte.append(CocktailExports.ajouterChamp(valeur == null ? null : valeur.toString()));
			}
			texte.append("\n");
		}
		try {
			// The file is named after the month, e.g. "individus_" followed by the month code,
			// with the csv extension, in the application's print directory.
			UtilitairesFichier.enregistrerFichier(texte.toString(), getApp().directoryImpression(), "individus_" + getCurrentMois().moisCode(), "csv", true);
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
