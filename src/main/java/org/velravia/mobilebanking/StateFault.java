/*
 * Unchecked exception type; it declares no members of its own.
 */
package org.velravia.mobilebanking;

public class StateFault extends RuntimeException {
}
