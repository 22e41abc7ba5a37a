/*
 * Starts the client session in a fixed order. finishInitialization resolves the login to an
 * account and then to a user, and quits when none matches. It then loads the user's function
 * codes, the GRHUM parameters, the exercices with the current one and the ministry codes. Only
 * after all that does it build the Manager and show the shared main window. Screens read this
 * state back through the getters, hasFonction decides which menus appear, and the main window
 * serves as the parent of dialogs and as the glass pane owner.
 */
package org.zalmerix.kaki.client;

import com.webobjects.eoapplication.EOApplication;
import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.ToolsCocktailExcel;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.templates.Manager;
import org.zalmerix.kaki.common.finder.jefy_admin.ExerciceFinder;
import org.zalmerix.kaki.common.metier.grhum.EOCompte;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOUtilisateur;
import org.zalmerix.kaki.common.metier.jefy_admin.EOUtilisateurFonction;

/**
 * The client application: user and rights, parameters, exercices, then the main window.
 */
public class ApplicationClient extends EOApplication {

	private EOEditingContext edc;
	private Manager manager;
	private EOUtilisateur utilisateur;
	/**
	 * Internal codes of the user's functions, filled once by finishInitialization; hasFonction
	 * only searches this list, so it answers false for every code before then or when the user has
	 * no function.
	 */
	private NSMutableArray<String> fonctions = new NSMutableArray<String>();
	private NSArray<EOExercice> listeExercices;
	private EOExercice exerciceCourant;
	private NSArray<String> listeMinisteres;

	public ApplicationClient() {
		super();
	}

	public void finishInitialization() {
		edc = new EOEditingContext();
		// The login comes from the kaki.user system property, with kaki as the default when the
		// property is absent.
		String login = System.getProperty("kaki.user", "kaki");
		// The account is looked up by login; when there is none, utilisateur stays null and the
		// error below ends the session.
		EOCompte compte = EOCompte.fetchFirstByQualifier(edc, CocktailFinder.getQualifierEqual(EOCompte.CPT_LOGIN_KEY, login));
		if (compte != null)
			utilisateur = EOUtilisateur.fetchFirstByQualifier(edc, CocktailFinder.getQualifierEqual(EOUtilisateur.PERS_ID_KEY, compte.persId()));
		// Without a matching user the application quits before anything else is loaded, so every
		// later field stays unset.
		if (utilisateur == null) {
			EODialogs.runErrorDialog("ERREUR", "L'utilisateur " + login + " n'est pas autorisé à utiliser cette application.");
			quit();
			return;
		}
		for (EOUtilisateurFonction utilisateurFonction : utilisateur.utilisateurFonctions())
			fonctions.addObject(utilisateurFonction.fonction().fonIdInterne());

		EOGrhumParametres.initParametres(edc);

		listeExercices = EOExercice.fetchAll(edc, null, EOExercice.SORT_ARRAY_EXER_DESC);
		// The current exercice is the one of this calendar year; when there is none, the first of
		// the list sorted by exercice descending is taken, so with 2023 and 2022 in base in 2024
		// it is 2023, and with an empty list it stays null.
		exerciceCourant = ExerciceFinder.findExercice(edc, new GregorianCalendar().get(Calendar.YEAR));
		if (exerciceCourant == null && listeExercices.count() > 0)
			exerciceCourant = listeExercices.objectAtIndex(0);

		NSMutableArray<String> ministeres = new NSMutableArray<String>();
		// Distinct non-null ministry codes of the KX data, sorted, fetched through the server
		// proxy; each row is a dictionary keyed by the upper-case column name.
		NSArray<NSDictionary> rows = ServerProxy.clientSideRequestSqlQuery(edc,
				"SELECT DISTINCT c_ministere FROM jefy_paf.kx_05 WHERE c_ministere IS NOT NULL ORDER BY c_ministere");
		for (NSDictionary row : rows)
			ministeres.addObject((String) row.objectForKey("C_MINISTERE"));
		listeMinisteres = ministeres;

		// The main window comes last because Superviseur.init reads hasFonction from this object
		// while building its menus.
		manager = new Manager(this, edc);
		Superviseur.sharedInstance().init();
		Superviseur.sharedInstance().setVisible(true);
	}

	public Manager getManager() {
		return manager;
	}
	public EOUtilisateur getUtilisateur() {
		return utilisateur;
	}
	public boolean hasFonction(String fonction) {
		return fonctions.containsObject(fonction);
	}
	public NSArray<EOExercice> getListeExercices() {
		return listeExercices;
	}
	public EOExercice getExerciceCourant() {
		return exerciceCourant;
	}
	public NSArray<String> getListeMinisteres() {
		return listeMinisteres;
	}
	public JFrame mainFrame() {
		return Superviseur.sharedInstance();
	}

	/** Excel export of an SQL query into the print directory. */
	public ToolsCocktailExcel getToolsCocktailExcel() {
		return new ToolsCocktailExcel(edc);
	}

	/** Blocks the main window's input while a slow screen opens. */
	public void setGlassPane(boolean bloquer) {
		mainFrame().getGlassPane().setVisible(bloquer);
	}

	/** Folder of the received reports and exports, created when missing. */
	public String directoryImpression() {
		// The folder is the kaki.impression property, or a kaki folder under the system temporary
		// directory; mkdirs leaves an existing folder as it is.
		File dir = new File(System.getProperty("kaki.impression", System.getProperty("java.io.tmpdir") + File.separator + "kaki"));
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
