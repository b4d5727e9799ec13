/*
 * Unchecked exception with no members of its own, caught in BrandingModule.configure.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingModuleException extends RuntimeException {
	
}
