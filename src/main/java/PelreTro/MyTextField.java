package PelreTro;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class MyTextField extends JTextField {
	
	// NOTE: KEY EVENTS ARE NOT PASSED ON, SO THIS FIELD IGNORES KEYBOARD INPUT.
	
	
public MyTextField() { 
    super(); 
}

/**
 * Because super is not called, neither key listeners nor key bindings receive the event.
 */
@Override
public void processKeyEvent (KeyEvent ev)
    {
    }
    
}
