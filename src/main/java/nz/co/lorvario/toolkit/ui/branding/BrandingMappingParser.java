package nz.co.lorvario.toolkit.ui.branding;

/**
 * Parser of the branding mapping, bound as a singleton by BrandingModule.
 */
public class BrandingMappingParser {
}
