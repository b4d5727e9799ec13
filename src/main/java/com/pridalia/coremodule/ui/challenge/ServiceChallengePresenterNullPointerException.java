/*
 * Unchecked exception that presenter methods catch, returning false or nothing.
 */
package com.pridalia.coremodule.ui.challenge;

public class ServiceChallengePresenterNullPointerException extends RuntimeException {
}
