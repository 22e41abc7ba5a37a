/*
 * Builds a dialog that shows two sortable tables side by side in one window, each bound to its own
 * EODisplayGroup. The upper table lists rows of eod through twelve fixed keys (CODE, LIBELLE, TYPE
 * and so on), allows several rows to be selected, and lets the OUVRIER and INFOS columns be edited
 * as decimals. The lower table shows budget-line objects from eodLbud through dotted key paths,
 * one row selectable at a time. The constructor stores its four arguments, then initComponents
 * creates every widget and lays it out, then initGui adds icons and puts the two ZEOTables into
 * their host panels. The public getters hand out the buttons, text fields and tables so that other
 * code can read them and attach behaviour.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * 
 * Fenêtre pour l'affichage d'un BS
 * 
 */

public class AffichageBSView extends javax.swing.JDialog {
	private static final long serialVersionUID = -6138851415438251978L;

	/**
	 * eod feeds every column of the upper table and eodLbud every column of the lower one; both
	 * are only read inside initGui, so they must be set before it runs.
	 */
	protected EODisplayGroup eod,eodLbud;

	/**
	 * Each table is built as a chain: a ZEOTableModel over the display group, then a TableSorter
	 * over that model, then a ZEOTable over the sorter. The fields come in pairs, the plain name
	 * for the upper table and the Lbud name for the lower one.
	 */
	protected ZEOTable myEOTable,myEOTableLbud;
	protected ZEOTableModel myTableModel,myTableModelLbud;
	protected TableSorter myTableSorter,myTableSorterLbud;
	
	/**
	 * One editor instance is shared by the OUVRIER and INFOS columns. As a field initializer it
	 * runs before the constructor body, so it already exists when initGui attaches it.
	 */
	private CellEditor myCellEditor = new CellEditor(new JTextField());
	
	/**
	 * Attached only to the OUVRIER column in initGui; no other column receives a modifier.
	 */
	ZEOTableModelColumn.Modifier salarialModifier;
	/**
	 * Applied to eight of the twelve upper columns (BUDGET through COMPTE4). CODE, LIBELLE, TYPE
	 * and CONEX keep the column's default rendering.
	 */
	ZEOTableCellRenderer myRenderer;
	
    protected JButton btnAssocierCharges;

	protected JButton buttonCharges;
    private javax.swing.JButton buttonClose;
    protected javax.swing.JButton buttonDelClasse6;
    protected javax.swing.JButton buttonDelElement;
    protected javax.swing.JButton buttonDelLbud;
    protected javax.swing.JButton buttonGetClasse6;
    protected javax.swing.JButton buttonGetLbud;
    protected javax.swing.JButton buttonUpdateLbud;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    protected javax.swing.JTextField tfImputation;
    private javax.swing.JTextField tfTitre;
    protected javax.swing.JPanel viewTable;
    private javax.swing.JPanel viewTableLbud;

    /** Creates new form AffichageBSView */
    public AffichageBSView(EODisplayGroup myEod, EODisplayGroup myEodLbud, ZEOTableCellRenderer renderer, ZEOTableModelColumn.Modifier modifier) {
        // The no-argument JDialog constructor gives a modeless dialog with no title and no owner
        // frame.
        super();
        eod = myEod;
        eodLbud = myEodLbud;
        salarialModifier = modifier;
        myRenderer = renderer;
        // The order matters: initGui sets icons on the buttons and fills the panels created in
        // initComponents, so swapping these two calls would dereference null fields.
        initComponents();
        initGui();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tfTitre = new javax.swing.JTextField();
        viewTable = new javax.swing.JPanel();
        tfImputation = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        buttonGetClasse6 = new javax.swing.JButton();
        buttonDelClasse6 = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        buttonGetLbud = new javax.swing.JButton();
        buttonUpdateLbud = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        viewTableLbud = new javax.swing.JPanel();
        buttonDelElement = new javax.swing.JButton();
        buttonDelLbud = new javax.swing.JButton();
        buttonCharges = new javax.swing.JButton();
        btnAssocierCharges = new javax.swing.JButton();

        // Closing the window disposes the dialog instead of hiding it, so a closed instance should
        // not be shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        tfTitre.setBackground(new java.awt.Color(255, 255, 204));
        // The title bar is read-only and cannot take focus, so Tab navigation skips it.
        tfTitre.setEditable(false);
        tfTitre.setFont(new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 12));
        tfTitre.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        tfTitre.setText("PAUL MARTIN - BS DE SEPTEMBRE 2008");
        tfTitre.setAutoscrolls(false);
        tfTitre.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        tfTitre.setFocusable(false);
        tfTitre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfTitreActionPerformed(evt);
            }
        });

        // This GroupLayout only reserves an empty 755 by 392 area in the designer layout. initGui
        // removes its contents and switches the panel to BorderLayout before inserting the upper
        // table.
        org.jdesktop.layout.GroupLayout viewTableLayout = new org.jdesktop.layout.GroupLayout(viewTable);
        viewTable.setLayout(viewTableLayout);
        viewTableLayout.setHorizontalGroup(
            viewTableLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 755, Short.MAX_VALUE)
        );
        viewTableLayout.setVerticalGroup(
            viewTableLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 392, Short.MAX_VALUE)
        );

        // The grey background and setEditable(false) keep the user from typing here; its content
        // is reached through getTfImputation.
        tfImputation.setBackground(new java.awt.Color(204, 204, 204));
        tfImputation.setEditable(false);
        tfImputation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfImputationActionPerformed(evt);
            }
        });

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText("Imputation Manuelle :");

        // Every small action button shares the same maximum 75x75 and minimum 30x22 sizes. The
        // layouts below then fix each one at a preferred width of 33 and a height of 21.
        buttonGetClasse6.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonGetClasse6.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonGetClasse6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGetClasse6ActionPerformed(evt);
            }
        });

        buttonDelClasse6.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonDelClasse6.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonDelClasse6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDelClasse6ActionPerformed(evt);
            }
        });

        // The close button is the only button given text here; the other buttons get only the
        // icons added in initGui.
        buttonClose.setText("Fermer");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        buttonGetLbud.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonGetLbud.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonGetLbud.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGetLbudActionPerformed(evt);
            }
        });

        buttonUpdateLbud.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonUpdateLbud.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonUpdateLbud.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateLbudActionPerformed(evt);
            }
        });

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText("Ligne Budgétaire :");

        // Already a BorderLayout, but initGui still clears and resets it before adding the lower
        // table's scroll pane.
        viewTableLbud.setLayout(new java.awt.BorderLayout());

        buttonDelElement.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonDelElement.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonDelElement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDelElementActionPerformed(evt);
            }
        });

        buttonDelLbud.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonDelLbud.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonDelLbud.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDelLbudActionPerformed(evt);
            }
        });

        // initGui later replaces this tooltip with its own text, and it does the same for
        // btnAssocierCharges.
        buttonCharges.setToolTipText("Calcul automatique de la quotité de l'élément sélectionné");
        buttonCharges.setMaximumSize(new java.awt.Dimension(75, 75));
        buttonCharges.setMinimumSize(new java.awt.Dimension(30, 22));
        buttonCharges.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonChargesActionPerformed(evt);
            }
        });

        btnAssocierCharges.setToolTipText("Calcul automatique de la quotité de l'élément sélectionné");
        btnAssocierCharges.setMaximumSize(new java.awt.Dimension(75, 75));
        btnAssocierCharges.setMinimumSize(new java.awt.Dimension(30, 22));
        btnAssocierCharges.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAssocierChargesActionPerformed(evt);
            }
        });

        // The content pane uses the same GroupLayout library as the panel above, so any change to
        // the components must edit both the horizontal and the vertical group.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the window has a full-width title, a labels column at least 115 wide, a row
        // holding the imputation field (363) with its two buttons and, past a fixed 152 gap, the
        // element-delete button. Below that sits the budget-line panel (at least 537 and
        // stretchable) with a column of buttons, then the stretchable upper table, and finally the
        // close button pushed right by a gap of at least 646.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tfTitre, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jLabel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                    .add(jLabel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(viewTableLbud, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(buttonUpdateLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(buttonGetLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(layout.createSequentialGroup()
                                .add(buttonCharges, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(btnAssocierCharges, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                        .add(31, 31, 31))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(tfImputation, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 363, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonGetClasse6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonDelClasse6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(152, 152, 152)
                        .add(buttonDelElement, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(646, Short.MAX_VALUE)
                .add(buttonClose, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 119, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, top to bottom: the title (26 high), the stretchable upper table, a
        // baseline-aligned row with the imputation label, field and three buttons, and the
        // budget-line block. In that block the panel is 113 high and the get, update and delete
        // buttons stack at 21 each above the two charge buttons. The close button comes after a
        // fixed 18 gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tfTitre, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 26, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(buttonGetClasse6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(tfImputation, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(buttonDelClasse6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(buttonDelElement, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel2)
                    .add(viewTableLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 113, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(buttonGetLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonUpdateLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonDelLbud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 16, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, btnAssocierCharges, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, buttonCharges, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))))
                .add(18, 18, 18)
                .add(buttonClose)
                .addContainerGap())
        );
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 791x675 window on the primary screen using integer division. For a
        // 1280x1024 screen, x = (1280-791)/2 = 244 and y = (1024-675)/2 = 174.
        setBounds((screenSize.width-791)/2, (screenSize.height-675)/2, 791, 675);
    }//GEN-END:initComponents

	public JButton getButtonClose() {
		return buttonClose;
	}

	/**
	 * Reassigning this field does not touch the layout: the button already added in initComponents
	 * stays on screen with its listener, and only later reads of the field see the new object. The
	 * same holds for every setter in this class.
	 */
	public void setButtonClose(JButton buttonClose) {
		this.buttonClose = buttonClose;
	}

	public JButton getButtonDelLbud() {
		return buttonDelLbud;
	}

	public void setButtonDelLbud(JButton buttonDelLbud) {
		this.buttonDelLbud = buttonDelLbud;
	}

	public JButton getButtonGetLbud() {
		return buttonGetLbud;
	}

	public JButton getBtnAssocierCharges() {
		return btnAssocierCharges;
	}

	public void setBtnAssocierCharges(JButton btnAssocierCharges) {
		this.btnAssocierCharges = btnAssocierCharges;
	}

	public void setButtonGetLbud(JButton buttonGetLbud) {
		this.buttonGetLbud = buttonGetLbud;
	}

	public JButton getButtonCharges() {
		return buttonCharges;
	}

	public void setButtonCharges(JButton buttonCharges) {
		this.buttonCharges = buttonCharges;
	}

	public JButton getButtonUpdateLbud() {
		return buttonUpdateLbud;
	}

	public void setButtonUpdateLbud(JButton buttonUpdateLbud) {
		this.buttonUpdateLbud = buttonUpdateLbud;
	}

	public ZEOTable getMyEOTableLbud() {
		return myEOTableLbud;
	}

	/**
	 * Replacing the table reference does not move the new table into viewTableLbud; the panel
	 * keeps showing the table built in initGui.
	 */
	public void setMyEOTableLbud(ZEOTable myEOTableLbud) {
		this.myEOTableLbud = myEOTableLbud;
	}

	public JButton getButtonGetClasse6() {
		return buttonGetClasse6;
	}

	public void setButtonGetClasse6(JButton buttonGetClasse6) {
		this.buttonGetClasse6 = buttonGetClasse6;
	}

	public JTextField getTfImputation() {
		return tfImputation;
	}

	public void setTfImputation(JTextField tfImputation) {
		this.tfImputation = tfImputation;
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
	}//GEN-LAST:event_buttonCloseActionPerformed

	private void tfTitreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfTitreActionPerformed
    }//GEN-LAST:event_tfTitreActionPerformed

	private void tfImputationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfImputationActionPerformed

	}//GEN-LAST:event_tfImputationActionPerformed

	private void buttonGetClasse6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGetClasse6ActionPerformed

	}//GEN-LAST:event_buttonGetClasse6ActionPerformed

	private void buttonDelClasse6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDelClasse6ActionPerformed

	}//GEN-LAST:event_buttonDelClasse6ActionPerformed

	private void buttonGetLbudActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGetLbudActionPerformed
	}//GEN-LAST:event_buttonGetLbudActionPerformed

	private void buttonUpdateLbudActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateLbudActionPerformed
	}//GEN-LAST:event_buttonUpdateLbudActionPerformed

	private void buttonDelElementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDelElementActionPerformed
	}//GEN-LAST:event_buttonDelElementActionPerformed

	private void buttonDelLbudActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDelLbudActionPerformed
	}//GEN-LAST:event_buttonDelLbudActionPerformed

	private void buttonChargesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonChargesActionPerformed
	}//GEN-LAST:event_buttonChargesActionPerformed

	private void btnAssocierChargesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAssocierChargesActionPerformed
	}//GEN-LAST:event_btnAssocierChargesActionPerformed

	/**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread, as Swing requires for creating
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // All four constructor arguments are null here, so both tables are built without
                // display groups, renderer or modifier.
                AffichageBSView dialog = new AffichageBSView(null, null, null, null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Because the dialog only disposes itself on close, this listener ends the JVM
                    // explicitly when the window is closed in this stand-alone run.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

	public JButton getButtonDelElement() {
		return buttonDelElement;
	}

	public void setButtonDelElement(JButton buttonDelElement) {
		this.buttonDelElement = buttonDelElement;
	}

	public JButton getButtonDelClasse6() {
		return buttonDelClasse6;
	}

	public void setButtonDelClasse6(JButton buttonDelClasse6) {
		this.buttonDelClasse6 = buttonDelClasse6;
	}
	
	
	 /**
	  * Runs once, from the constructor, after initComponents. It decorates the buttons, then
	  * builds the upper and lower tables and puts each one in a scroll pane inside its host panel.
	  */
	 private void initGui() {
	    	buttonClose.setIcon(KakiIcones.ICON_CLOSE);
	    	buttonGetClasse6.setIcon(KakiIcones.ICON_SELECT_16);
	      	buttonDelClasse6.setIcon(KakiIcones.ICON_DELETE);
	      	buttonGetLbud.setIcon(KakiIcones.ICON_ADD);
	      	buttonUpdateLbud.setIcon(KakiIcones.ICON_UPDATE);
	      	buttonDelLbud.setIcon(KakiIcones.ICON_DELETE);
	      	
	      	buttonCharges.setIcon(KakiIcones.ICON_CALCULATE_16);
	      	// This tooltip and the one for btnAssocierCharges overwrite the shared text that
	      	// initComponents gave both buttons, so these are the ones the user sees.
	      	buttonCharges.setToolTipText("Pourcentage de charges associées");
	      	
	      	btnAssocierCharges.setIcon(KakiIcones.ICON_DUPLICATE);
	      	btnAssocierCharges.setToolTipText("Etendre la ou les lignes budgétaires aux charges");
	        
	      	buttonDelElement.setIcon(KakiIcones.ICON_DELETE);

			// Each column is built from its display group, the key read from each row, the header
			// text and a width in pixels. Columns appear in the order they are added to the
			// vector.
			Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
			ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "CODE", "Code", 65);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "LIBELLE", "Elément", 190);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "TYPE", "Type", 45);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "CONEX", "Conex", 45);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "BUDGET", "BUDGET", 75);
			col.setAlignment(SwingConstants.CENTER);
			col.setTableCellRenderer(myRenderer);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "PCO_NUM", "COMPTE 6", 60);
			col.setAlignment(SwingConstants.LEFT);
			col.setTableCellRenderer(myRenderer);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "REMUN", "REMUN", 75);
			col.setAlignment(SwingConstants.RIGHT);
			col.setTableCellRenderer(myRenderer);
			// FORMAT_DECIMAL governs how the numeric value is displayed; REMUN has no cell editor,
			// unlike the two columns that follow.
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "OUVRIER", "OUVRIER",75);
			col.setAlignment(SwingConstants.RIGHT);
			col.setTableCellRenderer(myRenderer);
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			// OUVRIER is the only column that has both the shared decimal editor and
			// salarialModifier, so edits in it go through that modifier.
			col.setTableCellEditor(myCellEditor);
			col.setMyModifier(salarialModifier);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "INFOS", "INFOS", 75);
			col.setAlignment(SwingConstants.RIGHT);
			col.setTableCellRenderer(myRenderer);
			col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
			// INFOS shares the same editor instance as OUVRIER but has no modifier attached.
			col.setTableCellEditor(myCellEditor);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "CAT", "Cat", 50);
			col.setAlignment(SwingConstants.CENTER);
			col.setTableCellRenderer(myRenderer);
			myCols.add(col);
			// Headers "6" and "4" are shown exactly as given, at 40 pixels wide.
			col = new ZEOTableModelColumn(eod, "COMPTE6", "6", 40);
			col.setAlignment(SwingConstants.LEFT);
			col.setTableCellRenderer(myRenderer);
			myCols.add(col);
			col = new ZEOTableModelColumn(eod, "COMPTE4", "4", 40);
			col.setAlignment(SwingConstants.LEFT);
			col.setTableCellRenderer(myRenderer);
			myCols.add(col);

			// The model reads from eod through the column list, the sorter wraps the model, and
			// the table displays the sorter, so row indexes in the view may differ from the
			// display group's order.
			myTableModel = new ZEOTableModel(eod, myCols);
			myTableSorter = new TableSorter(myTableModel);
			myEOTable = new ZEOTable(myTableSorter);
			// The sorter is given the header of the very table it feeds, which ties header
			// interaction to this sorter instance.
			myTableSorter.setTableHeader(myEOTable.getTableHeader());
			
			myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
			myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
			// Several disjoint ranges of rows can be selected in the upper table at once, unlike
			// the single-row lower table.
			myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			viewTable.setBorder(BorderFactory.createEmptyBorder());
			// Clears the empty designer layout so that the scroll pane is the panel's only child
			// under BorderLayout.CENTER.
			viewTable.removeAll();
			viewTable.setLayout(new BorderLayout());
			viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

			//LIGNE BUDGETAIRE
			myCols = new Vector<ZEOTableModelColumn>();
			// The dotted keys follow relationships from each budget-line object, for example organ
			// then orgUb, using key-value coding. None of these columns gets a renderer, format or
			// editor.
			col = new ZEOTableModelColumn(eodLbud, "organ.orgUb","UB", 50);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "organ.orgCr","CR", 75);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "organ.orgSouscr","SOUS CR", 115);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "typeCredit.tcdCode","TCD", 40);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "lolf.lolfCode","Action", 60);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "codeAnalytique.canCode","Canal", 110);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "convention.conIndex","Conv", 80);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			// kelQuotite and kelPourcentCharges are right-aligned as numbers but, unlike the upper
			// numeric columns, they have no display format set.
			col = new ZEOTableModelColumn(eodLbud, "kelQuotite","Quot", 50);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
			col = new ZEOTableModelColumn(eodLbud, "kelPourcentCharges","Charges", 75);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
		
			
			// Same model, sorter and table chain as the upper table, built over eodLbud.
			myTableModelLbud = new ZEOTableModel(eodLbud, myCols);
			myTableSorterLbud = new TableSorter(myTableModelLbud);
			myEOTableLbud = new ZEOTable(myTableSorterLbud);
			myTableSorterLbud.setTableHeader(myEOTableLbud.getTableHeader());
			
			myEOTableLbud.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
			myEOTableLbud.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
			// Only one budget line can be selected at a time.
			myEOTableLbud.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			viewTableLbud.setBorder(BorderFactory.createEmptyBorder());
			// As for the upper panel, existing children are removed first so the scroll pane is
			// the sole BorderLayout.CENTER component.
			viewTableLbud.removeAll();
			viewTableLbud.setLayout(new BorderLayout());
			viewTableLbud.add(new JScrollPane(myEOTableLbud), BorderLayout.CENTER);

	   }
	 
	 
		/**
		 * Numeric cell editor built on a single JTextField with the decimal format. It is used by
		 * the OUVRIER and INFOS columns.
		 */
		private final class CellEditor extends ZEOTableModelColumn.ZEONumFieldTableCellEditor {

			private static final long serialVersionUID = -478474961685649403L;

			/**
			 * Holds the component most recently returned for editing; it is overwritten on every
			 * call.
			 */
			private JTextField myTextField;

			public CellEditor(JTextField textField) {
				super(textField, CocktailFormats.FORMAT_DECIMAL);
			}

			/**
			 * Takes the component prepared by the parent editor, which must be a JTextField or the
			 * cast throws ClassCastException. It gives the field a red line border to mark the
			 * cell being edited and makes sure the field accepts input before returning it to the
			 * table.
			 */
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				myTextField = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
				myTextField.setBorder(BorderFactory.createLineBorder(Color.RED));
				myTextField.setEditable(true);
				return myTextField;
			}
		}	 

	public JTextField getTfTitre() {
		return tfTitre;
	}

	/**
	 * Swapping the title field only changes this reference; the field laid out in initComponents
	 * is still the one displayed.
	 */
	public void setTfTitre(JTextField tfTitre) {
		this.tfTitre = tfTitre;
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	/**
	 * The new table is not placed into viewTable, and myTableModel and myTableSorter keep pointing
	 * at the chain built in initGui.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}
    
}
