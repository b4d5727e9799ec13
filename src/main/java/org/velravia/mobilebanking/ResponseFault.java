/*
 * Unchecked exception type that adds no state or behaviour.
 */
package org.velravia.mobilebanking;

public class ResponseFault extends RuntimeException {
}
