/*
 * Builds a Swing panel in three areas: a bordered block of amount labels with a button under them,
 * a bordered block of parameter fields with a small button, and a read-only text area below both.
 * The constructor creates and lays out every component first, then sets the button icons, so that
 * order must hold. No listener and no value logic live here. Outside code uses the getters to
 * write the amounts and console text, read the parameter fields and attach actions to the two
 * buttons.
 */
package org.zalmerix.kaki.client.gui.budget;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class FichierSifacView extends JPanel {

	private static final long serialVersionUID = 1724018475471002664L;
	/**
	 * Each of these fields is assigned in initComponents before anything reads it. None is final,
	 * so the setters further down can replace a reference, but the layouts keep the instances that
	 * were added when the panel was built.
	 */
	private JButton btnIntegPaie;
    private JButton btnModifier;
    private JTextArea console;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
	private JScrollPane jScrollPane1;
    private JTextField jTextField5;
	private JLabel lblCumulDepenses;
    private JTextField tfCodeEtablissement;
    private JTextField tfCodeFournisseur;
    private JTextField tfDateReference;
    private JLabel tfMontantBordereau;
    private JLabel tfMontantDepenses;
    private JLabel tfMontantReversements;
    private JTextField tfPerimetreAnalytique;

    /**
     * initGui sets icons on buttons that initComponents creates, so calling them in the other
     * order would throw a NullPointerException.
     */
    public FichierSifacView() {

        initComponents();
        initGui();
     
    }


    /**
     * Creates every component, sets its fixed text and look, then builds three GroupLayouts: one
     * for each bordered sub-panel, and one for this panel that places the two sub-panels side by
     * side above the console. In each GroupLayout the horizontal and vertical groups must both
     * include every component.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        console = new JTextArea();
        jLabel4 = new JLabel();
        jPanel1 = new JPanel();
        lblCumulDepenses = new JLabel();
        btnIntegPaie = new JButton();
        tfMontantDepenses = new JLabel();
        tfMontantReversements = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel2 = new JLabel();
        jLabel11 = new JLabel();
        tfMontantBordereau = new JLabel();
        jPanel2 = new JPanel();
        tfCodeFournisseur = new JTextField();
        tfCodeEtablissement = new JTextField();
        jTextField5 = new JTextField();
        jLabel8 = new JLabel();
        tfDateReference = new JTextField();
        jLabel3 = new JLabel();
        tfPerimetreAnalytique = new JTextField();
        jLabel5 = new JLabel();
        jLabel10 = new JLabel();
        btnModifier = new JButton();

        // The grey background and setEditable(false) keep the area output-only, so users cannot
        // type into it. The 20 columns and 5 rows only set its preferred size, and longer text
        // scrolls inside jScrollPane1.
        console.setBackground(new java.awt.Color(204, 204, 204));
        console.setColumns(20);
        console.setEditable(false);
        console.setRows(5);
        jScrollPane1.setViewportView(console);

        jLabel4.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabel4.setText("Console :");

        // The etched borders on jPanel1 and jPanel2 frame the two blocks that sit side by side in
        // the top-level layout.
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        // This is the value beside the "TOTAL MANDATEMENT :" caption, and it is bold so the total
        // stands out from the three amounts above it. Right alignment lines its digits up with the
        // other value labels.
        lblCumulDepenses.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        lblCumulDepenses.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCumulDepenses.setText("jLabel7");

        
        // No listener is attached here. The action has to be wired through getBtnIntegPaie.
        btnIntegPaie.setText("Générer le fichier INTEG PAIE");
        
        tfMontantDepenses.setHorizontalAlignment(SwingConstants.RIGHT);
        tfMontantDepenses.setText("jLabel6");

        tfMontantReversements.setHorizontalAlignment(SwingConstants.RIGHT);
        tfMontantReversements.setText("jLabel6");

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Montant des reversements :");

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("TOTAL MANDATEMENT :");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Montant des dépenses :");

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Montant du bordereau :");

        tfMontantBordereau.setHorizontalAlignment(SwingConstants.RIGHT);
        tfMontantBordereau.setText("jLabel6");

        // Horizontally, each caption label is fixed at 168 px with its value at 97 px. The two
        // bottom rows sit in a parallel group built with resizable false, so they keep their
        // preferred widths. The button's preferred width is 341 px and it can grow without bound,
        // which makes it the widest item in the block.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
        	jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
        		.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
        			.addContainerGap()
        			.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
        				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
        					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
        						.add(jLabel2, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
        						.addPreferredGap(LayoutStyle.RELATED)
        						.add(tfMontantDepenses, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))
        					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
        						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
        							.add(jLabel7, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
        							.add(GroupLayout.TRAILING, jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        						.addPreferredGap(LayoutStyle.RELATED)
        						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
        							.add(GroupLayout.TRAILING, lblCumulDepenses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        							.add(GroupLayout.TRAILING, tfMontantReversements, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))))
        				.add(GroupLayout.TRAILING, btnIntegPaie, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
        				.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
        					.add(jLabel11, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
        					.addPreferredGap(LayoutStyle.RELATED)
        					.add(tfMontantBordereau, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)))
        			.addContainerGap())
        );
        // Vertically, the four caption/value pairs are aligned on their text baseline and
        // separated by fixed 18 px gaps (min = pref = max = 18). The button follows after another
        // 18 px, and the last gap is 57 px by preference but may stretch to absorb extra height.
        jPanel1Layout.setVerticalGroup(
        	jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
        		.add(jPanel1Layout.createSequentialGroup()
        			.addContainerGap()
        			.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfMontantBordereau)
        				.add(jLabel11, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
        			.add(18, 18, 18)
        			.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfMontantDepenses)
        				.add(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
        			.add(18, 18, 18)
        			.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfMontantReversements)
        				.add(jLabel6, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
        			.add(18, 18, 18)
        			.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(lblCumulDepenses)
        				.add(jLabel7, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
        			.add(18, 18, 18)
        			.add(btnIntegPaie)
        			.addContainerGap(57, Short.MAX_VALUE))
        );

        // The parameter block is built the same way: fields are created and given their text
        // first, then jPanel2Layout places them.
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
 
        tfCodeFournisseur.setText("jTextField1");

        tfCodeEtablissement.setText("jTextField1");

        // A raised, non-editable banner with a pink background serves as the title of the
        // parameter block. It is added to the horizontal group with no container gap, so it spans
        // the full width of the panel.
        jTextField5.setBackground(new java.awt.Color(255, 204, 204));
        jTextField5.setEditable(false);
        jTextField5.setHorizontalAlignment(JTextField.CENTER);
        jTextField5.setText("Paramétrage");
        jTextField5.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
 
        jLabel8.setText("Périmètre analytique");
  
        // The date field is centred and, unlike the other three fields, is given no initial text,
        // so it starts empty.
        tfDateReference.setHorizontalAlignment(JTextField.CENTER);
  
        jLabel3.setText("Date de référence");

        tfPerimetreAnalytique.setText("jTextField1");
  
        jLabel5.setText("Code établissement :");
  
        jLabel10.setText("Code fournisseur");

        // The first two rows put labels 126 px wide in a trailing-aligned column, then fields with
        // a 240 px preferred width that can stretch. The next two rows use a separate sequential
        // group with a fixed 10 px gap instead. btnModifier is pushed to the right by a 344 px
        // preferred gap and sized 32 px wide.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
        	jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
        		.add(jPanel2Layout.createSequentialGroup()
        			.addContainerGap()
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
        				.add(jLabel5, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
        				.add(jLabel8, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
        			.addPreferredGap(LayoutStyle.UNRELATED)
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
        				.add(GroupLayout.LEADING, tfPerimetreAnalytique, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
        				.add(GroupLayout.LEADING, tfCodeEtablissement, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
        			.addContainerGap())
        		.add(jTextField5, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
        		.add(jPanel2Layout.createSequentialGroup()
        			.addContainerGap()
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
        				.add(jPanel2Layout.createSequentialGroup()
        					.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
        						.add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        						.add(jLabel10, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
        					.add(10, 10, 10)
        					.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
        						.add(tfDateReference, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
        						.add(tfCodeFournisseur, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)))
        				.add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
        					.addPreferredGap(LayoutStyle.RELATED, 344, GroupLayout.PREFERRED_SIZE)
        					.add(btnModifier, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
        			.addContainerGap())
        );
        // Vertically, the banner comes first, then a fixed 17 px gap, then four label/field rows
        // aligned on baseline, then btnModifier at 18 px high. The final container gap prefers 47
        // px and absorbs any extra height.
        jPanel2Layout.setVerticalGroup(
        	jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
        		.add(jPanel2Layout.createSequentialGroup()
        			.add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        			.add(17, 17, 17)
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(jLabel5)
        				.add(tfCodeEtablissement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        			.addPreferredGap(LayoutStyle.UNRELATED)
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfPerimetreAnalytique, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        				.add(jLabel8))
        			.addPreferredGap(LayoutStyle.UNRELATED)
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfCodeFournisseur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        				.add(jLabel10))
        			.addPreferredGap(LayoutStyle.RELATED)
        			.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
        				.add(tfDateReference, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        				.add(jLabel3))
        			.addPreferredGap(LayoutStyle.UNRELATED)
        			.add(btnModifier, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
        			.addContainerGap(47, Short.MAX_VALUE))
        );

        // At the top level, jPanel1 stays at its preferred width and jPanel2 takes whatever width
        // remains. The console caption and the scroll pane span the whole width, with a 771 px
        // preference.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
        	layout.createParallelGroup(GroupLayout.LEADING)
        		.add(layout.createSequentialGroup()
        			.addContainerGap()
        			.add(layout.createParallelGroup(GroupLayout.TRAILING)
        				.add(GroupLayout.LEADING, jLabel4, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE)
        				.add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE)
        				.add(GroupLayout.LEADING, layout.createSequentialGroup()
        					.add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        					.addPreferredGap(LayoutStyle.RELATED)
        					.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        			.addContainerGap())
        );
        // Both sub-panels share one row and stretch to the same height. Below them come the
        // console caption and the scroll pane, which prefers 175 px and takes any extra vertical
        // space.
        layout.setVerticalGroup(
        	layout.createParallelGroup(GroupLayout.LEADING)
        		.add(layout.createSequentialGroup()
        			.addContainerGap()
        			.add(layout.createParallelGroup(GroupLayout.LEADING)
        				.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        				.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        			.addPreferredGap(LayoutStyle.RELATED)
        			.add(jLabel4)
        			.addPreferredGap(LayoutStyle.RELATED)
        			.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
        			.addContainerGap())
        );
    }

    /**
     * Sets the button icons after the components exist. The icons come from the shared KakiIcones
     * constants.
     */
    private void initGui() {

    	btnIntegPaie.setIcon(KakiIcones.ICON_OUTILS_22);
    	btnModifier.setIcon(KakiIcones.ICON_UPDATE);
    	
    
    }
	/**
	 * Returns the instance that is actually shown, so outside code can attach listeners to it or
	 * change its state.
	 */
	public JButton getBtnIntegPaie() {
		return btnIntegPaie;
	}


	/**
	 * Replaces only the field. The button already laid out stays on screen, and a listener added
	 * to the new object has no visible effect.
	 */
	public void setBtnIntegPaie(JButton btnIntegPaie) {
		this.btnIntegPaie = btnIntegPaie;
	}


	/**
	 * The same text area that jScrollPane1 displays. Text appended through this reference appears
	 * in the console.
	 */
	public JTextArea getConsole() {
		return console;
	}


	/**
	 * Changing this reference does not change which area the scroll pane shows.
	 */
	public void setConsole(JTextArea console) {
		this.console = console;
	}


	/**
	 * Holds the total row's value. Callers set its text to display the amount.
	 */
	public JLabel getLblCumulDepenses() {
		return lblCumulDepenses;
	}


	public void setLblCumulDepenses(JLabel lblCumulDepenses) {
		this.lblCumulDepenses = lblCumulDepenses;
	}


	public JLabel getTfMontantDepenses() {
		return tfMontantDepenses;
	}


	public void setTfMontantDepenses(JLabel tfMontantDepenses) {
		this.tfMontantDepenses = tfMontantDepenses;
	}


	public JLabel getTfMontantReversements() {
		return tfMontantReversements;
	}


	public void setTfMontantReversements(JLabel tfMontantReversements) {
		this.tfMontantReversements = tfMontantReversements;
	}


	/**
	 * The date is read as free text. Nothing here checks its format or whether it is empty.
	 */
	public JTextField getTfDateReference() {
		return tfDateReference;
	}


	public void setTfDateReference(JTextField tfDateReference) {
		this.tfDateReference = tfDateReference;
	}


	public JTextField getTfCodeEtablissement() {
		return tfCodeEtablissement;
	}


	public void setTfCodeEtablissement(JTextField tfCodeEtablissement) {
		this.tfCodeEtablissement = tfCodeEtablissement;
	}


	public JTextField getTfCodeFournisseur() {
		return tfCodeFournisseur;
	}


	public void setTfCodeFournisseur(JTextField tfCodeFournisseur) {
		this.tfCodeFournisseur = tfCodeFournisseur;
	}


	public JTextField getTfPerimetreAnalytique() {
		return tfPerimetreAnalytique;
	}


	public void setTfPerimetreAnalytique(JTextField tfPerimetreAnalytique) {
		this.tfPerimetreAnalytique = tfPerimetreAnalytique;
	}


	public JButton getBtnModifier() {
		return btnModifier;
	}


	public void setBtnModifier(JButton btnModifier) {
		this.btnModifier = btnModifier;
	}


	/**
	 * Value label for the first row of the amounts block.
	 */
	public JLabel getTfMontantBordereau() {
		return tfMontantBordereau;
	}


	public void setTfMontantBordereau(JLabel tfMontantBordereau) {
		this.tfMontantBordereau = tfMontantBordereau;
	}
  

}
