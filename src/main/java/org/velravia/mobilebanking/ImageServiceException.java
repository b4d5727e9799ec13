/*
 * An unchecked exception that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ImageServiceException extends RuntimeException {
}
