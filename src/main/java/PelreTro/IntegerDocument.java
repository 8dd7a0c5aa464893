/*
 * Plain document whose filter admits only integers, lone "-", or nothing.
 */
package PelreTro;

import javax.swing.text.PlainDocument;

public class IntegerDocument extends PlainDocument {
	
    public IntegerDocument() {
        setDocumentFilter(new IntegerDocumentFilter()); 
    }
}
