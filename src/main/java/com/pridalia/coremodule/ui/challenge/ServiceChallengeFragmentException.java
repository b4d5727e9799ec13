/*
 * Unchecked exception type that the fragment's methods catch and swallow.
 */
package com.pridalia.coremodule.ui.challenge;

public class ServiceChallengeFragmentException extends RuntimeException {
}
