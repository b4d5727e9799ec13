/*
 * Unchecked exception with no state, caught inside EditTextWithValidationNoCopyPaste.
 */
package nz.co.lorvario.toolkit.ui;

public class EditTextWithValidationNoCopyPasteException extends RuntimeException {
}
