/*
 * Unchecked exception caught by BaseChallengeablePresenter, whose handler takes no further action.
 */
package com.pridalia.coremodule.ui.challenge;

public class BaseChallengeablePresenterException extends RuntimeException {
}
