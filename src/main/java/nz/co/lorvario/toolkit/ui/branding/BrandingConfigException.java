/*
 * Unchecked exception; callers need not declare it, and it takes no constructor arguments.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class BrandingConfigException extends RuntimeException {
}
