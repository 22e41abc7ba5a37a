/*
 * Builds a Swing panel for reimputing records onto new budget lines, backed by three EOF display
 * groups. At the top is a filtered, sortable list of reimputations. Below it are a read-only grid
 * of the former budget lines and an editable grid of the new ones, plus Reimputer, print and
 * add/update/delete buttons. The constructor stores the display groups, then initComponents
 * creates and lays out every widget and initGui binds a column set, model, sorter and table to
 * each group. Outside code reaches the widgets and models through the accessors, and apart from
 * btnReimputer and jTextField1 the panel attaches no listeners of its own.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ReimputationBsView extends JPanel {
   
	private static final long serialVersionUID = 5437110486180297751L;

    /**
     * The constructor fills eodReimputation, eodBudget and eodReimputLbud, and each one backs one
     * of the three tables that initGui builds.
     */
    protected EODisplayGroup eodReimputation, eodBudget, eodReimputLbud, eodEngage, eodMandat;

    /**
     * initGui creates the Reimputation, Budget and ReimputLbud tables; the Engage and Mandat
     * tables are only ever set through their setters.
     */
    protected ZEOTable myEOTableReimputation, myEOTableBudget, myEOTableReimputLbud, myEOTableEngage, myEOTableMandat;

    protected ZEOTableModel myTableModelReimputation, myTableModelReimputLbud, myTableModelBudget, myTableModelEngage, myTableModelMandat;

    /**
     * Each table displays its sorter, not its model directly, so once the sorter reorders rows a
     * view row index need not equal the model row index.
     */
    protected TableSorter myTableSorterReimputation, myTableSorterReimputLbud, myTableSorterBudget, myTableSorterEngage, myTableSorterMandat;

    private JButton btnAddLbud;
    private JButton btnDelLbud;
    private JButton btnPrint;
    private JButton btnRechercher;
    private JButton btnReimputer;
    private JButton btnUpdateLbud;
    private JButton buttonAddReimputation;
    private JButton buttonDelReimputation;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JLabel tfDisponible;
    private JTextField tfFiltreEtat;
    private JTextField tfFiltreMois;
    private JTextField tfFiltreNom;
    private JPanel viewTableBudget;
    private JPanel viewTableReimputLbud;
    private JPanel viewTableReimputations;

    /**
     * The display groups must be assigned before initGui runs, because every column it creates is
     * bound to one of them. initComponents must also come first, since initGui sets icons on its
     * buttons and fills its container panels.
     */
    public ReimputationBsView(EODisplayGroup dgReimputation, EODisplayGroup dgBudget, EODisplayGroup dgReimputLbud) {
        eodReimputation = dgReimputation;
        eodBudget = dgBudget;
        eodReimputLbud = dgReimputLbud;

        initComponents();
        initGui();
    }

    /**
     * Creates every widget and arranges it with a GroupLayout; no table exists yet, so the three
     * container panels are left empty for initGui to fill.
     */
    private void initComponents() {

        buttonAddReimputation = new JButton();
        buttonDelReimputation = new JButton();
        viewTableBudget = new JPanel();
        viewTableReimputLbud = new JPanel();
        btnAddLbud = new JButton();
        btnUpdateLbud = new JButton();
        btnDelLbud = new JButton();
        btnReimputer = new JButton();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        btnPrint = new JButton();
        tfFiltreMois = new JTextField();
        tfFiltreNom = new JTextField();
        tfFiltreEtat = new JTextField();
        tfDisponible = new JLabel();
        viewTableReimputations = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btnRechercher = new JButton();

        buttonAddReimputation.setToolTipText("Ajouter une nouvelle r\u00e9imputation");

        buttonDelReimputation.setToolTipText("Supprimer la r\u00e9imputation s\u00e9lectionn\u00e9e");

        // This etched border and BorderLayout are provisional: initGui later swaps the border for
        // a 2-pixel empty one.
        viewTableBudget.setBorder(BorderFactory.createEtchedBorder());
        viewTableBudget.setLayout(new BorderLayout());

        viewTableReimputLbud.setBorder(BorderFactory.createEtchedBorder());
        viewTableReimputLbud.setLayout(new BorderLayout());

        btnAddLbud.setToolTipText("Ajouter une ligne budg\u00e9taire");

        btnUpdateLbud.setToolTipText("Modifier la ligne budg\u00e9taire");

        btnDelLbud.setToolTipText("Supprimer la ligne budg\u00e9taire");

        btnReimputer.setText("R\u00e9imputer");
        // Clicks go to btnReimputerActionPerformed; callers can attach further listeners through
        // getBtnReimputer.
        btnReimputer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnReimputerActionPerformed(evt);
            }
        });

        // The light red background (255, 204, 204) marks the caption of the former line, while
        // jTextField2 uses light green (153, 255, 153) for the new one.
        jTextField1.setBackground(new Color(255, 204, 204));
        jTextField1.setEditable(false);
        jTextField1.setText(" ANCIENNE Ligne Budg\u00e9taire");
        // These two fields act as fixed coloured captions above the old and new budget tables, so
        // they are neither editable nor focusable.
        jTextField1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jTextField1.setFocusable(false);
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jTextField2.setBackground(new Color(153, 255, 153));
        jTextField2.setEditable(false);
        jTextField2.setText(" NOUVELLE Ligne Budg\u00e9taire");
        jTextField2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jTextField2.setFocusable(false);

        btnPrint.setToolTipText("Impression des r\u00e9imputations s\u00e9lectionn\u00e9es");

        // The three filter fields share a 10-point font so they fit the 20-pixel row height set in
        // the vertical group.
        tfFiltreMois.setFont(new Font("Tahoma", Font.PLAIN, 10));
        tfFiltreMois.setHorizontalAlignment(SwingConstants.CENTER);

        tfFiltreNom.setFont(new Font("Tahoma", Font.PLAIN, 10));
        tfFiltreNom.setHorizontalAlignment(SwingConstants.CENTER);

        tfFiltreEtat.setFont(new Font("Tahoma", Font.PLAIN, 10));
        tfFiltreEtat.setHorizontalAlignment(SwingConstants.CENTER);

        // This text stays in place until outside code changes it through getTfDisponible.
        tfDisponible.setText("jLabel1");

        viewTableReimputations.setBorder(BorderFactory.createEtchedBorder());
        viewTableReimputations.setLayout(new BorderLayout());

        // The three captions are right-aligned so each one sits against the filter field that
        // follows it in the row.
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Mois ?");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Nom ?");

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Etat ?");

        btnRechercher.setText("Rechercher");

        // The layout keeps references to the components as they exist now, so a later setter call
        // that replaces a field does not put the new component on screen.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Every row sits in one leading parallel group between container gaps, and the rows marked
        // TRAILING share a right edge. The 760-wide captions and budget grid span the full width,
        // while the reimputation and new-line tables (731 wide) leave room for a 23-pixel button
        // column beside them. The gap of at least 428 between tfDisponible and btnReimputer is the
        // only part of that row that grows, which pushes the button to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(viewTableReimputLbud, GroupLayout.DEFAULT_SIZE, 731, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(btnAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .add(btnUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .add(btnDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(tfDisponible, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 428, Short.MAX_VALUE)
                        .add(btnReimputer, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jTextField2, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, jTextField1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .add(viewTableBudget, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(viewTableReimputations, GroupLayout.DEFAULT_SIZE, 731, Short.MAX_VALUE)
                            .add(layout.createSequentialGroup()
                                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfFiltreMois, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel2, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfFiltreEtat, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .add(18, 18, 18)
                                .add(btnRechercher, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(buttonAddReimputation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .add(buttonDelReimputation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .add(btnPrint, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // From top to bottom the panel stacks the filter row, the reimputation table with its
        // buttons, the old caption and grid, and the new caption and grid with their buttons. The
        // Reimputer row comes last. Only the three tables grow vertically (minimums of 130, 80 and
        // 90).
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(tfFiltreMois, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2)
                    .add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3)
                    .add(tfFiltreEtat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnRechercher))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(viewTableReimputations, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(buttonAddReimputation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonDelReimputation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(btnPrint, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(viewTableBudget, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(btnAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(2, 2, 2)
                        .add(viewTableReimputLbud, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(btnReimputer))
                    .add(layout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(tfDisponible)))
                .addContainerGap())
        );
    }

    private void btnReimputerActionPerformed(ActionEvent evt) {
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {

    }
   
	/**
	 * Sets the button icons and then builds the three tables in the same order each time: a column
	 * list, a ZEOTableModel over the display group, a TableSorter over the model, and a ZEOTable
	 * over the sorter. Each finished table is placed in a JScrollPane inside its container panel.
	 */
	private void initGui() {

        buttonAddReimputation.setIcon(KakiIcones.ICON_ADD);
        buttonDelReimputation.setIcon(KakiIcones.ICON_DELETE);

        btnAddLbud.setIcon(KakiIcones.ICON_ADD);
        btnPrint.setIcon(KakiIcones.ICON_PRINTER_16);
        btnUpdateLbud.setIcon(KakiIcones.ICON_UPDATE);
        btnDelLbud.setIcon(KakiIcones.ICON_DELETE);
        
        btnReimputer.setIcon(KakiIcones.ICON_PARAMS_16);
        
        btnRechercher.setIcon(KakiIcones.ICON_LOUPE_16);
        
		ZEOTableModelColumn col;
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		
		// Each column reads an EOF key path from every object in the group;
		// agent.toMois.moisLibelle, for instance, follows agent, then toMois, then reads
		// moisLibelle.
		col = new ZEOTableModelColumn(eodReimputation, "agent.toMois.moisLibelle", "Mois", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodReimputation, "agent.pageNom", "Nom", 150);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputation, "agent.pagePrenom", "Prénom", 150);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		// Numeric columns such as the quotity and the cost are right-aligned, text columns
		// left-aligned, and state and date centred.
		col = new ZEOTableModelColumn(eodReimputation, "preQuotite", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputation, "agent.historiques.payeCout", "Coût BS", 75);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputation, "preEtat", "ETAT", 75);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);   
		
		// Declaring the column class as Date, together with the display format, lets the date
		// render as a date with hour and minute rather than as a raw object string.
		col = new ZEOTableModelColumn(eodReimputation, "dModification", "Modif", 90);
		col.setAlignment(SwingConstants.CENTER);
		col.setFormatDisplay(CocktailFormats.FORMAT_DATE_DDMMYYYY_HHMM);
		col.setColumnClass(Date.class);		
		myCols.add(col);   
		
		// The sorter must wrap the model before the table exists, and the header only exists once
		// the table has been built, so setTableHeader has to come last among these four steps.
		myTableModelReimputation =  new ZEOTableModel(eodReimputation, myCols);
		myTableSorterReimputation = new TableSorter(myTableModelReimputation);
		myEOTableReimputation = new ZEOTable(myTableSorterReimputation);
		myTableSorterReimputation.setTableHeader(myEOTableReimputation.getTableHeader());
		myEOTableReimputation.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTableReimputation.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Multiple-interval selection allows any set of rows, which the print button works on, as
		// its tooltip says.
		myEOTableReimputation.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Resetting the layout, swapping the border and calling removeAll before the add leaves
		// the scroll pane as the panel's only child, even if this code were run again.
		viewTableReimputations.setLayout(new BorderLayout());
		viewTableReimputations.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableReimputations.removeAll();
		viewTableReimputations.add(new JScrollPane(myEOTableReimputation), BorderLayout.CENTER);
		
		
		// A new Vector is needed here because the previous one was handed to
		// myTableModelReimputation; adding to it would change the reimputation column set.
		myCols = new Vector<ZEOTableModelColumn>();
		
		// The former-line grid uses the same six organisational and analytical columns as the
		// new-line grid and differs only in its quotity key (paglQuotite against prlQuotite), so
		// the two grids line up column for column.
		col = new ZEOTableModelColumn(eodBudget, "organ.orgUb", "UB", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodBudget, "organ.orgCr", "CR", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodBudget, "organ.orgSouscr", "SOUS CR", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodBudget, "lolf.lolfCode", "Action", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodBudget, "codeAnalytique.canCode", "Canal", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   
		
		col = new ZEOTableModelColumn(eodBudget, "referenceConvention", "Conv", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   
				
		col = new ZEOTableModelColumn(eodBudget, "paglQuotite", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);   
		
		myTableModelBudget =  new ZEOTableModel(eodBudget, myCols);
		myTableSorterBudget = new TableSorter(myTableModelBudget);
		myEOTableBudget = new ZEOTable(myTableSorterBudget);
		myTableSorterBudget.setTableHeader(myEOTableBudget.getTableHeader());
		myEOTableBudget.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		// The grey foreground, with the disabled state set below, makes this grid look inactive;
		// unlike the other two tables it gets no custom selection colour.
		myEOTableBudget.setForeground(new Color(120, 120, 120));
		myEOTableBudget.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTableBudget.setLayout(new BorderLayout());
		viewTableBudget.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableBudget.removeAll();
		viewTableBudget.add(new JScrollPane(myEOTableBudget), BorderLayout.CENTER);
		
		// Former budget lines are read-only
		myEOTableBudget.setEnabled(false);
		
		// The third column set mirrors the budget one, but it is bound to eodReimputLbud.
		myCols = new Vector<ZEOTableModelColumn>();
		
		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgUb", "UB", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgCr", "CR", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgSouscr", "SOUS CR", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputLbud, "lolf.lolfCode", "Action", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   

		col = new ZEOTableModelColumn(eodReimputLbud, "codeAnalytique.canCode", "Canal", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   
		
		col = new ZEOTableModelColumn(eodReimputLbud, "referenceConvention", "Conv", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);   
				
		col = new ZEOTableModelColumn(eodReimputLbud, "prlQuotite", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);   
		
		myTableModelReimputLbud =  new ZEOTableModel(eodReimputLbud, myCols);
		myTableSorterReimputLbud = new TableSorter(myTableModelReimputLbud);
		myEOTableReimputLbud = new ZEOTable(myTableSorterReimputLbud);
		myTableSorterReimputLbud.setTableHeader(myEOTableReimputLbud.getTableHeader());
		myEOTableReimputLbud.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTableReimputLbud.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Single-interval selection allows one contiguous run of rows, so rows cannot be picked
		// here one by one with gaps between them as in the reimputation table.
		myEOTableReimputLbud.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		viewTableReimputLbud.setLayout(new BorderLayout());
		viewTableReimputLbud.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableReimputLbud.removeAll();
		viewTableReimputLbud.add(new JScrollPane(myEOTableReimputLbud), BorderLayout.CENTER);
		
		
	}

	/**
	 * The accessors below hand out the widgets and models built in this panel; each setter
	 * replaces only the field, and the component already placed in the layout stays where it is.
	 */
	public ZEOTable getMyEOTableReimputation() {
		return myEOTableReimputation;
	}

	public void setMyEOTableReimputation(ZEOTable myEOTableReimputation) {
		this.myEOTableReimputation = myEOTableReimputation;
	}

	public ZEOTable getMyEOTableBudget() {
		return myEOTableBudget;
	}

	/**
	 * The label sits under the new-lines grid, beside the Reimputer button.
	 */
	public JLabel getTfDisponible() {
		return tfDisponible;
	}

	public void setTfDisponible(JLabel tfDisponible) {
		this.tfDisponible = tfDisponible;
	}

	public void setMyEOTableBudget(ZEOTable myEOTableBudget) {
		this.myEOTableBudget = myEOTableBudget;
	}

	public ZEOTable getMyEOTableReimputLbud() {
		return myEOTableReimputLbud;
	}

	public void setMyEOTableReimputLbud(ZEOTable myEOTableReimputLbud) {
		this.myEOTableReimputLbud = myEOTableReimputLbud;
	}

	/**
	 * initGui never builds this table, so the getter returns null until setMyEOTableEngage has
	 * been called.
	 */
	public ZEOTable getMyEOTableEngage() {
		return myEOTableEngage;
	}

	public void setMyEOTableEngage(ZEOTable myEOTableEngage) {
		this.myEOTableEngage = myEOTableEngage;
	}

	/**
	 * This table follows the same rule as the Engage one: it is null until its setter is called.
	 */
	public ZEOTable getMyEOTableMandat() {
		return myEOTableMandat;
	}

	public void setMyEOTableMandat(ZEOTable myEOTableMandat) {
		this.myEOTableMandat = myEOTableMandat;
	}

	/**
	 * This button and the update and delete buttons have no listeners from this panel, so their
	 * actions depend entirely on what outside code attaches.
	 */
	public JButton getBtnAddLbud() {
		return btnAddLbud;
	}

	public void setBtnAddLbud(JButton btnAddLbud) {
		this.btnAddLbud = btnAddLbud;
	}

	public JButton getBtnDelLbud() {
		return btnDelLbud;
	}

	public void setBtnDelLbud(JButton btnDelLbud) {
		this.btnDelLbud = btnDelLbud;
	}

	/**
	 * The three filter fields are only read by outside code; nothing in this panel applies their
	 * text to a display group.
	 */
	public JTextField getTfFiltreEtat() {
		return tfFiltreEtat;
	}

	public void setTfFiltreEtat(JTextField tfFiltreEtat) {
		this.tfFiltreEtat = tfFiltreEtat;
	}

	public JTextField getTfFiltreMois() {
		return tfFiltreMois;
	}

	public void setTfFiltreMois(JTextField tfFiltreMois) {
		this.tfFiltreMois = tfFiltreMois;
	}

	public JTextField getTfFiltreNom() {
		return tfFiltreNom;
	}

	public void setTfFiltreNom(JTextField tfFiltreNom) {
		this.tfFiltreNom = tfFiltreNom;
	}

	/**
	 * btnReimputer already carries the panel's own listener, so any listener added through this
	 * getter runs alongside it.
	 */
	public JButton getBtnReimputer() {
		return btnReimputer;
	}

	public void setBtnReimputer(JButton btnReimputer) {
		this.btnReimputer = btnReimputer;
	}

	public JButton getBtnUpdateLbud() {
		return btnUpdateLbud;
	}

	public void setBtnUpdateLbud(JButton btnUpdateLbud) {
		this.btnUpdateLbud = btnUpdateLbud;
	}

	public JButton getButtonAddReimputation() {
		return buttonAddReimputation;
	}

	/**
	 * The model is exposed but its sorter is not, so a caller working from view rows has to take
	 * account of sorting itself.
	 */
	public ZEOTableModel getMyTableModelReimputation() {
		return myTableModelReimputation;
	}

	/**
	 * Only the field changes here; myTableSorterReimputation and the visible table keep wrapping
	 * the model built in initGui.
	 */
	public void setMyTableModelReimputation(
			ZEOTableModel myTableModelReimputation) {
		this.myTableModelReimputation = myTableModelReimputation;
	}

	public ZEOTableModel getMyTableModelReimputLbud() {
		return myTableModelReimputLbud;
	}

	public void setMyTableModelReimputLbud(
			ZEOTableModel myTableModelReimputLbud) {
		this.myTableModelReimputLbud = myTableModelReimputLbud;
	}

	public ZEOTableModel getMyTableModelBudget() {
		return myTableModelBudget;
	}

	public void setMyTableModelBudget(ZEOTableModel myTableModelBudget) {
		this.myTableModelBudget = myTableModelBudget;
	}

	public JButton getBtnPrint() {
		return btnPrint;
	}

	public void setBtnPrint(JButton btnPrint) {
		this.btnPrint = btnPrint;
	}

	public void setButtonAddReimputation(JButton buttonAddReimputation) {
		this.buttonAddReimputation = buttonAddReimputation;
	}

	public JButton getButtonDelReimputation() {
		return buttonDelReimputation;
	}

	public void setButtonDelReimputation(JButton buttonDelReimputation) {
		this.buttonDelReimputation = buttonDelReimputation;
	}

	/**
	 * Rechercher has no listener from this panel; a search runs only if outside code wires one
	 * through this getter.
	 */
	public JButton getBtnRechercher() {
		return btnRechercher;
	}

	public void setBtnRechercher(JButton btnRechercher) {
		this.btnRechercher = btnRechercher;
	}
}
