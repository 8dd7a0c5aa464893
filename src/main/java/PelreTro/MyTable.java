package PelreTro;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table of one SpeedTableData result: each row is the additional speed needed and the frame
 * count it gives.
 */
public class MyTable extends JTable {

	public void setTableData(String[][] rows, String[] labels) {
		setModel(new DefaultTableModel(rows, labels));
	}
}
