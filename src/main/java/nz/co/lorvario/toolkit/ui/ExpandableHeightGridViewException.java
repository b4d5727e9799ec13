/*
 * Unchecked exception whose sole constructor is the implicit one, taking no message or cause.
 */
package nz.co.lorvario.toolkit.ui;

public class ExpandableHeightGridViewException extends RuntimeException {
}
