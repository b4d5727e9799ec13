/*
 * Callback through which an asynchronous branding request hands back its string result.
 */
package nz.co.lorvario.toolkit.ui.branding;

public interface BrandingProviderCallback {
	public void proceedBrandingResponse(BrandingProviderResult<String> brandingResult);
}
