/*
 * Declares an unchecked exception with only the implicit constructor, carrying no message.
 */
package org.velravia.mobilebanking;

public class ResourceLookupException extends RuntimeException {
}
