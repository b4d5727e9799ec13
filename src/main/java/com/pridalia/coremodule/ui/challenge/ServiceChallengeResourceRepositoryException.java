/*
 * Unchecked exception that the resource getters catch, returning null instead.
 */
package com.pridalia.coremodule.ui.challenge;

public class ServiceChallengeResourceRepositoryException extends RuntimeException {
}
