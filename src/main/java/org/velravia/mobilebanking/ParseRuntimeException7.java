/*
 * Unchecked exception with the default constructor only, so no message.
 */
package org.velravia.mobilebanking;

public class ParseRuntimeException7 extends RuntimeException {
}
