/*
 * Unchecked exception type adding nothing to RuntimeException; it has no message.
 */
package org.velravia.mobilebanking;

public class ResourceNotFoundException extends RuntimeException {
}
