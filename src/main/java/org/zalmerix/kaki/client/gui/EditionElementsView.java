/*
 * Builds a Swing search-and-results panel. Its top area holds filter inputs: name and first-name
 * fields, six combo boxes and a read-only grade field with two icon buttons. Beside them sits a
 * small two-column table bound to eodElements. Below come a ten-column results table bound to eod
 * and a bottom bar with refresh, print and export buttons plus read-only row-count and total
 * fields. The constructor stores both display groups, then initComponents creates and lays out
 * every widget, then initGui adds icons and builds both tables into their placeholder panels.
 * Accessors hand the widgets to callers, while the panel's own action handlers have empty bodies.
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

public class EditionElementsView extends javax.swing.JPanel {
	private static final long serialVersionUID = 4965796877211069088L;
	/**
	 * Assigned once by the constructor from its renderer argument.
	 */
	ZEOTableCellRenderer myRenderer;
	/**
	 * eod backs the ten-column results table, whose keys are upper case such as "MOIS_LIBELLE".
	 * eodElements backs the two-column elements table, whose keys are camel case such as
	 * "lElement".
	 */
	protected EODisplayGroup eod, eodElements;
	/**
	 * Both tables are created in initGui, each over its own TableSorter, and each sits inside a
	 * JScrollPane in viewTable or viewTableElements.
	 */
	protected ZEOTable myEOTableElements, myEOTable;
	/**
	 * Each model is built in initGui from one display group and its column Vector, and is then
	 * wrapped by the matching sorter.
	 */
	protected ZEOTableModel myTableModel, myTableModelElements;
	/**
	 * Each sorter sits between a model and its table and is given that table's header once the
	 * table exists.
	 */
	protected TableSorter myTableSorter, myTableSorterElements;

	private JButton btnAddElement;
	private JButton btnDelElement;
	/**
	 * Icon-only buttons, 23 pixels wide in the layout, placed right of tfGrade on the grade row.
	 */
	protected JButton buttonDelGrade, buttonGetGrade;
	private JButton buttonExporter;
	private JButton buttonImprimer;
	/**
	 * Reached through two accessor pairs, getButtonUpdate/setButtonUpdate and
	 * getButtonPreparer/setButtonPreparer, which read and write this same field.
	 */
	protected JButton buttonUpdate;
	/**
	 * Each of the six combo boxes starts with a four-entry placeholder model set in
	 * initComponents, and keeps it until a caller installs another model.
	 */
	protected JComboBox caisse;
	protected JComboBox conex;
	protected JComboBox enseignants;
	protected JComboBox imputBudget;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	/**
	 * jTextField2 and jTextField3 are non-editable, tinted, centred text fields used as section
	 * banners over the filters and the results.
	 */
	private JTextField jTextField2;
	private JTextField jTextField3;
	/**
	 * Read-only, borderless and not focusable, so it only displays a value and tabbing skips it.
	 */
	private JTextField tfCountRows;
	/**
	 * Non-editable, so the user cannot type a grade; its text can only be set through code.
	 */
	protected JTextField tfGrade;
	private JTextField tfNom;
	private JTextField tfPrenom;
	/**
	 * Read-only and right-aligned, shown at the far right of the bottom bar after the "Total"
	 * label.
	 */
	private JTextField tfTotal;
	protected JComboBox titulaires;
	protected JComboBox typeElement;
	/**
	 * Empty BorderLayout placeholders that the layout positions; initGui fills each one with a
	 * scroll pane around its table.
	 */
	protected JPanel viewTable;
	protected JPanel viewTableElements;

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	/**
	 * Only the field changes. viewTable keeps showing the table built in initGui, and myTableModel
	 * and myTableSorter are left as they were.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}

	/**
	 * Returns the same button as getButtonUpdate, the "Actualiser" button.
	 */
	public JButton getButtonPreparer() {
		return buttonUpdate;
	}

	public JComboBox getCaisse() {
		return caisse;
	}

	public void setCaisse(JComboBox caisse) {
		this.caisse = caisse;
	}

	/**
	 * Writes buttonUpdate, the same field setButtonUpdate writes. The button already placed in the
	 * layout stays on screen.
	 */
	public void setButtonPreparer(JButton buttonPreparer) {
		this.buttonUpdate = buttonPreparer;
	}

	public JButton getButtonExporter() {
		return buttonExporter;
	}

	public void setButtonExporter(JButton buttonExporter) {
		this.buttonExporter = buttonExporter;
	}

	public JTextField getTfNom() {
		return tfNom;
	}

	public void setTfNom(JTextField tfNom) {
		this.tfNom = tfNom;
	}

	public JTextField getTfPrenom() {
		return tfPrenom;
	}

	public void setTfPrenom(JTextField tfPrenom) {
		this.tfPrenom = tfPrenom;
	}

	public JButton getButtonImprimer() {
		return buttonImprimer;
	}

	public JComboBox getConex() {
		return conex;
	}

	public void setConex(JComboBox conex) {
		this.conex = conex;
	}

	public void setButtonImprimer(JButton buttonImprimer) {
		this.buttonImprimer = buttonImprimer;
	}

	/**
	 * initComponents must run before initGui: initGui sets icons on the buttons and fills
	 * viewTable and viewTableElements, all of which initComponents creates, so reversing the calls
	 * throws a NullPointerException. Both display groups are assigned first because initGui binds every
	 * column to eod or eodElements.
	 */
	public EditionElementsView(EODisplayGroup displayGroup, EODisplayGroup displayGroupElements,
													ZEOTableCellRenderer renderer) {
		// Both groups must be set before initGui runs, because every column it builds takes eod or
		// eodElements as its first argument.
		this.eod = displayGroup;
		this.eodElements = displayGroupElements;
		myRenderer = renderer;

		initComponents();
		initGui();
	}

	public ZEOTable getMyEOTableElements() {
		return myEOTableElements;
	}

	/**
	 * Only the field changes. viewTableElements keeps showing the table created in initGui.
	 */
	public void setMyEOTableElements(ZEOTable myEOTableElements) {
		this.myEOTableElements = myEOTableElements;
	}

	public JButton getBtnAddElement() {
		return btnAddElement;
	}

	public JButton getButtonDelGrade() {
		return buttonDelGrade;
	}

	public void setButtonDelGrade(JButton buttonDelGrade) {
		this.buttonDelGrade = buttonDelGrade;
	}

	public JButton getButtonGetGrade() {
		return buttonGetGrade;
	}

	public void setButtonGetGrade(JButton buttonGetGrade) {
		this.buttonGetGrade = buttonGetGrade;
	}

	public JTextField getTfGrade() {
		return tfGrade;
	}

	public void setTfGrade(JTextField tfGrade) {
		this.tfGrade = tfGrade;
	}

	public void setBtnAddElement(JButton btnAddElement) {
		this.btnAddElement = btnAddElement;
	}

	public JButton getBtnDelElement() {
		return btnDelElement;
	}

	public void setBtnDelElement(JButton btnDelElement) {
		this.btnDelElement = btnDelElement;
	}

	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	public void setButtonUpdate(JButton buttonUpdate) {
		this.buttonUpdate = buttonUpdate;
	}

	public JTextField getTfCountRows() {
		return tfCountRows;
	}

	public void setTfCountRows(JTextField tfCountRows) {
		this.tfCountRows = tfCountRows;
	}

	/**
	 * Non-null after construction, since initGui builds it, unless a caller replaces it through
	 * setMyTableModel.
	 */
	public ZEOTableModel getMyTableModel() {
		return myTableModel;
	}

	public JComboBox getImputBudget() {
		return imputBudget;
	}

	public JComboBox getEnseignants() {
		return enseignants;
	}

	public void setEnseignants(JComboBox enseignants) {
		this.enseignants = enseignants;
	}

	public JComboBox getTitulaires() {
		return titulaires;
	}

	public void setTitulaires(JComboBox titulaires) {
		this.titulaires = titulaires;
	}

	public void setImputBudget(JComboBox imputBudget) {
		this.imputBudget = imputBudget;
	}

	/**
	 * Only the field changes. myTableSorter and myEOTable keep the model built in initGui, so what
	 * the table shows does not follow this value.
	 */
	public void setMyTableModel(ZEOTableModel myTableModel) {
		this.myTableModel = myTableModel;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		// Every component is instantiated before any is configured or laid out, because the
		// GroupLayout below refers to all of them at once.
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
		viewTableElements = new JPanel();
		jLabel4 = new JLabel();
		btnAddElement = new JButton();
		btnDelElement = new JButton();
		jLabel5 = new JLabel();
		tfNom = new JTextField();
		tfPrenom = new JTextField();
		jLabel6 = new JLabel();
		jLabel11 = new JLabel();
		caisse = new JComboBox<>();
		jLabel12 = new JLabel();
		typeElement = new JComboBox<>();
		jLabel13 = new JLabel();
		imputBudget = new JComboBox<>();
		jLabel14 = new JLabel();
		titulaires = new JComboBox<>();
		enseignants = new JComboBox<>();
		jLabel15 = new JLabel();
		conex = new JComboBox<>();
		jLabel7 = new JLabel();
		tfGrade = new JTextField();
		buttonGetGrade = new JButton();
		buttonDelGrade = new JButton();

		// The total is display-only; right alignment lines numbers up on their last digit.
		tfTotal.setEditable(false);
		tfTotal.setHorizontalAlignment(SwingConstants.RIGHT);

		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("Total");

		// initGui sets a BorderLayout again on this same panel before adding the table, so either
		// call alone would do.
		viewTable.setLayout(new BorderLayout());

		buttonUpdate.setText("Actualiser");
		buttonUpdate.setToolTipText("Actualiser la liste des éléments");

		// Turning off the content area leaves only the icon that initGui sets, with no button fill
		// around it. buttonImprimer gets the same treatment on the next setting.
		buttonExporter.setContentAreaFilled(false);

		buttonImprimer.setContentAreaFilled(false);

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Lignes :");

		tfCountRows.setEditable(false);
		// Bold 14-point blue text sets the row count apart from the other fields in the bottom
		// bar.
		tfCountRows.setFont(new Font("Tahoma", Font.BOLD, 14));
		tfCountRows.setForeground(new Color(51, 51, 255));
		tfCountRows.setHorizontalAlignment(SwingConstants.RIGHT);
		// With no border and no focus, the field reads like a label that the code can update.
		tfCountRows.setBorder(null);
		tfCountRows.setFocusable(false);

		jTextField2.setBackground(new Color(204, 204, 255));
		jTextField2.setEditable(false);
		jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField2.setText("Filtres de recherche");

		jTextField3.setBackground(new Color(204, 204, 255));
		jTextField3.setEditable(false);
		jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField3.setText("Résultats");

		viewTableElements.setLayout(new BorderLayout());

		jLabel4.setText("Eléments");

		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("Nom :");

		tfNom.setHorizontalAlignment(SwingConstants.LEFT);
		// Each listener here only forwards to a private handler of the same name, so any behaviour
		// for a widget belongs in that handler.
		tfNom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tfNomActionPerformed(evt);
			}
		});

		tfPrenom.setHorizontalAlignment(SwingConstants.LEFT);

		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText("Prénom :");

		jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel11.setText("Caisse :");

		// Placeholder entries. A caller that wants real choices must install its own model, and
		// changing the selection in the meantime only reaches the empty caisseActionPerformed.
		caisse.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		// The tooltip "Budget" is set on all six combo boxes, whatever their label says.
		caisse.setToolTipText("Budget");
		caisse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				caisseActionPerformed(evt);
			}
		});

		jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel12.setText("Type Elément :");

		// Same placeholder model and listener pattern as caisse, forwarding to
		// typeElementActionPerformed.
		typeElement.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		typeElement.setToolTipText("Budget");
		typeElement.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				typeElementActionPerformed(evt);
			}
		});

		jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel13.setText("Imputation Budgétaire :");

		imputBudget.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		imputBudget.setToolTipText("Budget");
		imputBudget.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				imputBudgetActionPerformed(evt);
			}
		});

		jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel14.setText("Population :");

		// titulaires and enseignants share the "Population :" row and sit side by side with no
		// label between them.
		titulaires.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		titulaires.setToolTipText("Budget");
		titulaires.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				titulairesActionPerformed(evt);
			}
		});

		enseignants.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		enseignants.setToolTipText("Budget");
		enseignants.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				enseignantsActionPerformed(evt);
			}
		});

		jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel15.setText("Conex :");

		// conex gets its own row under the type/budget row and is the widest combo box, at 200
		// pixels.
		conex.setModel(new DefaultComboBoxModel<>(
						new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		conex.setToolTipText("Budget");
		conex.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				conexActionPerformed(evt);
			}
		});

		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("Grade :");

		// The listener is still attached, so any action the field fires reaches
		// tfGradeActionPerformed.
		tfGrade.setEditable(false);
		tfGrade.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tfGradeActionPerformed(evt);
			}
		});

		// GroupLayout here comes from org.jdesktop.layout, the swing-layout library, so its groups
		// are built with add and addPreferredGap rather than the javax.swing method names.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The horizontal group stacks the filter banner, the filter block, the results banner, the
		// results table and the bottom bar. viewTableElements is fixed at 244 pixels, with the add
		// and delete buttons stacked to its right. In the bottom bar, the only flexible gap sits
		// between tfCountRows and buttonImprimer, with a minimum of 132 pixels. Extra width
		// therefore pushes print, export and total to the right, while refresh and the row count
		// stay left.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
						.add(jTextField2, GroupLayout.DEFAULT_SIZE, 859, Short.MAX_VALUE)
						.add(layout.createSequentialGroup()
								.add(layout.createParallelGroup(GroupLayout.LEADING)
										.add(layout.createSequentialGroup()
												.add(viewTableElements, GroupLayout.PREFERRED_SIZE, 244, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(layout.createParallelGroup(GroupLayout.LEADING, false)
														.add(btnDelElement, 0, 0, Short.MAX_VALUE)
														.add(btnAddElement, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
										.add(jLabel4, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
								.add(layout.createParallelGroup(GroupLayout.LEADING)
										.add(layout.createParallelGroup(GroupLayout.LEADING)
												.add(layout.createSequentialGroup()
														.add(9, 9, 9)
														.add(layout.createParallelGroup(GroupLayout.LEADING)
																.add(layout.createSequentialGroup()
																		.add(90, 90, 90)
																		.add(tfNom, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.UNRELATED)
																		.add(jLabel6, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE))
																.add(jLabel5, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.UNRELATED)
														.add(tfPrenom, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.UNRELATED)
														.add(jLabel11, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.RELATED)
														.add(caisse, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
														.add(30, 30, 30))
												.add(layout.createSequentialGroup()
														.addPreferredGap(LayoutStyle.UNRELATED)
														.add(layout.createParallelGroup(GroupLayout.LEADING)
																.add(layout.createSequentialGroup()
																		.add(jLabel15, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(conex, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
																		.addContainerGap())
																.add(layout.createSequentialGroup()
																		.add(jLabel12, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(typeElement, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(jLabel13, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(imputBudget, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
																		.add(107, 107, 107))
																.add(layout.createSequentialGroup()
																		.add(jLabel14, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(titulaires, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.UNRELATED)
																		.add(enseignants, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
																		.addContainerGap()))))
										.add(layout.createSequentialGroup()
												.add(34, 34, 34)
												.add(jLabel7, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(tfGrade, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.UNRELATED)
												.add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.addContainerGap())))
						.add(2, layout.createSequentialGroup()
								.addContainerGap()
								.add(jTextField3, GroupLayout.DEFAULT_SIZE, 839, Short.MAX_VALUE)
								.addContainerGap())
						.add(layout.createSequentialGroup()
								.addContainerGap()
								.add(viewTable, GroupLayout.DEFAULT_SIZE, 833, Short.MAX_VALUE)
								.add(16, 16, 16))
						.add(layout.createSequentialGroup()
								.addContainerGap()
								.add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(jLabel3, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(tfCountRows, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED, 132, Short.MAX_VALUE)
								.add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
								.add(18, 18, 18)
								.add(buttonExporter, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
								.add(172, 172, 172)
								.add(jLabel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(tfTotal, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
								.add(16, 16, 16)));
		// Vertically, viewTable is the only component allowed to grow, from 225 pixels up to
		// Short.MAX_VALUE, so extra window height goes to the results table. BASELINE groups keep
		// each label on the same text line as its field. viewTableElements is fixed at 96 pixels
		// high. A flexible gap above the grade row lets the filter block stretch to match the
		// elements column beside it.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
								.add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(layout.createParallelGroup(GroupLayout.LEADING)
										.add(jLabel4)
										.add(layout.createParallelGroup(GroupLayout.BASELINE)
												.add(jLabel5)
												.add(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(jLabel6)
												.add(tfPrenom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(caisse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(jLabel11)
										))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(layout.createParallelGroup(GroupLayout.LEADING, false)
										.add(layout.createSequentialGroup()
												.add(viewTableElements, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
												.add(22, 22, 22))
										.add(layout.createSequentialGroup()
												.add(layout.createParallelGroup(GroupLayout.LEADING)
														.add(layout.createSequentialGroup()
																.add(btnAddElement, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(btnDelElement, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
														.add(layout.createSequentialGroup()
																.add(layout.createParallelGroup(GroupLayout.BASELINE)
																		.add(typeElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.add(jLabel12)
																		.add(jLabel13)
																		.add(imputBudget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(LayoutStyle.RELATED)
																.add(layout.createParallelGroup(GroupLayout.BASELINE)
																		.add(jLabel15)
																		.add(conex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
												).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.add(layout.createParallelGroup(GroupLayout.BASELINE)
														.add(jLabel7)
														.add(tfGrade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
														.add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.UNRELATED)
												.add(layout.createParallelGroup(GroupLayout.BASELINE)
														.add(jLabel14)
														.add(titulaires, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.add(enseignants, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.add(7, 7, 7)))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(viewTable, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(layout.createParallelGroup(GroupLayout.BASELINE)
										.add(buttonExporter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
										.add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
										.add(buttonUpdate)
										.add(jLabel2)
										.add(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.add(jLabel3)
										.add(tfCountRows, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addContainerGap()));
	}

	/**
	 * The bodies of this handler and of the seven that follow are empty. Pressing Enter in tfNom,
	 * or changing a selection in any of the six combo boxes, therefore does nothing inside this
	 * class.
	 */
	private void tfNomActionPerformed(ActionEvent evt) {
	}

	private void caisseActionPerformed(ActionEvent evt) {
	}

	private void typeElementActionPerformed(ActionEvent evt) {
	}

	private void imputBudgetActionPerformed(ActionEvent evt) {
	}

	private void titulairesActionPerformed(ActionEvent evt) {
	}

	private void enseignantsActionPerformed(ActionEvent evt) {
	}

	private void conexActionPerformed(ActionEvent evt) {
	}

	/**
	 * Reached only through the listener attached to tfGrade in initComponents.
	 */
	private void tfGradeActionPerformed(ActionEvent evt) {
	}

	/**
	 * Called once, from the constructor, after initComponents. It needs the buttons and
	 * placeholder panels to exist and both display groups to be set.
	 */
	private void initGui() {
		// Delete buttons for elements and for the grade share the same icon. Refresh uses a
		// 16-pixel icon, while print and export use 22-pixel ones to match their 22-pixel layout
		// height.
		btnAddElement.setIcon(KakiIcones.ICON_ADD);
		btnDelElement.setIcon(KakiIcones.ICON_DELETE);
		buttonGetGrade.setIcon(KakiIcones.ICON_SELECT_16);
		buttonDelGrade.setIcon(KakiIcones.ICON_DELETE);

		buttonUpdate.setIcon(KakiIcones.ICON_PARAMS_16);
		buttonImprimer.setIcon(KakiIcones.ICON_PRINTER_22);
		buttonExporter.setIcon(KakiIcones.ICON_EXCEL_22);

		// Each ZEOTableModelColumn is given eod, two strings and a width. All ten columns are
		// added to myCols in turn before the model is built from it.
		Vector<ZEOTableModelColumn> myCols = new Vector<>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "MOIS_LIBELLE", "MOIS", 40);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "MOIS_CODE", "Code", 25);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "NOM_USUEL", "NOM", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "PRENOM", "PRENOM", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		// "IDELT" is a key on eod here, while the elements table reads "idelt" from eodElements,
		// so the two tables use differently cased keys.
		col = new ZEOTableModelColumn(eod, "IDELT", "CODE", 60);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "L_ELEMENT", "ELEMENT", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "L_COMPLEMENTAIRE", "Complément", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "TYPE_ELEMENT", "TYPE", 40);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "IMPUT_BUDGET", "BUDGET", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		// The amount is the only right-aligned column. It is also the only column that declares a
		// class, BigDecimal; the other nine keep their default.
		col = new ZEOTableModelColumn(eod, "MT_ELEMENT", "MONTANT", 60);
		col.setAlignment(SwingConstants.RIGHT);
		col.setColumnClass(BigDecimal.class);
		myCols.add(col);

		// The chain is model, then sorter over the model, then table over the sorter, so myEOTable
		// shows rows through myTableSorter rather than directly from myTableModel.
		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		// The header is read from myEOTable, so this call can only come after the table is
		// constructed.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// The user can select several rows, including rows that are not next to each other.
		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// removeAll empties the placeholder, leaving the scroll pane as its only child, centred in
		// a 2-pixel empty border.
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

		// myCols is reassigned to a new Vector instead of being cleared, so this method leaves the
		// Vector already passed to myTableModel untouched.
		myCols = new Vector<>();
		// The elements table has two columns: a centred code 30 wide and a left-aligned label 100
		// wide.
		col = new ZEOTableModelColumn(eodElements, "idelt", "CODE", 30);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodElements, "lElement", "LIBELLE", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		// The same model, sorter and table chain as the results table, built over eodElements.
		myTableModelElements = new ZEOTableModel(eodElements, myCols);
		myTableSorterElements = new TableSorter(myTableModelElements);
		myEOTableElements = new ZEOTable(myTableSorterElements);
		// As with the results table, the header exists only once myEOTableElements is built.
		myTableSorterElements.setTableHeader(myEOTableElements.getTableHeader());
		myEOTableElements.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTableElements.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTableElements.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		viewTableElements.setLayout(new BorderLayout());
		viewTableElements.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// The scroll pane becomes the only child of viewTableElements, so the 244-by-96 layout
		// slot scrolls when rows overflow it.
		viewTableElements.removeAll();
		viewTableElements.add(new JScrollPane(myEOTableElements), BorderLayout.CENTER);
	}

	public JComboBox getTypeElement() {
		return typeElement;
	}

	public void setTypeElement(JComboBox typeElement) {
		this.typeElement = typeElement;
	}

	public JTextField getTfTotal() {
		return tfTotal;
	}

	/**
	 * Only the field changes. The component shown in the bottom bar stays the one created in
	 * initComponents.
	 */
	public void setTfTotal(JTextField tfTotal) {
		this.tfTotal = tfTotal;
	}

}
