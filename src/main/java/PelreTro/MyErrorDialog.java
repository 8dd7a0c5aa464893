/*
 * Modal error dialog built around a JOptionPane; closing the window or confirming the message ends
 * the whole application.
 */
package PelreTro;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MyErrorDialog extends JDialog {
	JOptionPane optionPane;
	
	
	public MyErrorDialog(Frame f, String error) {
		
		super(f, "Data file error", true);
        optionPane = new JOptionPane(error,
        		JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
        
                
        setContentPane(optionPane);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Closing the window is turned into a CLOSED_OPTION value so that both ways out reach the
        // property listener below.
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                	optionPane.setValue(JOptionPane.CLOSED_OPTION);
                }
        });

        
        // Quit the application once the user closes or confirms the dialog
        optionPane.addPropertyChangeListener(new PropertyChangeListener() {
        	public void propertyChange(PropertyChangeEvent e) {
        		String prop = e.getPropertyName();

        		// Exit happens only while the dialog is shown and only for changes to the pane's
        		// value, not its other properties.
        		if (isVisible()
        				&& (e.getSource() == optionPane)
        				&& (prop.equals(JOptionPane.VALUE_PROPERTY))) {
        			setVisible(false);
        			System.exit(0);
        			}
         	}
        });
        // Sizes the dialog to the pane; the constructor does not show it, so the caller must.
        pack();
    }
    
}
