/*
 * Bare unchecked exception; only its type distinguishes it from others.
 */
package org.velravia.mobilebanking;

public class UiException extends RuntimeException {
}
