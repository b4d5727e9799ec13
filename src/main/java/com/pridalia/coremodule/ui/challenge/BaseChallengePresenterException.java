/*
 * Unchecked exception caught by BaseChallengePresenter's handlers, which take no further action.
 */
package com.pridalia.coremodule.ui.challenge;

public class BaseChallengePresenterException extends RuntimeException {
}
