package nz.co.lorvario.toolkit.ui.branding;

/**
 * An interface to implement in order to inject a class capable of providing branding information.
 */
public interface BrandingProvider {
	BrandingProviderResult<String> getBrandingInfo();
	boolean getBrandingInfoAsync(BrandingProviderCallback callback);
}
