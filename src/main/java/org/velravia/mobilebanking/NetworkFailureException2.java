/*
 * RuntimeException subtype with no message or fields defined.
 */
package org.velravia.mobilebanking;

public class NetworkFailureException2 extends RuntimeException {
}
