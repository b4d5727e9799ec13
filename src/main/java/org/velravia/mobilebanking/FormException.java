/*
 * Unchecked exception subclass carrying no extra fields or behaviour.
 */
package org.velravia.mobilebanking;

public class FormException extends RuntimeException {
}
