/*
 * Keeps integer fields easy to overwrite and never left holding only "-" or nothing: clicks and
 * focus gain select all text, while Enter and focus loss put back the filter's last remembered
 * number.
 */
package PelreTro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MyIntegerTextFieldListener extends MouseAdapter implements ActionListener, FocusListener {

		
	public void mouseClicked(MouseEvent e) {
		// The cast requires this listener to be registered only on IntegerTextField sources; any
		// other component would throw ClassCastException.
		IntegerTextField tf = (IntegerTextField) e.getSource();
		tf.selectAll();
	}
	
	public void focusGained(FocusEvent e) {
		IntegerTextField tf = (IntegerTextField) e.getSource();
		tf.selectAll();
	}
	
	public void focusLost(FocusEvent e) {
		IntegerTextField tf = (IntegerTextField) e.getSource();
		setLastValidText(tf);
	}
	
	public void actionPerformed(ActionEvent e) {
		IntegerTextField tf = (IntegerTextField) e.getSource();
		setLastValidText(tf);
		tf.selectAll();
	}
	
	private void setLastValidText(IntegerTextField tf) {
		if (tf.getText().equals("-") || tf.getText().equals("")) {  // '-' is not a valid value or the length of tf is 0 (this may cause exception)
			// The document is cast to IntegerDocument to reach the filter that holds lastValid.
			tf.setText(((IntegerDocumentFilter)((IntegerDocument)tf.getDocument()).getDocumentFilter()).lastValid); // reset the value to lastValid
		}
	}
	
}
