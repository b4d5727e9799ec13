/*
 * Unchecked exception; only the implicit no-argument constructor exists, so no message is passed.
 */
package nz.co.lorvario.toolkit.ui;

public class EditTextWithValidationException extends RuntimeException {
}
