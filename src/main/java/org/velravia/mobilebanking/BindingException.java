/*
 * Unchecked exception that declares nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class BindingException extends RuntimeException {
}
