/*
 * Unchecked exception that defines nothing beyond its type name.
 */
package org.velravia.mobilebanking;

public class ImageException extends RuntimeException {
}
