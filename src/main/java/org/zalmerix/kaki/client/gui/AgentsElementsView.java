/*
 * Builds a panel with a title, a separator and a table of budget imputations tied to elements,
 * read from the given display group. The constructor lays out the widgets, stores the SIFAC flag
 * and group, then builds eleven columns and passes them with viewTable to the inherited
 * initTableAndView. The flag only changes three column headings.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.client.templates.JPanelCktl;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/** Vue - Extension de JPanelCktl */
public class AgentsElementsView extends JPanelCktl {

	private static final long serialVersionUID = 8617977467006037629L;

	/**
	 * Every column is bound to this group, so it must be set before initGui.
	 */
	protected EODisplayGroup eod;

	/** Variable boolen - Est-on en mode SIFAC ou pas */
	private boolean useSifac;

	private JLabel jLabel1;
	private JSeparator jSeparator1;
	private JPanel viewTable;

	/**
	 * initComponents must run first because initGui passes the viewTable it creates. The flag and
	 * group are stored before initGui because it reads both.
	 */
	public AgentsElementsView(EODisplayGroup displayGroup, boolean varSifac) {
		
		super();

		initComponents();
		
		setUseSifac(varSifac);
		eod = displayGroup;
		initGui();
	}

	public boolean isUseSifac() {
		return useSifac;
	}
	public void setUseSifac(boolean useSifac) {
		this.useSifac = useSifac;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		viewTable = new JPanel();
		jLabel1 = new JLabel();
		jSeparator1 = new JSeparator();

		viewTable.setLayout(new BorderLayout());

		jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		jLabel1.setForeground(new Color(0, 153, 153));
		jLabel1.setText("Imputations budgétaires spécifiques");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The table and separator prefer 674 px and grow, while the label prefers 618 px and keeps
		// a fixed 66 px gap on its right.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(viewTable, GroupLayout.DEFAULT_SIZE, 674, Short.MAX_VALUE).addContainerGap()).add(layout.createSequentialGroup().add(jLabel1, GroupLayout.DEFAULT_SIZE, 618, Short.MAX_VALUE).add(66, 66, 66)).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jSeparator1, GroupLayout.DEFAULT_SIZE, 674, Short.MAX_VALUE).addContainerGap())))
		);
		// The label, separator and table stack top to bottom, and the table, preferring 126 px,
		// takes all extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(viewTable, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE).addContainerGap())
		);
	}

	/** Initialisation de la liste principale */
	private void initGui()	{

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		
		// Only this column passes an explicit alignment (centred); the others use the
		// four-argument overload.
		myCols.add(getColonneString(eod,"kx10Element.kxElement.idelt","code",50,SwingConstants.CENTER));
		myCols.add(getColonneString(eod,"kx10Element.kxElement.lElement","Elément",150));
		// With useSifac true the headers are "C.F", "C.C." and "EOTP"; otherwise "UB", "CR" and
		// "SOUS CR".
		myCols.add(getColonneString(eod,"organ.orgUb",isUseSifac()?"C.F":"UB",50));
		myCols.add(getColonneString(eod,"organ.orgCr",isUseSifac()?"C.C.":"CR",75));
		myCols.add(getColonneString(eod,"organ.orgSouscr",isUseSifac()?"EOTP":"SOUS CR",100));
		myCols.add(getColonneString(eod,"lolf.lolfCode","Action",50));
		myCols.add(getColonneString(eod,"codeAnalytique.canCode","Canal",80));
		myCols.add(getColonneString(eod,"convention.conIndex","Conv",80));
		// The last three columns are numeric and use getColonneDecimal instead of
		// getColonneString.
		myCols.add(getColonneDecimal(eod,"kelQuotite","%",50));
		myCols.add(getColonneDecimal(eod,"kx10Element.mtElement","Montant",60));
		myCols.add(getColonneDecimal(eod,"kelPourcentCharges","% Charges",60));

		initTableAndView(viewTable, eod, myCols);
		
	}
}
