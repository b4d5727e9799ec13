/*
 * Unchecked exception with only the implicit default constructor.
 */
package org.velravia.mobilebanking;

public class MediaException extends RuntimeException {
}
