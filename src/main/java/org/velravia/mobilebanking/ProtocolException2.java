/*
 * Declares an unchecked exception that has only the implicit no-argument constructor and no
 * fields.
 */
package org.velravia.mobilebanking;

public class ProtocolException2 extends RuntimeException {
}
