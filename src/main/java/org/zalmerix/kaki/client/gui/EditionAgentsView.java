/*
 * Builds a Swing panel with three stacked areas: a set of search filters, a results table driven
 * by the display group `eod`, and a footer with refresh, print and export buttons, a row count and
 * a read-only total. The constructor stores the two display groups and the renderer, then calls
 * `initComponents`, which creates and positions every widget with a GroupLayout. It then calls
 * `initGui`, which adds icons and builds the column, model, sorter and table chain inside
 * `viewTable`. The panel itself runs no search, refresh or export logic. Other code reaches its
 * buttons, fields, combo boxes, table and model through the getters and setters that follow.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * A JPanel that uses a single GroupLayout on itself for every child except the results table,
 * which sits in the nested `viewTable` panel.
 */
public class EditionAgentsView extends JPanel {

	/**
	 * JPanel is Serializable, so a fixed id keeps the serialized form's identity stable when
	 * fields change.
	 */
	private static final long serialVersionUID = 4965796877211069088L;
	ZEOTableCellRenderer myRenderer;
    /**
     * `eod` is the source for every column and for the table model built in `initGui`, so it must
     * be set before that method runs.
     */
    protected EODisplayGroup eod, eodElements;
    /**
     * `myEOTable` is created in `initGui` over the sorter and is the table that appears inside
     * `viewTable`.
     */
    protected ZEOTable myEOTableElements,myEOTable;
    /**
     * `myTableModel` wraps `eod` and the column list, and `myTableSorter` wraps that model. The
     * table sees rows through the sorter, not through the model directly.
     */
    protected ZEOTableModel myTableModel, myTableModelElements;
    protected TableSorter myTableSorter, myTableSorterElements;
    private JButton btnDelGrade;
    private JButton btnGetGrade;
    protected JButton buttonDelCompte;
    protected JButton buttonDelElement;
    private JButton buttonExporter;
    protected JButton buttonGetCompte;
    protected JButton buttonGetElement;
    private JButton buttonImprimer;
    protected JButton buttonUpdate;
    protected JComboBox enseignants;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JTextField jTextField2;
    private JTextField jTextField3;
    protected JTextField tfCodeElement;
    protected JTextField tfCodeImput;
    private JTextField tfCountRows;
    private JTextField tfGrade;
    protected JTextField tfLibelleElement;
    protected JTextField tfLibelleImput;
    private JTextField tfNom;
    private JTextField tfPrenom;
    private JTextField tfTotal;
    protected JComboBox titulaires;
    /**
     * `viewTable` holds the scroll pane around `myEOTable`. In the outer layout it is the one area
     * that takes extra height and width.
     */
    protected JPanel viewTable;
    
    /**
     * Returns the table created in `initGui`, so it is non-null once the constructor has finished.
     */
    public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	/**
	 * Only the field changes. `viewTable` keeps showing the table that `initGui` put in its scroll
	 * pane.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}
    
    
	/**
	 * Returns the same button as `getButtonUpdate`: the one labelled "Actualiser" with the params
	 * icon.
	 */
	public JButton getButtonPreparer() {
		return buttonUpdate;
	}

	/**
	 * The three arguments are stored before any widget is built, because `initGui` reads `eod`
	 * when it creates the columns and the model.
	 */
	public EditionAgentsView(EODisplayGroup displayGroup, EODisplayGroup displayGroupElements, ZEOTableCellRenderer renderer) {      
        eod = displayGroup;
        eodElements = displayGroupElements;
        myRenderer = renderer;
        
        // The order matters: `initComponents` creates the buttons and `viewTable`, and `initGui`
        // then sets their icons and fills `viewTable`. Calling `initGui` first would dereference
        // null fields.
        initComponents();
        initGui();
    }

    
    /**
     * Runs in three phases: it creates every widget, then sets texts, alignment and listeners,
     * then installs the GroupLayout that places them all. All fields must exist before the layout
     * groups reference them.
     */
    private void initComponents() {
        tfTotal = new JTextField();
        jLabel2 = new JLabel();
        viewTable = new JPanel();
        buttonUpdate = new JButton();
        buttonExporter = new JButton();
        buttonImprimer = new JButton();
        jLabel3 = new JLabel();
        tfCountRows = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        tfNom = new JTextField();
        tfPrenom = new JTextField();
        jLabel6 = new JLabel();
        jLabel14 = new JLabel();
        titulaires = new JComboBox<Object>();
        enseignants = new JComboBox<Object>();
        tfGrade = new JTextField();
        jLabel7 = new JLabel();
        btnGetGrade = new JButton();
        btnDelGrade = new JButton();
        jLabel11 = new JLabel();
        buttonDelCompte = new JButton();
        buttonDelElement = new JButton();
        buttonGetElement = new JButton();
        buttonGetCompte = new JButton();
        tfLibelleElement = new JTextField();
        tfLibelleImput = new JTextField();
        tfCodeElement = new JTextField();
        jLabel12 = new JLabel();
        tfCodeImput = new JTextField();

        // The panel itself does not take keyboard focus. Its child fields stay focusable, so
        // tabbing moves through the text fields and buttons.
        setAutoscrolls(true);
        setFocusable(false);

        // The total is display-only and right-aligned so that figures written through `getTfTotal`
        // line up like numbers.
        tfTotal.setEditable(false);
        tfTotal.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Total");

        // With BorderLayout, the scroll pane added in the CENTER position by `initGui` fills the
        // whole `viewTable` area.
        viewTable.setLayout(new BorderLayout());

        buttonUpdate.setText("Actualiser");
        buttonUpdate.setToolTipText("Actualiser la liste des éléments");

        // With the content area not filled, the export and print buttons show only the icons set
        // in `initGui`, without a painted button background.
        buttonExporter.setContentAreaFilled(false);
        buttonImprimer.setContentAreaFilled(false);

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Lignes :");

        tfCountRows.setEditable(false);
        // With no border and no focus, the row count looks like plain text and tabbing skips it.
        tfCountRows.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        // Blue bold text on a borderless, unfocusable field keeps the row count readable as a
        // figure beside the "Lignes :" label.
        tfCountRows.setForeground(new Color(51, 51, 255));
        tfCountRows.setHorizontalAlignment(SwingConstants.RIGHT);
        tfCountRows.setBorder(null);
        tfCountRows.setFocusable(false);

        // `jTextField2` and `jTextField3` serve as non-editable, tinted heading bars. They span
        // the full width above the filters and above the results.
        jTextField2.setBackground(new Color(204, 204, 255));
        jTextField2.setEditable(false);
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField2.setText("Filtres de recherche");

        jTextField3.setBackground(new Color(204, 204, 255));
        jTextField3.setEditable(false);
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.setText("Résultats");

        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Nom :");

        tfNom.setHorizontalAlignment(SwingConstants.LEFT);
        // A JTextField fires its ActionListener when Enter is pressed. Each listener here forwards
        // to a private method of this class.
        tfNom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfNomActionPerformed(evt);
            }
        });

        tfPrenom.setHorizontalAlignment(SwingConstants.LEFT);

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Prénom :");

        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Population :");

        titulaires.setModel(new DefaultComboBoxModel<Object>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        titulaires.setToolTipText("Budget");
        // A JComboBox fires ActionListeners when its selection changes, so a change of population
        // choice reaches `titulairesActionPerformed`.
        titulaires.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                titulairesActionPerformed(evt);
            }
        });

        enseignants.setModel(new DefaultComboBoxModel<Object>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        enseignants.setToolTipText("Budget");
        enseignants.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                enseignantsActionPerformed(evt);
            }
        });

        tfGrade.setHorizontalAlignment(SwingConstants.LEFT);
        tfGrade.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfGradeActionPerformed(evt);
            }
        });

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("Grade :");

        btnGetGrade.setToolTipText("Sélection d'un grade");

        btnDelGrade.setToolTipText("Sélection d'un grade");

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Element TG :");

        // The two label fields are read-only while the two code fields next to them are editable.
        // Text can therefore be typed only into the code fields; the label fields change only
        // through code via their getters.
        tfLibelleElement.setEditable(false);
        tfLibelleElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleElementActionPerformed(evt);
            }
        });

        tfLibelleImput.setEditable(false);
        tfLibelleImput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleImputActionPerformed(evt);
            }
        });

        tfCodeElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodeElementActionPerformed(evt);
            }
        });

        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("Compte 6 :");

        tfCodeImput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodeImputActionPerformed(evt);
            }
        });

        // GroupLayout here comes from the org.jdesktop.layout library, not javax.swing. It is
        // bound to this panel and installed before both axis groups are set, because every
        // component added to a group must belong to that container.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, each visual row is one branch of a top-level parallel group. In the first
        // filter row, `tfNom` starts after a fixed 90 px gap while the 86 px `jLabel5` sits in
        // parallel from the left edge, so the label fills that gap. The population row ends with a
        // fixed 461 px gap so the two combo boxes stay at the left. In the footer, the gap after
        // the row count starts at 125 px and grows without limit, so extra width pushes the print,
        // export and total items to the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTextField2, GroupLayout.DEFAULT_SIZE, 852, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(90, 90, 90)
                                .add(tfNom, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                            .add(jLabel5, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfPrenom, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel7, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfGrade, GroupLayout.PREFERRED_SIZE, 271, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnGetGrade, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnDelGrade, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED, 27, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(layout.createSequentialGroup()
                        .add(jLabel11, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfCodeElement, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfCodeImput, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(tfLibelleElement, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                    .add(tfLibelleImput, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(buttonGetCompte, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonDelCompte, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel14, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(titulaires, 0, 98, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(enseignants, 0, 183, Short.MAX_VALUE)
                .add(461, 461, 461))
            .add(jTextField3, GroupLayout.DEFAULT_SIZE, 852, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(16, 16, 16)
                .add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tfCountRows, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 125, Short.MAX_VALUE)
                .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .add(172, 172, 172)
                .add(jLabel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tfTotal, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(viewTable, GroupLayout.DEFAULT_SIZE, 826, Short.MAX_VALUE)
                .add(16, 16, 16))
        );
        // Vertically, the sequence runs: filter heading, the name/grade/population block beside
        // the element/account block, a fixed 20 px gap, the results heading, `viewTable`, and the
        // footer. `viewTable` has a preferred height of 271 and no maximum, so any extra window
        // height goes to the table. Footer items share a baseline so their labels and texts align.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel5)
                            .add(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(tfPrenom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel6))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(tfGrade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel7))
                            .add(btnGetGrade, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .add(btnDelGrade, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel14)
                            .add(titulaires, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(enseignants, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jLabel11)
                                    .add(tfLibelleElement)
                                    .add(tfCodeElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(2, 2, 2))
                            .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(layout.createSequentialGroup()
                                .add(2, 2, 2)
                                .add(tfLibelleImput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(tfCodeImput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel12)
                                .add(buttonGetCompte, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                .add(buttonDelCompte, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                        .add(39, 39, 39)))
                .add(20, 20, 20)
                .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(viewTable, GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .add(buttonUpdate)
                    .add(jLabel2)
                    .add(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3)
                    .add(tfCountRows, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }
    
    private void tfNomActionPerformed(ActionEvent evt) {
    }
    
    private void titulairesActionPerformed(ActionEvent evt) {
    }

    private void enseignantsActionPerformed(ActionEvent evt) {
    }

    private void tfGradeActionPerformed(ActionEvent evt) {
    }

    private void tfLibelleElementActionPerformed(ActionEvent evt) {
    }

    private void tfLibelleImputActionPerformed(ActionEvent evt) {
    }

    private void tfCodeElementActionPerformed(ActionEvent evt) {
    }

    private void tfCodeImputActionPerformed(ActionEvent evt) {
    }
    
    /**
     * Sets button icons, then builds five columns bound to `eod`. It chains model, sorter and
     * table, and finally puts the table in a scroll pane inside `viewTable`.
     */
    private void initGui() {        
        // The select and delete icons are applied in pairs to the element, account and grade
        // buttons, which have no text. Each button's icon is therefore its only visible label.
        buttonGetCompte.setIcon(KakiIcones.ICON_SELECT_16);
        buttonGetElement.setIcon(KakiIcones.ICON_SELECT_16);
        buttonDelCompte.setIcon(KakiIcones.ICON_DELETE);
        buttonDelElement.setIcon(KakiIcones.ICON_DELETE);
        btnDelGrade.setIcon(KakiIcones.ICON_DELETE);
        btnGetGrade.setIcon(KakiIcones.ICON_SELECT_16);
        
        buttonUpdate.setIcon(KakiIcones.ICON_PARAMS_16);
        buttonImprimer.setIcon(KakiIcones.ICON_PRINTER_22);
        buttonExporter.setIcon(KakiIcones.ICON_EXCEL_22);
        
        
        // The columns are collected in a Vector because the ZEOTableModel constructor below takes
        // them in that form. They are added in this order: MOIS, NOM, PRENOM, GRADE, COUT.
        Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
        
        ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "MOIS_LIBELLE", "MOIS", 40);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "NOM_USUEL", "NOM", 100);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        
        col = new ZEOTableModelColumn(eod, "PRENOM", "PRENOM", 80);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        
        
        col = new ZEOTableModelColumn(eod, "LIB_GRADE", "GRADE", 110);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        // The cost column is right-aligned and typed as BigDecimal, unlike the four left-aligned
        // text columns. Its values are therefore handled as numbers rather than strings.
        col = new ZEOTableModelColumn(eod, "PAYE_COUT", "COUT", 60);
        col.setAlignment(SwingConstants.RIGHT);
        col.setColumnClass(BigDecimal.class);
        myCols.add(col);       
        
        // Each layer wraps the one before it: `eod` feeds the model, the model feeds the sorter,
        // and the table displays the sorter.
        myTableModel = new ZEOTableModel(eod, myCols);
        myTableSorter = new TableSorter(myTableModel);
        myEOTable = new ZEOTable(myTableSorter);
        // The sorter is handed the header of the table built on it, so this step can only come
        // after `myEOTable` exists.
        myTableSorter.setTableHeader(myEOTable.getTableHeader());
        myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);      
        // Multiple-interval selection lets several rows, including non-adjacent ones, be selected
        // at once.
        myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                
        // `viewTable` already received a BorderLayout in `initComponents`. Setting it here again
        // keeps CENTER placement valid for the scroll pane added below.
        viewTable.setLayout(new BorderLayout());
        viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // Clearing `viewTable` first means its center holds exactly the one scroll pane with
        // `myEOTable`, even if something was added there before.
        viewTable.removeAll();
        viewTable.add( new JScrollPane(myEOTable) , BorderLayout.CENTER);
        
    }




	public JButton getButtonDelCompte() {
		return buttonDelCompte;
	}

	/**
	 * Like every setter below, this one only reassigns the field. The button already placed by the
	 * GroupLayout stays on screen with its icon and listeners.
	 */
	public void setButtonDelCompte(JButton buttonDelCompte) {
		this.buttonDelCompte = buttonDelCompte;
	}

	public JButton getButtonDelElement() {
		return buttonDelElement;
	}

	public void setButtonDelElement(JButton buttonDelElement) {
		this.buttonDelElement = buttonDelElement;
	}

	public JButton getButtonGetCompte() {
		return buttonGetCompte;
	}

	public void setButtonGetCompte(JButton buttonGetCompte) {
		this.buttonGetCompte = buttonGetCompte;
	}

	public JButton getButtonGetElement() {
		return buttonGetElement;
	}

	public void setButtonGetElement(JButton buttonGetElement) {
		this.buttonGetElement = buttonGetElement;
	}


	/**
	 * Returns the editable element code field; its read-only label counterpart is
	 * `getTfLibelleElement`.
	 */
	public JTextField getTfCodeElement() {
		return tfCodeElement;
	}

	public void setTfCodeElement(JTextField tfCodeElement) {
		this.tfCodeElement = tfCodeElement;
	}

	/**
	 * Returns the editable account code field shown beside "Compte 6 :"; its read-only label
	 * counterpart is `getTfLibelleImput`.
	 */
	public JTextField getTfCodeImput() {
		return tfCodeImput;
	}

	public void setTfCodeImput(JTextField tfCodeImput) {
		this.tfCodeImput = tfCodeImput;
	}

	/**
	 * Returns the editable grade field, which sits between the "Grade :" label and the grade
	 * select and delete buttons.
	 */
	public JTextField getTfGrade() {
		return tfGrade;
	}

	public void setTfGrade(JTextField tfGrade) {
		this.tfGrade = tfGrade;
	}

	/**
	 * The returned field is not editable by the user, so its text changes only through code that
	 * calls this getter.
	 */
	public JTextField getTfLibelleElement() {
		return tfLibelleElement;
	}

	public void setTfLibelleElement(JTextField tfLibelleElement) {
		this.tfLibelleElement = tfLibelleElement;
	}

	public JTextField getTfLibelleImput() {
		return tfLibelleImput;
	}

	public void setTfLibelleImput(JTextField tfLibelleImput) {
		this.tfLibelleImput = tfLibelleImput;
	}


	/**
	 * Returns the model that maps `eod` onto the five columns. The sorter and table still
	 * reference the model built in `initGui`, whatever `setMyTableModel` later assigns.
	 */
	public ZEOTableModel getMyTableModel() {
		return myTableModel;
	}

	public void setMyTableModel(ZEOTableModel myTableModel) {
		this.myTableModel = myTableModel;
	}

	public JButton getBtnGetGrade() {
		return btnGetGrade;
	}

	public void setBtnGetGrade(JButton btnGetGrade) {
		this.btnGetGrade = btnGetGrade;
	}

	public JButton getBtnDelGrade() {
		return btnDelGrade;
	}

	public void setBtnDelGrade(JButton btnDelGrade) {
		this.btnDelGrade = btnDelGrade;
	}

	/**
	 * Returns the icon-only export button in the footer, which shows the Excel icon set in
	 * `initGui`.
	 */
	public JButton getButtonExporter() {
		return buttonExporter;
	}

	public void setButtonExporter(JButton buttonExporter) {
		this.buttonExporter = buttonExporter;
	}

	/**
	 * Returns the icon-only print button in the footer, which shows the printer icon set in
	 * `initGui`.
	 */
	public JButton getButtonImprimer() {
		return buttonImprimer;
	}

	public void setButtonImprimer(JButton buttonImprimer) {
		this.buttonImprimer = buttonImprimer;
	}

	/**
	 * Returns the same button as `getButtonPreparer`, so either getter can be used to reach the
	 * refresh action.
	 */
	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	public void setButtonUpdate(JButton buttonUpdate) {
		this.buttonUpdate = buttonUpdate;
	}

	/**
	 * Returns the second population combo box, placed to the right of `titulaires` on the same
	 * row.
	 */
	public JComboBox getEnseignants() {
		return enseignants;
	}

	public void setEnseignants(JComboBox enseignants) {
		this.enseignants = enseignants;
	}

	/**
	 * Returns the read-only, borderless row count field beside "Lignes :". Its text is set only
	 * through this accessor.
	 */
	public JTextField getTfCountRows() {
		return tfCountRows;
	}

	public void setTfCountRows(JTextField tfCountRows) {
		this.tfCountRows = tfCountRows;
	}

	/**
	 * Returns the name filter field; pressing Enter in it reaches `tfNomActionPerformed`.
	 */
	public JTextField getTfNom() {
		return tfNom;
	}

	public void setTfNom(JTextField tfNom) {
		this.tfNom = tfNom;
	}

	/**
	 * Returns the first-name filter field, which has no ActionListener of its own.
	 */
	public JTextField getTfPrenom() {
		return tfPrenom;
	}

	public void setTfPrenom(JTextField tfPrenom) {
		this.tfPrenom = tfPrenom;
	}

	/**
	 * Returns the read-only total field at the right end of the footer.
	 */
	public JTextField getTfTotal() {
		return tfTotal;
	}

	public void setTfTotal(JTextField tfTotal) {
		this.tfTotal = tfTotal;
	}

	/**
	 * Returns the first population combo box beside "Population :"; its selection changes reach
	 * `titulairesActionPerformed`.
	 */
	public JComboBox getTitulaires() {
		return titulaires;
	}

	public void setTitulaires(JComboBox titulaires) {
		this.titulaires = titulaires;
	}
    
    

}
