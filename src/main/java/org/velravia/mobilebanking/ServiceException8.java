/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ServiceException8 extends RuntimeException {
}
