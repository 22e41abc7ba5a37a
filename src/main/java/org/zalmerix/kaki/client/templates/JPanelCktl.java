/*
 * Base panel for screens that show a display group in one sortable table. Subclasses build columns
 * with the helpers, then call initTableAndView, which replaces the content of a given panel with
 * the table.
 */
package org.zalmerix.kaki.client.templates;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;

/**
 * Panel holding one ZEOTable over a display group.
 */
public class JPanelCktl extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * myEOTable is null until initTableAndView runs, so getMyEOTable returns null before that.
	 */
	protected ZEOTable myEOTable;

	public JPanelCktl() {
		super();
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	/**
	 * Text columns are left-aligned unless an alignment is given.
	 */
	public ZEOTableModelColumn getColonneString(EODisplayGroup eod, String key, String title, int width) {
		return getColonneString(eod, key, title, width, SwingConstants.LEFT);
	}
	public ZEOTableModelColumn getColonneString(EODisplayGroup eod, String key, String title, int width, int alignment) {
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, key, title, width);
		col.setAlignment(alignment);
		return col;
	}
	/**
	 * Decimal columns are right-aligned, formatted with FORMAT_DECIMAL, and report BigDecimal as
	 * their column class.
	 */
	public ZEOTableModelColumn getColonneDecimal(EODisplayGroup eod, String key, String title, int width) {
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, key, title, width);
		col.setAlignment(SwingConstants.RIGHT);
		col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
		col.setColumnClass(java.math.BigDecimal.class);
		return col;
	}

	/** Display group, model, sorter and table, put in a scroll pane in viewTable. */
	public void initTableAndView(JPanel viewTable, EODisplayGroup eod, Vector<ZEOTableModelColumn> columns) {
		ZEOTableModel model = new ZEOTableModel(eod, columns);
		TableSorter sorter = new TableSorter(model);
		myEOTable = new ZEOTable(sorter);
		// The header goes to the sorter only after the table exists, because the sorter takes the
		// table's own header.
		sorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		viewTable.setBorder(BorderFactory.createEmptyBorder());
		// Removing the panel's previous children and resetting its layout lets a second call
		// replace the table rather than add another scroll pane beside it.
		viewTable.removeAll();
		viewTable.setLayout(new BorderLayout());
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
	}
}
