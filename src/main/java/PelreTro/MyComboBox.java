/*
 * Combo box that passes key events straight to JComboBox unchanged.
 */
package PelreTro;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

public class MyComboBox extends JComboBox {

	@Override
	public void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
	}

}
