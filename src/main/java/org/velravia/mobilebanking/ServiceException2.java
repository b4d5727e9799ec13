/*
 * Empty RuntimeException subclass; being unchecked, it can leave any method without being
 * declared.
 */
package org.velravia.mobilebanking;

public class ServiceException2 extends RuntimeException {
}
