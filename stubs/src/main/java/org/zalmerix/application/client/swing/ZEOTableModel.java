// Replaces the maker's framework class ZEOTableModel for this project (stand-in written from its callers).
package org.zalmerix.application.client.swing;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSKeyValueCodingAdditions;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a display group: row i is displayedObjects()[i], column j is the j-th column.
 */
public class ZEOTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final EODisplayGroup myDg;
	private final Vector<ZEOTableModelColumn> myColumns;

	public ZEOTableModel(EODisplayGroup dg, Vector<ZEOTableModelColumn> columns) {
		this.myDg = dg;
		this.myColumns = columns;
	}

	public EODisplayGroup getMyDg() {
		return myDg;
	}

	public ZEOTableModelColumn getColumn(int column) {
		return myColumns.get(column);
	}

	public int getRowCount() {
		return myDg == null ? 0 : myDg.displayedObjects().count();
	}

	public int getColumnCount() {
		return myColumns.size();
	}

	public String getColumnName(int column) {
		return getColumn(column).getTitle();
	}

	public Class getColumnClass(int column) {
		return getColumn(column).getColumnClass();
	}

	public Object getValueAt(int row, int column) {
		return row < getRowCount() ? getColumn(column).getValueFor(myDg.displayedObjects().objectAtIndex(row)) : null;
	}

	public boolean isCellEditable(int row, int column) {
		return getColumn(column).getTableCellEditor() != null;
	}

	/** The column's modifier applies the edit; without one, the value is set on the row's key path. */
	public void setValueAt(Object value, int row, int column) {
		ZEOTableModelColumn col = getColumn(column);
		if (col.getMyModifier() != null)
			col.getMyModifier().setValueAtRow(value, row);
		else {
			Object target = myDg.displayedObjects().objectAtIndex(row);
			String key = col.getKeyPath();
			int dot = key.lastIndexOf('.');
			if (dot > 0) {
				target = NSKeyValueCodingAdditions.Utility.valueForKeyPath(target, key.substring(0, dot));
				key = key.substring(dot + 1);
			}
			if (target != null && !(target instanceof NSArray))
				NSKeyValueCoding.Utility.takeValueForKey(target, value, key);
		}
		fireTableCellUpdated(row, column);
	}
}
