/*
 * Text field backed by the integer-only document; one shared listener instance receives its
 * action, focus and mouse events.
 */
package PelreTro;

import javax.swing.JTextField;

public class IntegerTextField extends JTextField {
	public MyIntegerTextFieldListener defaultListener;
	
	public IntegerTextField() { 
		setDocument(new IntegerDocument());
		defaultListener = new MyIntegerTextFieldListener();
		addActionListener(defaultListener);
		addFocusListener(defaultListener);
		addMouseListener(defaultListener);
	}
}
