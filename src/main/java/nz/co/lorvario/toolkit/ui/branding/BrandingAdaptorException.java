/*
 * Unchecked exception declaring no members; it is created without a message or cause.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingAdaptorException extends RuntimeException {
}
