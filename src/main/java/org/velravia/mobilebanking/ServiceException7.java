/*
 * Defines an unchecked exception that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ServiceException7 extends RuntimeException {
}
