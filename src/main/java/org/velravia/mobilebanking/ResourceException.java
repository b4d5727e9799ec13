/*
 * Exception with only the inherited RuntimeException behaviour.
 */
package org.velravia.mobilebanking;

public class ResourceException extends RuntimeException {
}
