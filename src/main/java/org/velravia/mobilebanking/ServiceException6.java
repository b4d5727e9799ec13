/*
 * Bare unchecked exception; declares no constructors, fields or methods.
 */
package org.velravia.mobilebanking;

public class ServiceException6 extends RuntimeException {
}
