/*
 * Unchecked exception type; its body is empty beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class ResponseException3 extends RuntimeException {
}
