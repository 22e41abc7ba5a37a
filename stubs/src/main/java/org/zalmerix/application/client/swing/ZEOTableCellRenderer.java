// Replaces the maker's framework class ZEOTableCellRenderer for this project (stand-in written from its callers).
package org.zalmerix.application.client.swing;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * The cell renderer of the ZEOTables; subclasses colour the rows. The column's format and
 * alignment are applied around it by ZEOTable.
 */
public class ZEOTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
}
