/*
 * Unchecked exception type that adds nothing to RuntimeException itself.
 */
package nz.co.lorvario.toolkit.ui.fragments;

public class ErrorViewFragmentException extends RuntimeException {
	
}
