package PelreTro;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * One filter shared by the documents of a group of linked fields. It validates like
 * IntegerDocumentFilter, and each accepted edit of one field is given to the others, so the
 * group's fields hold the same text while it is typed.
 */
public class SynchronizedIntegerDocumentFilter extends IntegerDocumentFilter {

	IntegerTextField[] textFields;
	boolean updating;  // true while the other fields are being given the edited text

	public SynchronizedIntegerDocumentFilter(IntegerTextField[] fields) {
		textFields = fields;
	}

	public void remove(FilterBypass fb, int offset, int length)
		throws BadLocationException {
		if (updating) {
			fb.remove(offset, length);
		} else {
			super.remove(fb, offset, length);
			updateOtherFields(fb.getDocument());
		}
	}

	public void replace(FilterBypass fb, int offset, int length, String string,
		AttributeSet attr) throws BadLocationException {
		if (updating) {
			fb.replace(offset, length, string, attr);
		} else {
			super.replace(fb, offset, length, string, attr);
			updateOtherFields(fb.getDocument());
		}
	}

	private void updateOtherFields(Document changed) throws BadLocationException {
		String text = changed.getText(0, changed.getLength());
		updating = true;
		try {
			for (IntegerTextField tf : textFields) {
				if (tf.getDocument() != changed) {
					tf.setText(text);
				}
			}
		} finally {
			updating = false;
		}
	}
}
