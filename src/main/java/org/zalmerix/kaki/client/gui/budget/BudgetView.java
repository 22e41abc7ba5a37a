/*
 * Builds the budget and accounting window. A top row of combo boxes chooses a period start and end
 * month, an exercice, a ministère and a UB, above a tabbed pane that fills the rest of the window.
 * The constructor lays out the widgets and then calls initGui. Callers read or replace the combo
 * boxes and the tab pane through getters and setters, and setSelectedExercice selects a value in
 * the exercice list. Only the two month lists route their selection events to private handler
 * methods.
 */
package org.zalmerix.kaki.client.gui.budget;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class BudgetView extends javax.swing.JFrame {
	
	private static final long serialVersionUID = -6195866169790317637L;
	
	private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    /**
     * These raw JComboBox fields hold the filter lists. They are protected and also returned by
     * getters, so code outside the class can change their models or selection.
     */
    protected JComboBox listeExercices;
    protected JComboBox listeMinisteres;
    protected JComboBox listeMois;
    protected JComboBox listeMoisFin;
    protected JComboBox listeUbs;
    protected JTabbedPane onglets;
   

    /**
     * Creates new form BudgetView
     */
    public BudgetView() {
        initComponents();
        initGui();

    }

  
    /**
     * Creates the widgets, gives each list an initial model, wires the two month lists and lays
     * everything out in a 1057 by 684 window. Every field is null until this runs.
     */
    private void initComponents() {

        listeMois = new JComboBox<>();
        jLabel1 = new JLabel();
        listeUbs = new JComboBox<>();
        jLabel2 = new JLabel();
        onglets = new JTabbedPane();
        jLabel3 = new JLabel();
        listeMinisteres = new JComboBox<>();
        listeExercices = new JComboBox<>();
        listeMoisFin = new JComboBox<>();
        jLabel4 = new JLabel();

        // Closing disposes only this window; main adds a listener that exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("KAKI - Gestion Budgétaire et comptable");

        // Until another model is set, each list offers the same four fixed strings given here.
        listeMois.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // The month list never takes keyboard focus but can still be opened and used with the
        // mouse. Its listener fires on every selection change, including one made by code through
        // setSelectedItem.
        listeMois.setFocusable(false);
        listeMois.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listeMoisActionPerformed(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Période : ");

        listeUbs.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("UB :");

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Ministère :");

        listeMinisteres.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        listeExercices.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The end month gets the same setup as the start month, so both ends of the period behave
        // alike.
        listeMoisFin.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        listeMoisFin.setFocusable(false);
        listeMoisFin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listeMoisFinActionPerformed(evt);
            }
        });

        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        // This label sits between the two month lists, so the row reads as a range from the first
        // month to the second.
        jLabel4.setText("à ");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The top row is one sequence of fixed-width labels and lists. A gap that prefers 174 px
        // and grows pushes the ministère and UB boxes to the right edge. The tab pane sits 20 px
        // from the left and stretches with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(20, 20, 20)
                        .add(onglets, GroupLayout.DEFAULT_SIZE, 1011, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(listeMois, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel4, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(listeMoisFin, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(listeExercices, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 174, Short.MAX_VALUE)
                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(listeMinisteres, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel2, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(listeUbs, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, every top-row widget shares one baseline. The tab pane below takes all extra
        // height, starting from a preferred 592 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(listeMois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(listeUbs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4)
                    .add(listeMoisFin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(listeExercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2)                    
                    .add(listeMinisteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(onglets, GroupLayout.DEFAULT_SIZE, 592, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Centers the window. On a 1920 by 1080 screen the origin is (431, 198), because
        // (1920-1057)/2 = 431 and (1080-684)/2 = 198 after integer division.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1057)/2, (screenSize.height-684)/2, 1057, 684);
    }

    private void listeMoisActionPerformed(ActionEvent evt) {

    }

    private void listeMoisFinActionPerformed(ActionEvent evt) {
    }

    
    /**
     * Shows the window on its own on the event thread. The added listener makes closing it end the
     * JVM, even though the frame is set to dispose on close.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                BudgetView dialog = new BudgetView();
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

	public JTabbedPane getOnglets() {
		return onglets;
	}

	/**
	 * The setter only swaps the field. The pane already in the layout stays on screen, while
	 * getOnglets returns the new one from then on.
	 */
	public void setOnglets(JTabbedPane onglets) {
		this.onglets = onglets;
	}

	/**
	 * Relies on JComboBox.setSelectedItem. Because this list is not editable, a value equal to no
	 * item leaves the selection as it was, and null clears it. This class attaches no listener to
	 * the exercice list, so the change triggers no handler here.
	 */
	public void setSelectedExercice(Object exercice) {
		listeExercices.setSelectedItem(exercice);		
	}

	
	public JComboBox getListeMoisFin() {
		return listeMoisFin;
	}

	/**
	 * Like setOnglets, this swaps only the reference. The combo box on screen, with its listener,
	 * stays as built in initComponents.
	 */
	public void setListeMoisFin(JComboBox listeMoisFin) {
		this.listeMoisFin = listeMoisFin;
	}

	public JComboBox getListeMinisteres() {
		return listeMinisteres;
	}

	public void setListeMinisteres(JComboBox listeMinisteres) {
		this.listeMinisteres = listeMinisteres;
	}

	public JComboBox getListeExercices() {
		return listeExercices;
	}

	public void setListeExercices(JComboBox listeExercices) {
		this.listeExercices = listeExercices;
	}

	public JComboBox getListeMois() {
		return listeMois;
	}

	public void setListeMois(JComboBox listeMois) {
		this.listeMois = listeMois;
	}

	public JComboBox getListeUbs() {
		return listeUbs;
	}

	public void setListeUbs(JComboBox listeUbs) {
		this.listeUbs = listeUbs;
	}


	private void initGui() {
	}
}
