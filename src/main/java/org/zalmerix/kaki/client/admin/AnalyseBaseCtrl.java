/*
 * Non-modal dialog of three check buttons and a console, built once through sharedInstance.
 * ajouterControle wires each button to controler with its own check code. controler sends the
 * agents screen's current month code and that code to the server and appends the returned text, so
 * the reports of several runs pile up in the console. The print button saves the whole console
 * text to a txt file named after the month in the application's print folder.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.gui.AnalyseBaseView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.zalmerix.kaki.common.utilities.UtilitairesFichier;

/**
 * The three checks of the current month's data, each run by the server (controlerDatas with the
 * key "controle") and written to the console; the console is printed to a file.
 */
public class AnalyseBaseCtrl extends ModelePageCommon {

	/**
	 * Check codes sent to the server under the controle key, one per button.
	 */
	public static final String CONTROLE_BUDGET = "BUDGET", CONTROLE_AGENTS_KX = "AGENTS_KX", CONTROLE_COUT_KX = "COUT_KX";

	private static AnalyseBaseCtrl sharedInstance;

	private AnalyseBaseView myView = new AnalyseBaseView(new EODisplayGroup());
	private JDialog window;

	public AnalyseBaseCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		ajouterControle(myView.getButtonAnalyseBudget(), CONTROLE_BUDGET);
		ajouterControle(myView.getButtonControleAgentsKx(), CONTROLE_AGENTS_KX);
		ajouterControle(myView.getButtonControleCoutKx(), CONTROLE_COUT_KX);
		myView.getButtonPrintAnalyse().setIcon(KakiIcones.ICON_PRINTER_16);
		myView.getButtonPrintAnalyse().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {imprimer();}});
		// The dialog is non-modal and owned by the main window, so the main window stays usable
		// while it is open; setLocationRelativeTo(null) centers it on screen.
		window = new JDialog(getApp().mainFrame(), "Analyse de la base", false);
		window.setContentPane(myView);
		window.setSize(820, 420);
		window.setLocationRelativeTo(null);
	}

	public static AnalyseBaseCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new AnalyseBaseCtrl();
		return sharedInstance;
	}

	public AnalyseBaseView getView() {
		return myView;
	}

	public void open() {
		window.setVisible(true);
	}

	/**
	 * The code is captured as a final by the listener, so each button always sends its own check.
	 */
	private void ajouterControle(JButton bouton, final String controle) {
		bouton.setIcon(KakiIcones.ICON_PARAMS_16);
		bouton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {controler(controle);}});
	}

	/** Appends the server's report of the check on the current month to the console. */
	public void controler(String controle) {
		try {
			NSMutableDictionary parametres = new NSMutableDictionary();
			// The month is read from the agents screen at click time; when the server call throws,
			// the error dialog shows it and nothing is appended to the console.
			parametres.setObjectForKey(AgentsCtrl.sharedInstance().getCurrentMois().moisCode(), "moisCode");
			parametres.setObjectForKey(controle, "controle");
			myView.getConsole().append(ServerProxy.controlerDatas(getEdc(), parametres) + "\n");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	private void imprimer() {
		try {
			// The file name is AnalyseBase_ followed by the month code, with the txt extension, so
			// a second print for the same month targets the same name.
			UtilitairesFichier.enregistrerFichier(myView.getConsole().getText(), getApp().directoryImpression(),
					"AnalyseBase_" + AgentsCtrl.sharedInstance().getCurrentMois().moisCode(), "txt", true);
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	@Override
	protected void updateInterface() {
	}
	@Override
	protected void traitementsChangementDate() {
	}
}
