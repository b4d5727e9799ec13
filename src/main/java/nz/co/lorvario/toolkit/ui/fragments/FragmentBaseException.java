/*
 * Unchecked exception with no fields or message of its own; callers need not declare it.
 */
package nz.co.lorvario.toolkit.ui.fragments;

public class FragmentBaseException extends RuntimeException {
}
