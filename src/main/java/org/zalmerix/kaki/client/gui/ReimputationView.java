/*
 * Builds a non-modal budget reimputation window with a year selector and title on top, a tab pane
 * filling the middle, and print and close buttons at the bottom right. The constructor lays the
 * widgets out in initComponents and then adds icons in initGui. The public methods let a caller
 * fill the year list with setListeExercices and choose the current year with setSelectedExercice.
 * The getters expose the tab pane and buttons so tabs and listeners can be added; this class
 * attaches no listeners itself.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.foundation.NSArray;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ReimputationView
    extends JDialog
{
    private static final long serialVersionUID = -8692787374265735341L;
    
    /** Bouton fermer */
    private JButton btnFermer;
    /** Bouton l'impression */
    private JButton btnPrint;
    private JLabel jLabel1;
    private JLabel jLabel2;
    /** Liste des exercices */
    protected JComboBox listeExercices;
    /** Le panneau a onglet */
    protected JTabbedPane onglets;

    /**
     * Constructeur
     */
    public ReimputationView()
    {
        // initGui must run second: it sets icons on btnFermer and btnPrint, which stay null until
        // initComponents creates them.
        initComponents();
       initGui();
    }

    private void initComponents()
    {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        listeExercices = new JComboBox<Object>();
        jLabel1 = new JLabel();
        onglets = new JTabbedPane();
        btnFermer = new JButton();
        jLabel2 = new JLabel();
        btnPrint = new JButton();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The combo box model set just below holds four placeholder strings, which stay in the
        // list until setListeExercices replaces them.
        setTitle("KAKI - R\u00e9imputations Budg\u00e9taires");

        //---- listeExercices ----
        listeExercices.setModel(new DefaultComboBoxModel<Object>(new String[] {
            "Item 1",
            "Item 2",
            "Item 3",
            "Item 4"
        }));

        //---- jLabel1 ----
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Exercice :");

        //---- btnFermer ----
        btnFermer.setText("Fermer");
        btnFermer.setToolTipText("Fermer");

        //---- jLabel2 ----
        jLabel2.setFont(new Font("Tahoma", Font.PLAIN, 18));
        jLabel2.setForeground(new Color(51, 51, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("KAKI - REIMPUTATIONS BUDGETAIRES");

        //---- btnPrint ----
        btnPrint.setText("Imprimer");
        btnPrint.setToolTipText("Imprimer la liste des r\u00e9imputations pour l'exercice s\u00e9lectionn\u00e9");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tab pane starts 20 px in, prefers 964 px and has no maximum, so it takes up any
        // widening. In the header row the flexible 437 px gap pushes the title to the right, and
        // in the button row the flexible 695 px leading gap keeps both buttons right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .add(layout.createSequentialGroup()
                    .add(20, 20, 20)
                    .add(onglets, GroupLayout.DEFAULT_SIZE, 964, Short.MAX_VALUE)
                    .addContainerGap())
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jLabel1, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(listeExercices, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED, 437, Short.MAX_VALUE)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)
                    .add(19, 19, 19))
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(695, Short.MAX_VALUE)
                    .add(btnPrint, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(btnFermer, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                    .add(23, 23, 23))
        );
        // Vertically only the tab pane stretches (preferred 548 px, no maximum), so extra height
        // goes to the tabs while the header and the baseline-aligned buttons keep their size.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel1)
                        .add(listeExercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel2))
                    .addPreferredGap(LayoutStyle.UNRELATED)
                    .add(onglets, GroupLayout.DEFAULT_SIZE, 548, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(btnFermer)
                        .add(btnPrint))
                    .addContainerGap())
        );
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1010 x 673 window on the screen; on 1920 x 1080, x = (1920 - 1010) / 2 = 455
        // and y = (1080 - 673) / 2 = 203 with integer division, and a smaller screen gives
        // negative coordinates.
        setBounds((screenSize.width-1010)/2, (screenSize.height-673)/2, 1010, 673);
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    /**
     * Le programme de test de la fen\u00eatre
     * @param argu Les param\u00e8tres
     */
    public static void main(final String argu[])
    {
        // Preview entry point: the dialog is built and shown on the event dispatch thread, as
        // Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                final ReimputationView dialog = new ReimputationView();
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    @Override
                    public void windowClosing(final java.awt.event.WindowEvent e)
                    {
                        // Closing the window ends the whole JVM, since the dialog itself only
                        // disposes on close.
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

	
	public JButton getBtnPrint() {
		return btnPrint;
	}

	
	/**
	 * Only replaces the reference; the button laid out by initComponents remains on screen.
	 */
	public void setBtnPrint(JButton btnPrint) {
		this.btnPrint = btnPrint;

	}

	
	public void setOnglets(JTabbedPane onglets) {
		this.onglets = onglets;

	}

	/**
	 * Replaces the year list with the items of exercices in array order, and an empty array leaves
	 * the combo box empty. A null array throws a NullPointerException after the old items have
	 * already been removed. Selection changes caused by the reload reach any listeners registered
	 * on the combo box.
	 */
	public void setListeExercices(NSArray exercices) {
		listeExercices.removeAllItems();
		
		for (int i=0;i<exercices.count();i++) {
			listeExercices.addItem(exercices.objectAtIndex(i));
		}
		
	}

	/**
	 * The object must equal one of the loaded items: because the combo box is not editable, an
	 * unknown value leaves the current selection unchanged.
	 */
	public void setSelectedExercice(Object exercice) {
		listeExercices.setSelectedItem(exercice);
		
	}

	public JComboBox getListeExercices() {
		return listeExercices;
	}

	
	/**
	 * Only swaps the field; the combo box placed in the layout stays on screen, so later
	 * setListeExercices calls act on the new object rather than on the one shown.
	 */
	public void setListeExercices(JComboBox listeExercices) {
		this.listeExercices = listeExercices;
	}

	
	public JButton getBtnFermer() {
		return btnFermer;
	}

	
	public void setBtnFermer(JButton btnFermer) {
		this.btnFermer = btnFermer;
	}
	
    private void initGui() {
        btnFermer.setIcon(KakiIcones.ICON_CLOSE);
        btnPrint.setIcon(KakiIcones.ICON_PRINTER_16);
    }
	
}
