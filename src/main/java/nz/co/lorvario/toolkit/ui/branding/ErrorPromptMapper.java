package nz.co.lorvario.toolkit.ui.branding;

/**
 * Maps an error key that a service returns to the prompt shown to the user.
 */
public interface ErrorPromptMapper {

	/**
	 * @param errorKey the error key
	 * @return the prompt text, or null when the key has none
	 */
	public String getErrorPrompt(String errorKey);
}
