/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one.
 */
package org.velravia.mobilebanking;

public class ResourceAccessException extends RuntimeException {
}
