/*
 * Unchecked exception carrying no message, cause or fields.
 */
package org.velravia.mobilebanking;

public class LoadException extends RuntimeException {
}
