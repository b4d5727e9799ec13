/*
 * Unchecked exception type with no members of its own declared.
 */
package org.velravia.mobilebanking;

public class BillRuntimeException3 extends RuntimeException {
}
