/*
 * Unchecked exception; callers need not declare it, and it is built without arguments.
 */
package nz.co.lorvario.toolkit.ui;

public class GridViewAdapterException extends RuntimeException {
}
