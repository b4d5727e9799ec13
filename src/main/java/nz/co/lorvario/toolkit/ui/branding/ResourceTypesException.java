/*
 * Unchecked exception type that adds nothing to RuntimeException itself.
 */
package nz.co.lorvario.toolkit.ui.branding;

public class ResourceTypesException extends RuntimeException {
	
}
