/*
 * An unchecked exception that adds nothing to RuntimeException's own behaviour.
 */
package nz.co.lorvario.phone.ui;

public class FadingEdgeScrollView$NullPointerException extends RuntimeException {
}
