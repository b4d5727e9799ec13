/*
 * Unchecked exception with no members of its own.
 */
package org.velravia.mobilebanking;

public class SessionRuntimeException8 extends RuntimeException {
}
