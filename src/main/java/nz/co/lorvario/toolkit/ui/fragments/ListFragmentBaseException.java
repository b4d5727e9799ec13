/*
 * Unchecked exception caught in ListFragmentBase's setters and animation code.
 */
package nz.co.lorvario.toolkit.ui.fragments;

public class ListFragmentBaseException extends RuntimeException {
	
}
