package PelreTro;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Accepts a change only if the whole resulting text is empty, a lone "-", or parses as an int.
 * Values outside -2147483648..2147483647 are therefore refused as they are typed, e.g.
 * "2147483648".
 */
public class IntegerDocumentFilter extends DocumentFilter {
	
	/**
	 * When true, each filter method prints a trace line to standard output.
	 */
	boolean DEBUG = false;
	String lastValid;  // content restored when the field is left with "-" or empty text

	public void insertString(FilterBypass fb, int offset, String string,
                AttributeSet attr) throws BadLocationException {
			
		if (DEBUG) {
			System.out.println("in IntegerDocumentFilter's insertString method");
		}
		
        // Inserting is a replace of zero characters; replace does the validation.
        replace(fb, offset, 0, string, attr); 
    }

    /**
     * The text is checked as it would look after the deletion, not just the removed part. For
     * example, deleting "1" from "-1" leaves "-", which is allowed.
     */
    public void remove(FilterBypass fb, int offset, int length)
		throws BadLocationException {
			
		if (DEBUG) {
			System.out.println("in IntegerDocumentFilter's remove method");
		}
		
		int currentLength = fb.getDocument().getLength();
		String currentContent = fb.getDocument().getText(0, currentLength);
		
		String before = currentContent.substring(0, offset);
		String after = currentContent.substring(length + offset, currentLength);
		
		String newValue = before + after;
		
		// A rejected removal leaves the document untouched.
		if (checkInput(newValue)) {  //valid new input
			super.remove(fb, offset, length);
			rememberLastValid(currentContent);
		}else {  // invalid new input
			// The beep is the only feedback for a refused edit.
			Toolkit.getDefaultToolkit().beep();
		}
    }

    /**
     * Typing, pasting and insertString all end here. For example, on "12", replacing offset 1
     * length 1 with "5" gives "15" and is accepted; with "x" it gives "1x" and is refused.
     */
    public void replace(FilterBypass fb, int offset, int length, String string,
        AttributeSet attr) throws BadLocationException {
			
		if (DEBUG) {
			System.out.println("in IntegerDocumentFilter's replace method");
		}
		
		int currentLength = fb.getDocument().getLength();
		String currentContent = fb.getDocument().getText(0, currentLength);
		
		String before = currentContent.substring(0, offset);
		String after = currentContent.substring(length + offset, currentLength);
		
		String newValue = before + string + after;
		
		
		if (checkInput(newValue)) {  //valid new input
			super.replace(fb, offset, length, string, attr);
			rememberLastValid(currentContent);
		}else {  // invalid new input
			Toolkit.getDefaultToolkit().beep();
		}
    }
	
    /**
     * Remembers the content before a change, if it is a number: "-" or empty text is never put
     * back into a field.
     */
    private void rememberLastValid(String currentContent) {
		if (!currentContent.equals("-") && currentContent.length() > 0) {
			lastValid = currentContent;
		}
    }

    /**
     * "-" is accepted so a negative number can be typed one character at a time. Empty text is
     * accepted so the field can be cleared.
     */
    public boolean checkInput(String proposedValue) {
		boolean returnValue = true;
		
		if (proposedValue.equals("-")){  // "-" sign is permitted
			return true;
		}
		
		if (proposedValue.length() > 0) {  // empty input is valid
			try {
			Integer.parseInt(proposedValue);
			} catch (NumberFormatException e) {
			returnValue = false;
			}
		}
		
		return returnValue;
    }
}
