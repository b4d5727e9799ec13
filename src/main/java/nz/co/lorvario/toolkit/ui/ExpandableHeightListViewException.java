/*
 * Unchecked exception with an empty body; it is thrown without a message or cause.
 */
package nz.co.lorvario.toolkit.ui;

public class ExpandableHeightListViewException extends RuntimeException {
}
