/*
 * Unchecked exception that adds no fields, constructors or methods itself.
 */
package org.velravia.mobilebanking;

public class DataRuntimeException2 extends RuntimeException {
}
