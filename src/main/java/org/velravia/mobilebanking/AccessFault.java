/*
 * Unchecked exception type that adds no fields, messages or constructors.
 */
package org.velravia.mobilebanking;

public class AccessFault extends RuntimeException {
}
