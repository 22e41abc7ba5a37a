/*
 * Builds a Swing panel that shows the display group's budget-line records in a sortable,
 * single-selection table. Above the table sit a title label and a row of six icon buttons. Below
 * it are three check boxes and a red message label. The constructor first runs initComponents to
 * create and lay out every widget, then stores the SIFAC flag and display group, and only then
 * runs initGui, which needs all three to set icons and bind the columns. The panel registers no
 * listeners of its own: other code reaches the buttons, check boxes, message label and table
 * through the getters and wires their behaviour.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgentLbud;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/** Vue - Extension de JPanel */
public class AgentsBudgetView extends JPanel {

	private static final long serialVersionUID = 8617977467006037629L;

	/**
	 * Display group that supplies the table rows; every column built in initGui is bound to it, so
	 * it must be set before initGui runs.
	 */
	protected EODisplayGroup eod ;

	/**
	 * Model, sorter and table form a chain built in initGui: the model reads the display group
	 * through the columns, the sorter wraps the model, and the table shows the sorter.
	 */
	protected ZEOTableModel 	myTableModel;
	protected TableSorter 		myTableSorter;
	protected ZEOTable 			myEOTable;

	/** Variable boolen - Est-on en mode SIFAC ou pas */
	private boolean useSifac;
	
	private JButton buttonAddLbud;
	private JButton buttonChargesAPayer;
	private JButton buttonDelLbud;
	private JButton buttonLastLbud;
	private JButton buttonLbudAuto;
	private JButton buttonUpdateLbud;
	private JCheckBox checkCompta;
	private JCheckBox checkPrincipale;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JLabel lblMessage;
	private JCheckBox temCap;
	private JPanel viewTable;

	/**
	 * The call order is required: initGui dereferences the buttons and viewTable created by
	 * initComponents, and reads useSifac and eod, so swapping the steps would fail on null fields
	 * or give wrong headers.
	 */
	public AgentsBudgetView(EODisplayGroup displayGroup, boolean varSifac) {
		
		super();

		initComponents();

		// Both values are stored before initGui because the column headings depend on the flag and
		// every column binds to the group.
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
		buttonAddLbud = new JButton();
		buttonUpdateLbud = new JButton();
		buttonDelLbud = new JButton();
		buttonLbudAuto = new JButton();
		buttonLastLbud = new JButton();
		buttonChargesAPayer = new JButton();
		jPanel1 = new JPanel();
		checkPrincipale = new JCheckBox();
		temCap = new JCheckBox();
		lblMessage = new JLabel();
		checkCompta = new JCheckBox();

		// initGui resets this layout and refills the panel, so the BorderLayout here only matters
		// until then.
		viewTable.setLayout(new BorderLayout());

		jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		jLabel1.setForeground(new Color(0, 153, 153));
		jLabel1.setText("Informations Budgétaires");

		// The tooltips for buttonLastLbud and buttonChargesAPayer set in this method are
		// overwritten by initGui, so the later texts are the ones shown.
		buttonAddLbud.setToolTipText("Ajout d'une nouvelle ligne budgétaire");
		// The group layout below adds every button with PREFERRED_SIZE, 23, PREFERRED_SIZE in both
		// directions, so each ends up 23 by 23 whatever these size hints say.
		buttonAddLbud.setMaximumSize(new Dimension(33, 23));
		buttonAddLbud.setMinimumSize(new Dimension(33, 23));
		buttonAddLbud.setPreferredSize(new Dimension(33, 23));

		buttonUpdateLbud.setToolTipText("Modification de la ligne budgétaire");
		buttonUpdateLbud.setMaximumSize(new Dimension(33, 21));
		buttonUpdateLbud.setMinimumSize(new Dimension(33, 21));
		buttonUpdateLbud.setPreferredSize(new Dimension(33, 21));

		buttonDelLbud.setToolTipText("Suppression de la ligne budgétaire");
		buttonDelLbud.setMaximumSize(new Dimension(33, 21));
		buttonDelLbud.setMinimumSize(new Dimension(33, 21));
		buttonDelLbud.setPreferredSize(new Dimension(33, 21));

		buttonLbudAuto.setToolTipText("Déduction automatique Ligne Budgétaire");
		buttonLbudAuto.setMaximumSize(new Dimension(33, 21));
		buttonLbudAuto.setMinimumSize(new Dimension(33, 21));
		buttonLbudAuto.setPreferredSize(new Dimension(33, 21));

		buttonLastLbud.setToolTipText("Déduction de la dernière ligne budgétaire connue");
		buttonLastLbud.setMaximumSize(new Dimension(33, 21));
		buttonLastLbud.setMinimumSize(new Dimension(33, 21));
		buttonLastLbud.setPreferredSize(new Dimension(33, 21));

		buttonChargesAPayer.setToolTipText("Génération des charges à payer");
		buttonChargesAPayer.setMaximumSize(new Dimension(33, 21));
		buttonChargesAPayer.setMinimumSize(new Dimension(33, 21));
		buttonChargesAPayer.setPreferredSize(new Dimension(33, 21));

		checkPrincipale.setText("Ligne Principale");

		temCap.setText("BS passé en CAP");

		// Starts with no text; code holding getLblMessage fills it, and the right alignment pushes
		// messages against the panel's right edge.
		lblMessage.setForeground(Color.RED);
		lblMessage.setHorizontalAlignment(SwingConstants.RIGHT);

		checkCompta.setText("Prise en compte comptable");

		// Horizontally, the bottom strip places checkCompta, checkPrincipale and temCap at fixed
		// widths of 204, 123 and 153, then a fixed 12 px gap, then the message label, which
		// prefers 134 and absorbs all extra width.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(checkCompta, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(checkPrincipale, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(temCap, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE).add(12, 12, 12).add(lblMessage, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE).addContainerGap())
		);
		// Vertically, the message label sits in its own sequence with a fixed 22 px gap below it,
		// while checkPrincipale and temCap share a baseline and checkCompta aligns to the top of
		// that group.
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(lblMessage, GroupLayout.DEFAULT_SIZE, 10, Short.MAX_VALUE).add(22, 22, 22)).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(checkPrincipale, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE).add(temCap)).add(GroupLayout.LEADING, checkCompta)).addContainerGap())
		);

		// The header row lets the title label stretch from a preferred 470 px while the six
		// buttons stay fixed. The table prefers 642 px wide and grows, and the bottom strip spans
		// the full width.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jLabel1, GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(buttonAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(buttonUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(buttonLbudAuto, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(buttonLastLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(buttonChargesAPayer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).add(viewTable, GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE).add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap())
		);
		// Vertically, the title and buttons share a trailing-aligned row. The table prefers 101 px
		// and takes all extra height, and the bottom strip is held at its preferred height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel1).add(layout.createParallelGroup(GroupLayout.LEADING).add(buttonChargesAPayer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(buttonLastLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(buttonLbudAuto, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(buttonUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).add(buttonAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.RELATED).add(viewTable, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap())
		);
	}

	/**
	 * @return Renvoie l'attribut buttonAddLbud
	 */
	public JButton getButtonAddLbud() {
		return buttonAddLbud;
	}

	/**
	 * @return Renvoie l'attribut buttonLbudAuto
	 */
	public JButton getButtonLbudAuto() {
		return buttonLbudAuto;
	}

	/**
	 * @param buttonLbudAuto a définir pour l'attribut buttonLbudAuto
	 */
	public void setButtonLbudAuto(JButton buttonLbudAuto) {
		// Only reassigns the field; the button already placed in the layout by initComponents
		// stays where it is and keeps its icon.
		this.buttonLbudAuto = buttonLbudAuto;
	}

	/**
	 * @param buttonAddLbud a définir pour l'attribut buttonAddLbud
	 */
	public void setButtonAddLbud(JButton buttonAddLbud) {
		this.buttonAddLbud = buttonAddLbud;
	}

	/**
	 * @return Renvoie l'attribut buttonDelLbud
	 */
	public JButton getButtonDelLbud() {
		return buttonDelLbud;
	}

	/**
	 * @param buttonDelLbud a définir pour l'attribut buttonDelLbud
	 */
	public void setButtonDelLbud(JButton buttonDelLbud) {
		this.buttonDelLbud = buttonDelLbud;
	}

	/**
	 * @return Renvoie l'attribut buttonUpdateLbud
	 */
	public JButton getButtonUpdateLbud() {
		return buttonUpdateLbud;
	}

	/**
	 * @return Renvoie l'attribut checkCompta
	 */
	public JCheckBox getCheckCompta() {
		return checkCompta;
	}
	/**
	 * @return Renvoie l'attribut buttonChargesAPayer
	 */
	public JButton getButtonChargesAPayer() {
		return buttonChargesAPayer;
	}
	/**
	 * @param buttonChargesAPayer a définir pour l'attribut buttonChargesAPayer
	 */
	public void setButtonChargesAPayer(JButton buttonChargesAPayer) {
		this.buttonChargesAPayer = buttonChargesAPayer;
	}

	/**
	 * @return Renvoie l'attribut buttonLastLbud
	 */
	public JButton getButtonLastLbud() {
		return buttonLastLbud;
	}
	/**
	 * @param buttonLastLbud a définir pour l'attribut buttonLastLbud
	 */
	public void setButtonLastLbud(JButton buttonLastLbud) {
		this.buttonLastLbud = buttonLastLbud;
	}

	/**
	 * @return Renvoie l'attribut checkPrincipale
	 */
	public JCheckBox getCheckPrincipale() {
		return checkPrincipale;
	}

	/**
	 * @param checkPrincipale a définir pour l'attribut checkPrincipale
	 */
	public void setCheckPrincipale(JCheckBox checkPrincipale) {
		this.checkPrincipale = checkPrincipale;
	}

	/**
	 * @param checkCompta a définir pour l'attribut checkCompta
	 */
	public void setCheckCompta(JCheckBox checkCompta) {
		this.checkCompta = checkCompta;
	}

	/**
	 * @param buttonUpdateLbud a définir pour l'attribut buttonUpdateLbud
	 */
	public void setButtonUpdateLbud(JButton buttonUpdateLbud) {
		this.buttonUpdateLbud = buttonUpdateLbud;
	}
	/**
	 * @return Renvoie l'attribut myEOTable
	 */
	public ZEOTable getMyEOTable() {
		// The table displays the sorter's rows, not the model's directly.
		return myEOTable;
	}

	/**
	 * @return Renvoie l'attribut lblMessage
	 */
	public JLabel getLblMessage() {
		return lblMessage;
	}

	/**
	 * @param lblMessage a définir pour l'attribut lblMessage
	 */
	public void setLblMessage(JLabel lblMessage) {
		this.lblMessage = lblMessage;
	}

	/**
	 * @param myEOTable a définir pour l'attribut myEOTable
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		// Only reassigns the field; viewTable still shows the table built in initGui, and the
		// sorter and model are unchanged.
		this.myEOTable = myEOTable;
	}

	/** Initialisation de la liste principale */
	private void initGui()	{

		// Icons are applied here rather than in initComponents, so the buttons have none until the
		// constructor finishes.
		buttonAddLbud.setIcon(KakiIcones.ICON_ADD);
		buttonUpdateLbud.setIcon(KakiIcones.ICON_UPDATE);
		buttonDelLbud.setIcon(KakiIcones.ICON_DELETE);
		buttonLbudAuto.setIcon(KakiIcones.ICON_WIZARD_22);
		buttonLastLbud.setIcon(KakiIcones.ICON_DUPLICATE);
		buttonChargesAPayer.setIcon(KakiIcones.ICON_PARAMS_16);

		// Tooltip des boutons
		buttonLastLbud.setToolTipText("Reprise lignes budgétaires du dernier mois");
		// Replaces the text set in initComponents; this later value is the one the button shows.
		buttonChargesAPayer.setToolTipText("Génération du BS en Charges à Payer");
		temCap.setToolTipText("BS passé en totalité en CAP");

		// Columns appear in the order they are added, each bound to a key path evaluated on the
		// display group's objects with a header and a width in pixels.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		// The flag picks the header: with useSifac true this column reads "C.F", with false "UB";
		// the next two columns switch between "C.C."/"CR" and "EOTP"/"SOUS CR" the same way.
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod,"organ.orgUb",isUseSifac()?"C.F":"UB",50);
		col.setAlignment(SwingConstants.LEFT); 	myCols.add(col);
		col = new ZEOTableModelColumn(eod,"organ.orgCr",isUseSifac()?"C.C.":"CR",75); col.setAlignment(SwingConstants.LEFT); myCols.add(col);
		col = new ZEOTableModelColumn(eod,"organ.orgSouscr",isUseSifac()?"EOTP":"SOUS CR",125); col.setAlignment(SwingConstants.LEFT); myCols.add(col);
		col = new ZEOTableModelColumn(eod,"lolf.lolfCode","Action",75); col.setAlignment(SwingConstants.LEFT);myCols.add(col);
		col = new ZEOTableModelColumn(eod,"codeAnalytique.canCode","Canal",110); col.setAlignment(SwingConstants.LEFT);myCols.add(col);
		col = new ZEOTableModelColumn(eod,EOPafAgentLbud.REFERENCE_CONVENTION_KEY,"Conv",80); col.setAlignment(SwingConstants.LEFT);myCols.add(col);
		// The only right-aligned column, for a numeric quotite value; all the others are
		// left-aligned.
		col = new ZEOTableModelColumn(eod,"paglQuotite","Quot",50); col.setAlignment(SwingConstants.RIGHT); myCols.add(col);

		myTableModel = new ZEOTableModel(eod,myCols);
		myTableSorter= new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		// Hands the sorter the table's own header, which it needs to tie sorting to that header.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// At most one row can be selected at a time.
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		viewTable.setBorder(BorderFactory.createEmptyBorder());
		// Clears the panel and resets its layout so it holds exactly one scroll pane around the
		// table, filling the centre.
		viewTable.removeAll();
		viewTable.setLayout(new BorderLayout());
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
	}

	/**
	 * @return Renvoie l'attribut temCap
	 */
	public JCheckBox getTemCap() {
		return temCap;
	}

	/**
	 * @param temCap a définir pour l'attribut temCap
	 */
	public void setTemCap(JCheckBox temCap) {
		this.temCap = temCap;
	}

}
