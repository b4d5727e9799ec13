/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package org.velravia.mobilebanking;

public class ServiceException5 extends RuntimeException {
}
