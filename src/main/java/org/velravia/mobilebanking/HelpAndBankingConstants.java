/*
 * String constants for help content, terms-and-conditions handling and text-banking registration:
 * action keys, handler method names and progress messages.
 */
package org.velravia.mobilebanking;

public class HelpAndBankingConstants {
	public static final String HELP = "help";
	public static final String GET_HELP_CONTENT_METHOD = "getHelpContent";
	public static final String HANDLE_TAC_CONTENT_EXCEPTION = "handleTACContentException";
	public static final String HANDLE_TAC_CONTENT = "handleTACContent";

    /**
     * The text-banking entries pair a request name with its success and exception handler names,
     * like the terms-and-conditions pair above.
     */
    public static final String REGISTER_TEXT_BANKING = "registerTextBanking";
	public static final String HANDLE_REGISTER_TEXT_BANKING = "handleRegisterTextBanking";
	public static final String HANDLE_REGISTER_TEXT_BANKING_EXCEPTION = "handleRegisterTextBankingException";
	public static final String ACTION = "action";
	public static final String LOADING_HELP_MESSAGE = "Loading help content";
    public static final String REGISTERING_TEXT_BANKING_MESSAGE = "Registering Text Banking...";
    public static final String EMPTY = "";
}
