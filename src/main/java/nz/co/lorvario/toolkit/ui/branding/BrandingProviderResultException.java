/*
 * Unchecked exception whose only constructor is the implicit one, so it has no message.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingProviderResultException extends RuntimeException {
}
