/*
 * Builds a fixed-size dialog for entering or editing an export with three fields: a code, a
 * comment and the name of an Excel template. Hint labels sit beside the code and template fields,
 * and Valider and Annuler buttons sit at the bottom. The constructor hands owner and modality to
 * JDialog, builds and lays out the widgets in initComponents, and then sets the button icons in
 * initGui. Both buttons forward clicks to private methods, and the getters and setters give other
 * classes access to the three text fields.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SaisieExportDocumentView
    extends JDialog {
    private static final long serialVersionUID = 3222658703920556511L;
    protected JButton         buttonAnnuler;
    protected JButton         buttonValider;
    private JLabel            jLabel1;
    private JLabel            jLabel2;
    private JLabel            jLabel6;
    private JLabel            jLabel8;
    private JLabel            jLabel9;
    protected JTextField      tfCode;
    protected JTextField      tfCommentaire;
    protected JTextField      tfTemplate;

    /**
     * Constructeur
     * @param parent La fen\u00eatre parent
     * @param modal Est-ce que la fen\u00eatre est modal
     */
    public SaisieExportDocumentView(Frame parent, boolean modal) {
        // initGui must follow initComponents, because the buttons it sets icons on are created
        // there.
        super(parent, modal);
        initComponents();
        initGui();
    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        tfCommentaire = new JTextField();
        buttonValider = new JButton();
        jLabel6 = new JLabel();
        tfCode = new JTextField();
        buttonAnnuler = new JButton();
        jLabel8 = new JLabel();
        tfTemplate = new JTextField();
        jLabel9 = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Saisie / Modification d'un Export");
        // With resizing off, the 491 x 239 bounds set at the end of this method stay fixed.
        setResizable(false);

        //---- tfCommentaire ----
        tfCommentaire.setToolTipText("Libell\u00e9 du code");

        //---- buttonValider ----
        buttonValider.setText("Valider");
        // Valider forwards to buttonValiderActionPerformed. Listeners that subclasses add through
        // the protected buttonValider field run as well, as a Swing button calls every registered
        // listener.
        buttonValider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonValiderActionPerformed(e);
            }
        });

        //---- jLabel6 ----
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Code :");

        //---- tfCode ----
        tfCode.setHorizontalAlignment(SwingConstants.CENTER);
        // tfCode has no length limit in this class; the "(Code 8 caractères)" label set below is
        // only a visible hint.
        tfCode.setToolTipText("Code Element");

        //---- buttonAnnuler ----
        buttonAnnuler.setText("Annuler");
        // Annuler forwards to buttonAnnulerActionPerformed in the same way.
        buttonAnnuler.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonAnnulerActionPerformed(e);
            }
        });

        //---- jLabel8 ----
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Commentaire :");

        //---- tfTemplate ----
        tfTemplate.setToolTipText("Libell\u00e9 du code");

        //---- jLabel9 ----
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Template :");

        //---- jLabel1 ----
        jLabel1.setText("(Code 8 caract\u00e8res)");

        //---- jLabel2 ----
        jLabel2.setText("(Nom du Template Excel)");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Every label is 138 px wide and right-aligned, and each text field has equal minimum,
        // preferred and maximum widths (90, 286 and 168 px), so the fields never stretch. The
        // button row comes first in this group yet sits at the bottom, because only the vertical
        // sequence decides top-to-bottom order. Its 267 px leading gap has no maximum and keeps
        // the buttons right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(267, Short.MAX_VALUE)
                    .add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(buttonValider, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(layout.createParallelGroup()
                        .add(layout.createSequentialGroup()
                            .add(jLabel6, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(tfCode, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.UNRELATED)
                            .add(jLabel1))
                        .add(layout.createSequentialGroup()
                            .add(jLabel8, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(tfCommentaire, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE))
                        .add(layout.createSequentialGroup()
                            .add(jLabel9, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(tfTemplate, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.UNRELATED)
                            .add(jLabel2)))
                    .addContainerGap(26, Short.MAX_VALUE))
        );
        // Rows stack as Code, Commentaire and Template, with a fixed 43 px before the buttons. The
        // 42 px gap at the top has no maximum, so any extra height is added above the rows rather
        // than between them.
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(42, Short.MAX_VALUE)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(tfCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel6)
                        .add(jLabel1))
                    .addPreferredGap(LayoutStyle.UNRELATED)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel8)
                        .add(tfCommentaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.UNRELATED)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel9)
                        .add(tfTemplate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel2))
                    .add(43, 43, 43)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonValider)
                        .add(buttonAnnuler))
                    .addContainerGap())
        );
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 491 x 239 dialog; on a 1366 x 768 screen, x = (1366 - 491) / 2 = 437 with
        // integer division and y = (768 - 239) / 2 = 264.
        setBounds((screenSize.width-491)/2, (screenSize.height-239)/2, 491, 239);
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    private void buttonValiderActionPerformed(ActionEvent e) {
    }

    private void buttonAnnulerActionPerformed(ActionEvent e) {
    }

    /**
     * Le programme de test de la fen\u00eatre
     * @param argu Les param\u00e8tres
     */
    public static void main(final String argu[]) {
        // Preview entry point run on the event dispatch thread. The owner is a new JFrame that is
        // never shown, and modal true makes setVisible block until the dialog is hidden.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                SaisieExportDocumentView dialog = new SaisieExportDocumentView(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the whole JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private void initGui() {
        buttonValider.setIcon(KakiIcones.ICON_VALID);
        buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
    }

    public JTextField getTfCode() {
        return tfCode;
    }

    
    /**
     * Only the field changes: the text field created in initComponents stays on screen, so
     * getTfCode then returns the new object rather than the visible one.
     */
    public void setTfCode(JTextField tfCode) {
        this.tfCode = tfCode;
    }

    
    public JTextField getTfCommentaire() {
        return tfCommentaire;
    }

    
    /**
     * Same as setTfCode: the displayed comment field is left in place.
     */
    public void setTfCommentaire(JTextField tfCommentaire) {
        this.tfCommentaire = tfCommentaire;
    }

    
    public JTextField getTfTemplate() {
        return tfTemplate;
    }

    
    /**
     * Same as setTfCode: the displayed template field is left in place.
     */
    public void setTfTemplate(JTextField tfTemplate) {
        this.tfTemplate = tfTemplate;
    }

}
