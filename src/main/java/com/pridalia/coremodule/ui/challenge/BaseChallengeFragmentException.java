/*
 * Unchecked exception caught by BaseChallengeFragment's handlers, which take no further action.
 */
package com.pridalia.coremodule.ui.challenge;

public class BaseChallengeFragmentException extends RuntimeException {
}
