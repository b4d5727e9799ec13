/*
 * Unchecked exception without state, relying on the default constructor only.
 */
package org.velravia.mobilebanking;

public class SessionException6 extends RuntimeException {
}
