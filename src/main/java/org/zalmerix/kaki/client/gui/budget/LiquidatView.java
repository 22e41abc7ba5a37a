/*
 * Swing panel that lists the rows of an EODisplayGroup in a sortable table, with a row of filter
 * fields above it and action buttons, a status line and total fields below. The constructor stores
 * the display group, renderer and column flags, then initComponents creates and lays out every
 * widget, then initGui sets icons and the observation choices and builds the table columns from
 * the flags. That order matters: initGui reads the flags and the renderer and fills viewTable,
 * which initComponents must already have created. The panel exposes its widgets through getters so
 * that other code can read the filters, attach actions and write the totals and row count.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafBdxLiquidatifs;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Panel holding the liquidation table and its controls; all widget state lives in the fields below
 * and is set up once, during construction.
 */
public class LiquidatView extends JPanel {

	private static final long serialVersionUID = -7770031412248058797L;
	/**
	 * Cell renderer passed in by the caller; initGui attaches it only to the OBS column, and every
	 * other column keeps the table's default rendering.
	 */
	ZEOTableCellRenderer myRenderer;
	/**
	 * Display group shared by every column and by the table model, so its contents are the table's
	 * rows.
	 */
	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;
	protected ZEOTableModel myTableModel;
	/**
	 * Sorter wrapped around the table model; the table is built on this sorter rather than on the
	 * model directly.
	 */
	protected TableSorter myTableSorter;

	/**
	 * Column flags read only by initGui during construction; changing them later does not add or
	 * remove columns.
	 */
	private boolean useSifac, afficherColonneBrut, afficherColonnePatronal, afficherColonneNet;

    private JButton btnRechercher;
    private JButton buttonExporter;
    private JButton buttonImprimer;
    /**
     * Protected, unlike most buttons here, so subclasses can reach the bordereau preparation
     * button directly.
     */
    protected JButton buttonPreparer;
    private JButton buttonRechercher;

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel lblFiltreCr;
    private JLabel lblFiltreSousCr;
    private JLabel lblInfoPreparation;

    private JLabel lblNom;


    /**
     * Observation filter; its choices are replaced in initGui with "*", "Avec" and "Sans".
     */
    private JComboBox popupFiltreObservations;



    /**
     * Read-only counter field that callers fill, styled in initComponents to look like a label.
     */
    private JTextField tfCountRows;
    private JTextField tfFiltreAction;
    private JTextField tfFiltreCanal;
    private JTextField tfFiltreConv;
    private JTextField tfFiltreCr;

    private JTextField tfFiltreNom;


    private JTextField tfFiltreSousCr;
    private JTextField tfNet;
    private JTextField tfTotal;
    protected JPanel viewTable;

    /**
     * Flags and renderer are stored before initComponents and initGui run, because initGui reads
     * them to choose column headers and optional columns; the display group must be set first for
     * the same reason.
     */
    public LiquidatView(EODisplayGroup eod,ZEOTableCellRenderer cellRenderer,boolean useSifac, boolean afficherColonneBrut,boolean afficherColonneNet,boolean afficherColonnePatronal) {
    	this.eod=eod;
    	setUseSifac(useSifac);
    	setAfficherColonneBrut(afficherColonneBrut);
    	setAfficherColonneNet(afficherColonneNet);
    	setAfficherColonnePatronal(afficherColonnePatronal);
	    	myRenderer=cellRenderer;
        initComponents();
        initGui();
    }

    /**
     * @return the useSifac
     */
    public boolean isUseSifac() {
        return useSifac;
    }
    /**
     * @param useSifac the useSifac to set
     */
    public void setUseSifac(boolean useSifac) {
        this.useSifac = useSifac;
    }
    
    /**
     * Only takes effect on the table when called before initGui, which happens inside the
     * constructor; a later call changes the value reported by isAfficherColonneBrut but not the
     * columns.
     */
    public void setAfficherColonneBrut(boolean afficherColonneBrut) {
        this.afficherColonneBrut = afficherColonneBrut;
    }
    
    public void setAfficherColonneNet(boolean afficherColonneNet) {
        this.afficherColonneNet = afficherColonneNet;
    }
    
    public void setAfficherColonnePatronal(boolean afficherColonnePatronal) {
        this.afficherColonnePatronal = afficherColonnePatronal;
    }    
    
    
    public boolean isAfficherColonneBrut() {
        return afficherColonneBrut;
    }
    

    public boolean isAfficherColonneNet() {
        return afficherColonneNet;
    }
    
    public boolean isAfficherColonnePatronal() {
        return afficherColonnePatronal;
    }    
    
    
    /**
     * Creates every widget first, then configures it, then places it with GroupLayout; the layout
     * code refers to all of these fields, so each must be constructed before the layout groups are
     * built.
     */
    private void initComponents() {
    	
    	
        tfTotal = new JTextField();
        tfNet = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        viewTable = new JPanel();
        buttonPreparer = new JButton();
        buttonExporter = new JButton();
        buttonImprimer = new JButton();
        buttonRechercher = new JButton();
        tfFiltreCr = new JTextField();
        tfFiltreSousCr = new JTextField();
        tfFiltreAction = new JTextField();
        tfFiltreCanal = new JTextField();
        tfCountRows = new JTextField();
        tfFiltreConv = new JTextField();
        lblFiltreCr = new JLabel();
        tfFiltreNom = new JTextField();
        lblNom = new JLabel();
        lblFiltreSousCr = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        btnRechercher = new JButton();
        lblInfoPreparation = new JLabel();
        jLabel9 = new JLabel();
        popupFiltreObservations = new JComboBox();


        // Total and net fields are display-only and right-aligned so amounts line up by their last
        // digit.
        tfTotal.setEditable(false);
        tfTotal.setHorizontalAlignment(SwingConstants.RIGHT);

        tfNet.setEditable(false);
        tfNet.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Net");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Total");

        viewTable.setLayout(new BorderLayout());

        buttonPreparer.setText("Préparer Bordereaux");

        buttonExporter.setContentAreaFilled(false);

        buttonImprimer.setContentAreaFilled(false);

        buttonRechercher.setToolTipText("Recherche détaillée");
        buttonRechercher.setContentAreaFilled(false);

        tfFiltreCr.setHorizontalAlignment(SwingConstants.CENTER);

        tfFiltreSousCr.setHorizontalAlignment(SwingConstants.CENTER);

        tfFiltreAction.setHorizontalAlignment(SwingConstants.CENTER);

        tfFiltreCanal.setHorizontalAlignment(SwingConstants.CENTER);

        // Non-editable, borderless and non-focusable, so the row counter reads as plain blue text
        // and keyboard focus skips it.
        tfCountRows.setEditable(false);
        tfCountRows.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        tfCountRows.setForeground(new Color(0, 102, 255));
        tfCountRows.setHorizontalAlignment(SwingConstants.RIGHT);
        tfCountRows.setBorder(null);
        tfCountRows.setFocusable(false);

        tfFiltreConv.setHorizontalAlignment(SwingConstants.CENTER);

        lblFiltreCr.setHorizontalAlignment(SwingConstants.RIGHT);
        lblFiltreCr.setText(" CR ?");

        tfFiltreNom.setHorizontalAlignment(SwingConstants.CENTER);

        lblNom.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNom.setText("Nom ?");

        lblFiltreSousCr.setHorizontalAlignment(SwingConstants.RIGHT);
        lblFiltreSousCr.setText("Sous CR ?");

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Action ?");

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("Canal ?");

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Conv ?");

        btnRechercher.setText("Rechercher");

        lblInfoPreparation.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        lblInfoPreparation.setForeground(new Color(0, 102, 255));
        // Placeholder text stays visible until other code sets it through getLblInfoPreparation.
        lblInfoPreparation.setText("jLabel9");


        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Observations");

        // Designer list only; initGui removes these four items before adding the real choices.
        popupFiltreObservations.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Horizontal layout: inside container gaps, one column holds the table (preferred width
        // 975, free to grow), the filter row and the bottom row. Filter labels and fields have
        // fixed preferred widths, and a gap that can grow from 42 pushes the Rechercher button to
        // the right edge. In the bottom row a gap that can grow from 290 separates the preparation
        // button and status label on the left from the icon buttons and total fields on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(viewTable, GroupLayout.DEFAULT_SIZE, 975, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(lblNom, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(lblFiltreCr, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreCr, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lblFiltreSousCr, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreSousCr, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreAction, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel7, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreCanal, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFiltreConv, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jLabel9, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(popupFiltreObservations, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 42, Short.MAX_VALUE)
                        .add(btnRechercher, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                        		 .add(GroupLayout.LEADING, lblInfoPreparation, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        		.add(GroupLayout.LEADING, buttonPreparer, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED, 290, Short.MAX_VALUE)
                        .add(buttonRechercher, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(tfNet, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .add(jLabel2, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfTotal, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                            .add(tfCountRows, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE))
                        .add(6, 6, 6)))
                .addContainerGap())
        );
        // Vertical layout: the filter row is aligned on text baselines, then the table takes a
        // preferred height of 401 and absorbs any extra height, then the status label and row
        // counter share a line. The last two baseline groups sit in one parallel group, so the
        // preparation button with the total and the icon buttons with the net share the bottom
        // line.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblNom)
                    .add(lblFiltreCr)
                    .add(btnRechercher)
                    .add(jLabel8)
                    .add(tfFiltreCr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblFiltreSousCr)
                    .add(tfFiltreSousCr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6)
                    .add(tfFiltreAction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7)
                    .add(tfFiltreCanal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(tfFiltreConv, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel9)
                    .add(popupFiltreObservations, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(viewTable, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(lblInfoPreparation)
                        .add(8, 8, 8)
                        )
                    .add(layout.createSequentialGroup()
                        .add(tfCountRows, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonPreparer)
                        .add(jLabel2)
                        .add(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonRechercher, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel1)
                        .add(tfNet, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
    }

    private void btnControleMontantsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnControleMontantsActionPerformed

    }//GEN-LAST:event_btnControleMontantsActionPerformed

    /**
     * Finishes setup after initComponents: icons, observation choices, the column list built from
     * the flags, and the model, sorter and table chain placed inside viewTable.
     */
    private void initGui() {
    	buttonPreparer.setIcon(KakiIcones.ICON_PARAMS_16);
        buttonRechercher.setIcon(KakiIcones.ICON_LOUPE_22);
    	buttonImprimer.setIcon(KakiIcones.ICON_PRINTER_22);
    	buttonExporter.setIcon(KakiIcones.ICON_EXCEL_22);
    	btnRechercher.setIcon(KakiIcones.ICON_LOUPE_16);

        // removeAllItems clears the designer items; DefaultComboBoxModel selects the first element
        // added to an empty model when nothing is selected, so "*" ends up selected.
        popupFiltreObservations.removeAllItems();
    	popupFiltreObservations.addItem("*");
        popupFiltreObservations.addItem("Avec");
        popupFiltreObservations.addItem("Sans");

    	// Column order is fixed: nine descriptive columns, then the optional BRUT, NET and PAT
    	// amounts, then COUT and OBS. Indices after CONV depend on the flags. With only
    	// afficherColonneBrut set the table has 12 columns, BRUT at index 9, COUT at 10 and OBS at
    	// 11; with all three flags set there are 14 columns and OBS is at 13.
    	Vector<ZEOTableModelColumn> myCols =new Vector<ZEOTableModelColumn>();
    	// Each column reads its value from the row objects of eod through the given key; a dotted
    	// key such as this one follows a relationship from the row before reading the final
    	// attribute.
    	ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "toMois.moisCode","Mois",50);
    	col.setAlignment(SwingConstants.CENTER);
    	myCols.add(col);


    	col= new ZEOTableModelColumn(eod,"pageNom","NOM",100);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	col= new ZEOTableModelColumn(eod,"pagePrenom","PRENOM",100);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	// useSifac changes only the header text of this column and the two after it; the key read
    	// from each row is the same in both modes.
    	col= new ZEOTableModelColumn(eod,"gesCode",isUseSifac() ? "C.F." :"UB",50);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	col= new ZEOTableModelColumn(eod,"organ.orgCr",isUseSifac() ? "C.C." :"CR",70);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);

    	col= new ZEOTableModelColumn(eod,"organ.orgSouscr",isUseSifac() ? "EOTP" :"SOUS CR",70);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	col= new ZEOTableModelColumn(eod,"lolf.lolfCode","LOLF",50);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	col= new ZEOTableModelColumn(eod,"codeAnalytique.canCode","CANAL",50);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);

    	// The convention column takes its key from the EOPafBdxLiquidatifs constant instead of a
    	// literal string.
    	col= new ZEOTableModelColumn(eod,EOPafBdxLiquidatifs.REFERENCE_CONVENTION_KEY,"CONV",70);
    	col.setAlignment(SwingConstants.LEFT);
    	myCols.add(col);
    	
		// Each optional amount column is added only when its flag is set, with the same decimal
		// display format, BigDecimal column class and right alignment as COUT.
		if (isAfficherColonneBrut()) {
			col = new ZEOTableModelColumn(eod, "blBrut", "BRUT", 60);
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			col.setColumnClass(BigDecimal.class);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
		}
		if (isAfficherColonneNet()) {
			col = new ZEOTableModelColumn(eod, "blNet", "NET", 60);
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			col.setColumnClass(BigDecimal.class);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
		}
		if (isAfficherColonnePatronal()) {
			col = new ZEOTableModelColumn(eod, "blPatronal", "PAT", 60);
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			col.setColumnClass(BigDecimal.class);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
		}

    	// COUT is always present, whatever the flags.
    	col= new ZEOTableModelColumn(eod,"blCout","COUT",60);
    	col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
       	col.setColumnClass(BigDecimal.class);
    	col.setAlignment(SwingConstants.RIGHT);
    	myCols.add(col);

    	col= new ZEOTableModelColumn(eod,"blObservations","OBS",100);
    	col.setAlignment(SwingConstants.LEFT);
    	// Only column given the caller's renderer, so any custom colouring applies to the
    	// observations cell alone.
    	col.setTableCellRenderer(myRenderer);
    	myCols.add(col);

    	// The table is built on the sorter, which wraps the model, which reads the columns from
    	// eod; all three are kept in fields so callers can reach the model and the table.
    	myTableModel=new ZEOTableModel(eod, myCols);
    	myTableSorter= new TableSorter(myTableModel);
    	myEOTable=new ZEOTable(myTableSorter);
    	// The sorter receives the table's own header, which the table creates, so it is passed
    	// only after myEOTable exists.
    	myTableSorter.setTableHeader(myEOTable.getTableHeader());
         myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
    	// Multiple interval selection lets users select several rows, contiguous or not, at once.
    	this.myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);



    	// removeAll runs before the add, so viewTable never holds more than the single scroll pane
    	// wrapping the table.
    	viewTable.setLayout(new BorderLayout());
    	viewTable.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
    	viewTable.removeAll();
    	viewTable.add( new JScrollPane(myEOTable),BorderLayout.CENTER);
    }



	/**
	 * Filter fields are returned as live components; callers read their text when running a
	 * search.
	 */
	public JTextField getTfFiltreAction() {
		return tfFiltreAction;
	}



	/**
	 * Replaces the field only; the component already placed in the layout stays on screen, so
	 * later getter calls return a widget that is not displayed.
	 */
	public void setTfFiltreAction(JTextField tfFiltreAction) {
		this.tfFiltreAction = tfFiltreAction;
	}



	public JTextField getTfFiltreCr() {
		return tfFiltreCr;
	}



	public void setTfFiltreCr(JTextField tfFiltreCr) {
		this.tfFiltreCr = tfFiltreCr;
	}



	public JTextField getTfFiltreSousCr() {
		return tfFiltreSousCr;
	}



	public JTextField getTfFiltreNom() {
		return tfFiltreNom;
	}



	public void setTfFiltreNom(JTextField tfFiltreNom) {
		this.tfFiltreNom = tfFiltreNom;
	}



	public void setTfFiltreSousCr(JTextField tfFiltreSousCr) {
		this.tfFiltreSousCr = tfFiltreSousCr;
	}



	/**
	 * Callers write the displayed row count into this field; it cannot be edited by the user.
	 */
	public JTextField getTfCountRows() {
		return tfCountRows;
	}



	public void setTfCountRows(JTextField tfCountRows) {
		this.tfCountRows = tfCountRows;
	}



	public JTextField getTfFiltreCanal() {
		return tfFiltreCanal;
	}



	public void setTfFiltreCanal(JTextField tfFiltreCanal) {
		this.tfFiltreCanal = tfFiltreCanal;
	}



	public JTextField getTfFiltreConv() {
		return tfFiltreConv;
	}



	public void setTfFiltreConv(JTextField tfFiltreConv) {
		this.tfFiltreConv = tfFiltreConv;
	}



	public ZEOTableModel getMyTableModel() {
		return myTableModel;
	}



	/**
	 * Replaces the stored reference only; the sorter and table created in initGui keep using the
	 * original model.
	 */
	public void setMyTableModel(ZEOTableModel myTableModel) {
		this.myTableModel = myTableModel;
	}



	/**
	 * Net and total fields are filled by other code; this panel never computes amounts itself.
	 */
	public JTextField getTfNet() {
		return tfNet;
	}



	public void setTfNet(JTextField tfNet) {
		this.tfNet = tfNet;
	}



	public JTextField getTfTotal() {
		return tfTotal;
	}



	public void setTfTotal(JTextField tfTotal) {
		this.tfTotal = tfTotal;
	}



	public JButton getBtnRechercher() {
		return btnRechercher;
	}



	public void setBtnRechercher(JButton btnRechercher) {
		this.btnRechercher = btnRechercher;
	}



	/**
	 * Status line under the table; it shows its placeholder text until a caller replaces it.
	 */
	public JLabel getLblInfoPreparation() {
		return lblInfoPreparation;
	}



	public void setLblInfoPreparation(JLabel lblInfoPreparation) {
		this.lblInfoPreparation = lblInfoPreparation;
	}



	/**
	 * As with the other setters, the new button is not added to the layout and receives no icon.
	 */
	public void setButtonPreparer(JButton buttonPreparer) {
		this.buttonPreparer = buttonPreparer;
	}



	/**
	 * Icon buttons have no text and no filled content area; callers attach the export, print and
	 * search actions to the instances returned here.
	 */
	public JButton getButtonExporter() {
		return buttonExporter;
	}



	public void setButtonExporter(JButton buttonExporter) {
		this.buttonExporter = buttonExporter;
	}



	public JButton getButtonImprimer() {
		return buttonImprimer;
	}



	public void setButtonImprimer(JButton buttonImprimer) {
		this.buttonImprimer = buttonImprimer;
	}



	/**
	 * buttonRechercher is the loupe icon button in the bottom row, distinct from the labelled
	 * btnRechercher in the filter row.
	 */
	public JButton getButtonRechercher() {
		return buttonRechercher;
	}



	public void setButtonRechercher(JButton buttonRechercher) {
		this.buttonRechercher = buttonRechercher;
	}



	public JButton getButtonPreparer() {
		return buttonPreparer;
	}



	/**
	 * Table built on the sorter; row indices it reports follow the sorter's view of the model.
	 */
	public ZEOTable getMyEOTable() {
		return myEOTable;
	}



	/**
	 * Replaces the field only; the scroll pane in viewTable keeps showing the table created in
	 * initGui.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}



	/**
	 * CR and sous-CR labels are exposed so callers can change their text; initGui changes only the
	 * column headers for useSifac, not these labels.
	 */
	public JLabel getLblFiltreCr() {
		return lblFiltreCr;
	}



	public void setLblFiltreCr(JLabel lblFiltreCr) {
		this.lblFiltreCr = lblFiltreCr;
	}



	public JLabel getLblFiltreSousCr() {
		return lblFiltreSousCr;
	}



	public void setLblFiltreSousCr(JLabel lblFiltreSousCr) {
		this.lblFiltreSousCr = lblFiltreSousCr;
	}



	public JLabel getLblNom() {
		return lblNom;
	}



	public void setLblNom(JLabel lblNom) {
		this.lblNom = lblNom;
	}



	/**
	 * Returned combo holds "*", "Avec" and "Sans" after construction, with "*" selected; callers
	 * read the selection to filter on observations.
	 */
	public JComboBox getPopupFiltreObservations() {
		return popupFiltreObservations;
	}



	public void setPopupFiltreObservations(JComboBox popupFiltreObservations) {
		this.popupFiltreObservations = popupFiltreObservations;
	}

}
