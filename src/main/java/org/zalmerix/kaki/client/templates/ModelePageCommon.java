package org.zalmerix.kaki.client.templates;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CktlWaitingFrame;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.common.metier.jefy_admin.EOUtilisateur;

/**
 * Base of every page controller: the manager gives the editing context, the application and the
 * waiting frame.
 */
public abstract class ModelePageCommon {

	private Manager manager;
	private EOEditingContext edc;

	public ModelePageCommon(EOEditingContext edc) {
		this(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		this.edc = edc;
	}

	public ModelePageCommon(Manager manager) {
		this.manager = manager;
		this.edc = manager.getEdc();
	}

	protected abstract void updateInterface();

	protected abstract void traitementsChangementDate();

	public Manager getManager() {
		return manager;
	}
	public EOEditingContext getEdc() {
		return edc;
	}
	public ApplicationClient getApp() {
		return manager.getApp();
	}
	public CktlWaitingFrame getWaitingFrame() {
		return manager.getWaitingFrame();
	}
	public EOUtilisateur getUtilisateur() {
		return getApp().getUtilisateur();
	}
	public Component getView() {
		return null;
	}

	/** The rows of the query, written in an .xls file of the print directory. */
	protected void exporter(String nom, String sql) {
		try {
			getApp().getToolsCocktailExcel().exportWithJxls(nom + ".xls", sql, nom + CocktailUtilities.returnTempStringName());
		}
		catch (Throwable e) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(new Exception(e)));
		}
	}

	/**
	 * A date typed in the field is completed (jjmmaaaa, jj/mm/aaaa) when the field loses the focus;
	 * an unreadable date empties the field. traitementsChangementDate runs after each change.
	 */
	public void setDateListeners(final JTextField field) {
		field.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				String text = field.getText().trim();
				if (text.length() > 0) {
					java.util.Date date = null;
					for (String format : new String[] {"dd/MM/yyyy", "ddMMyyyy", "dd/MM/yy", "ddMMyy"}) {
						java.text.SimpleDateFormat parser = new java.text.SimpleDateFormat(format);
						parser.setLenient(false);
						java.text.ParsePosition position = new java.text.ParsePosition(0);
						date = parser.parse(text, position);
						if (date != null && position.getIndex() == text.length())
							break;
						date = null;
					}
					field.setText(date == null ? "" : new java.text.SimpleDateFormat("dd/MM/yyyy").format(date));
				}
				traitementsChangementDate();
			}
		});
	}
}
