package PelreTro;

import java.awt.event.ActionEvent;

public class SynchronizedIntegerTextField extends IntegerTextField {

	IntegerTextField[] textFields;
	int numberOfFields;
	MyIntegerTextFieldListener newListener;
	
	public SynchronizedIntegerTextField(IntegerTextField[] fields) {
		this.numberOfFields = fields.length;
		textFields = fields;
		// One listener instance serves every field, and the event source tells which field
		// changed.
		newListener = new MyIntegerTextFieldListener() {
			public void actionPerformed(ActionEvent e) {				
				// The base handling runs first, then the text is copied to the other fields.
				super.actionPerformed(e);
				SynchronizedIntegerTextField.this.actionPerformedMethod(e);
			}
		};
		
		// All fields share one filter, which keeps their text equal as it is edited, and swap
		// their Enter listener for one that keeps them in sync. The focus listener that restores
		// "-" or empty text stays first, before the window's own handler reads the field.
		SynchronizedIntegerDocumentFilter df = new SynchronizedIntegerDocumentFilter(fields);
		for (IntegerTextField tf : fields) {
			((IntegerDocument) tf.getDocument()).setDocumentFilter(df);
			tf.removeActionListener(tf.defaultListener);
			tf.addActionListener(newListener);
			// A later group takes this group's listener off the field.
			tf.defaultListener = newListener;
		}
	}

	public void updateAllFields(IntegerTextField fieldChanged) {
		String text = fieldChanged.getText();
		for (IntegerTextField tfs : textFields) {
			// The changed field is in the array too, so it is rewritten with its own text.
			tfs.setText(text);
		}
	}
	
	public void actionPerformedMethod(ActionEvent e) {
		IntegerTextField tf = (IntegerTextField) e.getSource();
		updateAllFields(tf);
		tf.selectAll();
	}
}
