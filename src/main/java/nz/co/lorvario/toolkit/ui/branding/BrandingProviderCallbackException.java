/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingProviderCallbackException extends RuntimeException {
	
}
