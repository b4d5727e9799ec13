/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package org.velravia.mobilebanking;

public class ApiRuntimeException3 extends RuntimeException {
}
