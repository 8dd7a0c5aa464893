package PelreTro;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

public class SynchronizedIntegerTextField extends IntegerTextField {

	IntegerTextField[] textFields;
	int numberOfFields;
	MyIntegerTextFieldListener newListener;
	
	public SynchronizedIntegerTextField(IntegerTextField[] fields) {
		this.numberOfFields = fields.length;
		textFields = new IntegerTextField[this.numberOfFields];
		textFields = fields;
		// One listener instance serves every field, and the event source tells which field
		// changed.
		newListener = new MyIntegerTextFieldListener() {
			public void focusLost(FocusEvent e) {
				// The base handling runs first, then the text is copied to the other fields.
				super.focusLost(e);
				SynchronizedIntegerTextField.this.focusLostMethod(e);
			}
			public void actionPerformed(ActionEvent e) {				
				super.actionPerformed(e);
				SynchronizedIntegerTextField.this.actionPerformedMethod(e);
			}
		};
		
		// All fields share one filter and swap their default listener for one that keeps them in sync
		SynchronizedIntegerDocumentFilter df = new SynchronizedIntegerDocumentFilter(fields);
		for (IntegerTextField tf : fields) {
			((IntegerDocument) tf.getDocument()).setDocumentFilter(df);
			tf.removeActionListener(tf.defaultListener);
			tf.removeFocusListener(tf.defaultListener);
			tf.addFocusListener(newListener);
			tf.addActionListener(newListener);
		}
	}

	public void updateAllFields(IntegerTextField fieldChanged) {
		String text = fieldChanged.getText();
		for (IntegerTextField tfs : textFields) {
			// The changed field is in the array too, so it is rewritten with its own text.
			tfs.setText(text);
		}
	}
	
	public void focusLostMethod(FocusEvent e) {
		// Only fields given newListener in the constructor send these events, so the cast holds.
		IntegerTextField tf = (IntegerTextField) e.getSource();
		updateAllFields(tf);
	}

	public void actionPerformedMethod(ActionEvent e) {
		IntegerTextField tf = (IntegerTextField) e.getSource();
		updateAllFields(tf);
		tf.selectAll();
	}
}
