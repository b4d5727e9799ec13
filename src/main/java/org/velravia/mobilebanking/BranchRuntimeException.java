/*
 * Unchecked exception type with no state or custom constructors.
 */
package org.velravia.mobilebanking;

public class BranchRuntimeException extends RuntimeException {

}
