/*
 * Unchecked exception with only the implicit constructor, carrying no message or cause.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingActivityException extends RuntimeException {
}
