/*
 * Builds a fixed-size data-entry dialog with text fields for a code, a libellé, a population type,
 * a SIRET and a "Comptable Assignataire". It also has an OUI/NON "Enseignant" choice and Valider
 * and Annuler buttons. The constructor passes owner and modality to JDialog, lays everything out
 * in initComponents, and then sets the title and button icons in initGui. Each button and radio
 * button routes its click through an anonymous listener to a private method of this class. The
 * public fields and getters expose every input and both buttons, so other code can read what was
 * typed and add its own listeners.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SaisieCodesGestionView
    extends JDialog {

    private static final long   serialVersionUID = -1179337022558187932L;
    protected JButton           buttonAnnuler;
    /** le groupe des boutons type commande RadioButton */
    private ButtonGroup         buttonGroup1;
    /** Bouton de validation */
    protected JButton           buttonValider;
    private JLabel              jLabel10;
    private JLabel              jLabel11;
    private JLabel              jLabel13;
    private JLabel              jLabel6;
    private JLabel              jLabel8;
    private JLabel              jLabel9;
    /** le bouton de selection non enseignant RadioButton */
    protected JRadioButton      temEnseignantNon;
    /** Le bouton de selection enseignant RadioButton */
    public JRadioButton         temEnseignantTrue;
    /** Le champ de saisie du comptable assignataire */
    public JTextField           tfAssignataire;
    /** Le champ de saisie du code */
    public JTextField           tfCode;
    /** Le champ de saisie du libell\u00e9 */
    public JTextField           tfLibelle;
    /** Le champ de saisie du SIRET */
    public JTextField           tfSiret;
    /** le champ de saisie du type Population */
    public JTextField           tfTypePopulation;

    /**
     * Constructeur
     * @param parent La fen\u00eatre parent
     * @param modal Est-ce que la fen\u00eatre est modal
     */
    public SaisieCodesGestionView(java.awt.Frame parent, boolean modal) {
        // super must come first. The owner and modal flag passed here decide whether
        // setVisible(true) blocks its caller until the dialog is hidden. initGui runs after
        // initComponents because it sets icons on buttons that only exist afterwards.
        super(parent, modal);
        initComponents();
        initGui();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        buttonGroup1 = new ButtonGroup();
        tfLibelle = new JTextField();
        buttonValider = new JButton();
        jLabel6 = new JLabel();
        tfCode = new JTextField();
        buttonAnnuler = new JButton();
        jLabel8 = new JLabel();
        jLabel13 = new JLabel();
        temEnseignantTrue = new JRadioButton();
        temEnseignantNon = new JRadioButton();
        jLabel9 = new JLabel();
        tfTypePopulation = new JTextField();
        jLabel10 = new JLabel();
        tfSiret = new JTextField();
        jLabel11 = new JLabel();
        tfAssignataire = new JTextField();

        // ======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Saisie / Modification des codes gestion");
        // The user cannot resize the dialog, so it keeps the 481 x 282 bounds set at the end of
        // this method.
        setResizable(false);

        // ---- tfLibelle ----
        tfLibelle.setToolTipText("Libell\u00e9 du code");

        // ---- buttonValider ----
        buttonValider.setText("Valider");
        // Clicks on Valider go to buttonValiderActionPerformed. Listeners added later through
        // getButtonValider are notified as well, because a Swing button calls every registered
        // listener.
        buttonValider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonValiderActionPerformed(e);
            }
        });

        // ---- jLabel6 ----
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Code :");

        // ---- tfCode ----
        tfCode.setHorizontalAlignment(SwingConstants.CENTER);
        tfCode.setToolTipText("Code Element");

        // ---- buttonAnnuler ----
        buttonAnnuler.setText("Annuler");
        // Clicks on Annuler are forwarded to buttonAnnulerActionPerformed in the same way as
        // Valider.
        buttonAnnuler.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonAnnulerActionPerformed(e);
            }
        });

        // ---- jLabel8 ----
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Libell\u00e9 :");

        // ---- jLabel13 ----
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Enseignant :");

        // ---- temEnseignantTrue ----
        buttonGroup1.add(temEnseignantTrue);
        // Both radio buttons belong to buttonGroup1, so selecting one clears the other. The group
        // starts with neither selected, and no click can bring it back to that state.
        temEnseignantTrue.setText("OUI");
        // An ActionEvent reaches temEnseignantTrueActionPerformed on every click, even when OUI
        // was already selected.
        temEnseignantTrue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                temEnseignantTrueActionPerformed(e);
            }
        });

        // ---- temEnseignantNon ----
        buttonGroup1.add(temEnseignantNon);
        temEnseignantNon.setText("NON");
        temEnseignantNon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                temEnseignantNonActionPerformed(e);
            }
        });

        // ---- jLabel9 ----
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Type Population :");

        // ---- tfTypePopulation ----
        tfTypePopulation.setToolTipText("Type de population");

        // ---- jLabel10 ----
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("SIRET :");

        // ---- tfSiret ----
        tfSiret.setToolTipText("SIRET");

        // ---- jLabel11 ----
        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Comptable Assignataire :");

        // ---- tfAssignataire ----
        tfAssignataire.setToolTipText("");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Every label is 138 px wide and right-aligned, so all inputs start at the same x. tfCode
        // is fixed at 92 px, and Libellé, Type Population and Comptable Assignataire prefer 313
        // px. tfSiret prefers 183 px followed by a fixed 130 px gap; since 183 + 130 = 313, its
        // row ends level with the others. The 257 px leading gap before the buttons has no maximum
        // and keeps them right-aligned.
        layout.setHorizontalGroup(layout.createParallelGroup()
                .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup()
                                .add(layout.createSequentialGroup().add(jLabel6, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED).add(tfCode, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                                .add(layout.createSequentialGroup().add(jLabel8, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED).add(tfLibelle, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                                .add(layout.createSequentialGroup().add(jLabel9, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(tfTypePopulation, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                                .add(layout.createSequentialGroup().add(jLabel10, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED).add(tfSiret, GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
                                        .add(130, 130, 130))
                                .add(layout.createSequentialGroup().add(jLabel13, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED).add(temEnseignantTrue).addPreferredGap(LayoutStyle.UNRELATED)
                                        .add(temEnseignantNon))
                                .add(layout.createSequentialGroup().add(jLabel11, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.RELATED).add(tfAssignataire, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE))
                                .add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap(257, Short.MAX_VALUE)
                                        .add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                                        .add(buttonValider, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap()));
        // The vertical sequence, not the order in the horizontal group, sets the top-to-bottom
        // order: Code, Type Population, Libellé, SIRET, Comptable Assignataire, a fixed 9 px gap,
        // the Enseignant row, then a stretchable gap (preferred 33 px) above the buttons. The Type
        // Population row aligns on trailing edges, while the other rows align on text baselines.
        layout.setVerticalGroup(layout.createParallelGroup().add(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(tfCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                                .add(jLabel6))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel9).add(tfTypePopulation, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel8)
                                .add(tfLibelle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel10)
                                .add(tfSiret, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel11)
                                .add(tfAssignataire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(9, 9, 9)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(temEnseignantTrue).add(temEnseignantNon).add(jLabel13))
                        .addPreferredGap(LayoutStyle.RELATED, 33, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE).add(buttonValider).add(buttonAnnuler)).addContainerGap()));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 481 x 282 dialog; on a 1280 x 800 screen, x = (1280 - 481) / 2 = 399 with
        // integer division and y = (800 - 282) / 2 = 259.
        setBounds((screenSize.width - 481) / 2, (screenSize.height - 282) / 2, 481, 282);
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    private void buttonValiderActionPerformed(ActionEvent e) {
    }

    private void buttonAnnulerActionPerformed(ActionEvent e) {
    }

    private void temEnseignantNonActionPerformed(ActionEvent e) {
    }

    private void temEnseignantTrueActionPerformed(ActionEvent e) {
    }

    /**
     * Le programme de test de la fen\u00eatre
     * @param argu Les param\u00e8tres
     */
    public static void main(String argu[]) {
        // Preview entry point: builds the dialog on the event dispatch thread with a new, never
        // shown JFrame as owner and modal set to true.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                SaisieCodesGestionView dialog = new SaisieCodesGestionView(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the whole JVM.
                        System.exit(0);
                    }
                });
                // Because the dialog is modal, this call blocks until the dialog is hidden, while
                // still dispatching its events.
                dialog.setVisible(true);
            }
        });
    }

    private void initGui() {
        // initGui runs after initComponents, so the title set here is the one that stays; both
        // places hold the same text.
        setTitle("Saisie / Modification des codes gestion");
        buttonValider.setIcon(KakiIcones.ICON_VALID);
        buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
    }

    public JButton getButtonAnnuler() {
        return buttonAnnuler;
    }

    
    /**
     * Replaces only the reference. The button placed by initComponents stays in the dialog with
     * its listener, and later getButtonAnnuler calls return the new object.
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

    
    public JRadioButton getTemEnseignantNon() {
        return temEnseignantNon;
    }

    
    /**
     * Assigning a different radio button here adds it neither to buttonGroup1 nor to the layout;
     * the original stays grouped and visible.
     */
    public void setTemEnseignantNon(JRadioButton temEnseignantNon) {
        this.temEnseignantNon = temEnseignantNon;
    }

    
    public JRadioButton getTemEnseignantTrue() {
        return temEnseignantTrue;
    }

    
    public void setTemEnseignantTrue(JRadioButton temEnseignantTrue) {
        this.temEnseignantTrue = temEnseignantTrue;
    }

    
    public JTextField getTfAssignataire() {
        return tfAssignataire;
    }

    
    public void setTfAssignataire(JTextField tfAssignataire) {
        this.tfAssignataire = tfAssignataire;
    }

    
    public JTextField getTfCode() {
        return tfCode;
    }

    
    /**
     * As with the other setters, the text field on screen is unchanged; only what getTfCode and
     * the tfCode field return changes.
     */
    public void setTfCode(JTextField tfCode) {
        this.tfCode = tfCode;
    }

    
    public JTextField getTfLibelle() {
        return tfLibelle;
    }

    
    public void setTfLibelle(JTextField tfLibelle) {
        this.tfLibelle = tfLibelle;
    }

    
    public JTextField getTfSiret() {
        return tfSiret;
    }

    
    public void setTfSiret(JTextField tfSiret) {
        this.tfSiret = tfSiret;
    }

    
    public JTextField getTfTypePopulation() {
        return tfTypePopulation;
    }

    
    public void setTfTypePopulation(JTextField tfTypePopulation) {
        this.tfTypePopulation = tfTypePopulation;
    }

}
