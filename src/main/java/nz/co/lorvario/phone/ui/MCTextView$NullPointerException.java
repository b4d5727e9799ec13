/*
 * Empty unchecked exception type named in the text view's catch clauses.
 */
package nz.co.lorvario.phone.ui;

public class MCTextView$NullPointerException extends RuntimeException {
}
