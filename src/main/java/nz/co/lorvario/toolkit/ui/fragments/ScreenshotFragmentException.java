/*
 * Unchecked exception caught in ScreenshotFragment's view creation and parameter parsing.
 */
package nz.co.lorvario.toolkit.ui.fragments;

public class ScreenshotFragmentException extends RuntimeException {
	
}
