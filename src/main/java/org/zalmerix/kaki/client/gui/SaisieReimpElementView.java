/*
 * Builds a fixed-size modal dialog for editing one reimputation. It has four labelled text fields,
 * for the element's label, its amount, a quotité and the amount to reimpute, plus Annuler and
 * Valider buttons. The constructor lays out every widget in initComponents and only then calls
 * initGui to put icons on the buttons, so that order of calls matters. The text fields are public
 * and also have getters, so the calling code fills them and reads them back; the dialog itself
 * neither parses nor checks any value.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SaisieReimpElementView extends javax.swing.JDialog {
	
	private static final long serialVersionUID = -1179337022558187932L;
	
	/**
	 * Protected gives subclasses and classes in the same package direct access to the two buttons,
	 * so they can attach their own listeners; the getters expose the buttons to other callers.
	 */
	protected JButton buttonAnnuler;
    private ButtonGroup buttonGroup1;
    protected JButton buttonValider;
    private JLabel jLabel10;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * The text is kept exactly as typed; this class applies no format, number parsing or range
     * check to any of the four fields.
     */
    public JTextField tfLibelleElement;
    public JTextField tfMontantElement;
    public JTextField tfMontantReimputation;
    public JTextField tfQuotite;

    /**
     * The parent frame owns the dialog. With modal true, setVisible(true) blocks the caller until
     * the dialog is closed or hidden.
     */
    public SaisieReimpElementView(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initGui();
    }

   
    /**
     * Creates every widget, sets texts, alignment and tooltips, wires the button listeners, then
     * lays the widgets out and places the window. Every component field stays null until this
     * runs.
     */
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        tfQuotite = new JTextField();
        buttonValider = new JButton();
        jLabel6 = new JLabel();
        tfLibelleElement = new JTextField();
        buttonAnnuler = new JButton();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        tfMontantElement = new JTextField();
        jLabel10 = new JLabel();
        tfMontantReimputation = new JTextField();

        // Closing through the window button only disposes this dialog, so the rest of the
        // application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modification d'une réimputation");
        setResizable(false);

        tfQuotite.setHorizontalAlignment(JTextField.CENTER);
        tfQuotite.setToolTipText("Libellé du code");

        buttonValider.setText("Valider");
        // The anonymous listener forwards each click to the private handler method, which keeps
        // the event code in one named place.
        buttonValider.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonValiderActionPerformed(evt);
            }
        });

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Libellé Elément :");

        tfLibelleElement.setHorizontalAlignment(JTextField.CENTER);
        tfLibelleElement.setToolTipText("Code Element");

        buttonAnnuler.setText("Annuler");
        buttonAnnuler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAnnulerActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Quotité :");

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Montant Elément :");

        tfMontantElement.setHorizontalAlignment(JTextField.CENTER);
        tfMontantElement.setToolTipText("Libellé du code");

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Montant à réimputer :");

        tfMontantReimputation.setHorizontalAlignment(JTextField.CENTER);
        tfMontantReimputation.setToolTipText("Libellé du code");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label column is a non-resizable trailing group, so it takes the width of its widest
        // member, jLabel6 fixed at 144 px, and the other labels stretch to match. The fields sit
        // left-aligned with fixed widths of 401, 99, 56 and 98 px. The button row is pushed right
        // by a container gap that prefers 366 px and may grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(366, Short.MAX_VALUE)
                .add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonValider, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabel6, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(tfLibelleElement, GroupLayout.PREFERRED_SIZE, 401, GroupLayout.PREFERRED_SIZE)
                    .add(tfMontantElement, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                    .add(tfQuotite, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)
                    .add(tfMontantReimputation, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        // Vertically, a 23 px top margin comes before four baseline-aligned label and field rows.
        // A gap that prefers 34 px and takes up any extra height then sits above the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(23, 23, 23)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(tfLibelleElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel9, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .add(tfMontantElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel8)
                    .add(tfQuotite, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel10)
                    .add(tfMontantReimputation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, 34, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonValider)
                    .add(buttonAnnuler))
                .addContainerGap())
        );
        // Centers the fixed 590 by 237 window. On a 1920 by 1080 screen the origin is
        // ((1920-590)/2, (1080-237)/2) = (665, 421), with integer division dropping the half
        // pixel. A screen smaller than the window gives a negative origin.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-590)/2, (screenSize.height-237)/2, 590, 237);
    }

    private void buttonValiderActionPerformed(ActionEvent evt) {
    }

    private void buttonAnnulerActionPerformed(ActionEvent evt) {
    }

    
    /**
     * Shows the dialog on the event thread, owned by a new frame that is never itself made
     * visible.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                SaisieReimpElementView dialog = new SaisieReimpElementView(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // Ends the JVM when the user closes the window, because disposing the dialog
                    // alone would not dispose the parent frame created above.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

	/**
	 * Must run after initComponents, because the buttons it decorates exist only from then on. The
	 * icons come from the shared KakiIcones constants.
	 */
	private void initGui() {
        buttonValider.setIcon(KakiIcones.ICON_VALID);
        buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
	}
	

	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}


	/**
	 * This setter only changes the field. The dialog keeps showing the button built in
	 * initComponents, with its listener and layout, while getButtonAnnuler returns the new one
	 * from then on.
	 */
	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}


	public JButton getButtonValider() {
		return buttonValider;
	}


	public void setButtonValider(JButton buttonValider) {
		this.buttonValider = buttonValider;
	}


	public JTextField getTfLibelleElement() {
		return tfLibelleElement;
	}


	/**
	 * The same rule holds for every text-field setter: the new field is not added to the dialog,
	 * so reads through the getter no longer see what the user types on screen.
	 */
	public void setTfLibelleElement(JTextField tfLibelleElement) {
		this.tfLibelleElement = tfLibelleElement;
	}


	public JTextField getTfMontantElement() {
		return tfMontantElement;
	}


	public void setTfMontantElement(JTextField tfMontantElement) {
		this.tfMontantElement = tfMontantElement;
	}


	public JTextField getTfMontantReimputation() {
		return tfMontantReimputation;
	}


	public void setTfMontantReimputation(JTextField tfMontantReimputation) {
		this.tfMontantReimputation = tfMontantReimputation;
	}


	public JTextField getTfQuotite() {
		return tfQuotite;
	}


	public void setTfQuotite(JTextField tfQuotite) {
		this.tfQuotite = tfQuotite;
	}
}
