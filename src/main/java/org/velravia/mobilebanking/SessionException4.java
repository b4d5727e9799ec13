/*
 * Unchecked exception subclass; no fields, constructors or overrides added.
 */
package org.velravia.mobilebanking;

public class SessionException4
extends RuntimeException {
}
