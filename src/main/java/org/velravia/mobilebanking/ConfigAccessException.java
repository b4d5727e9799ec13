/*
 * Unchecked exception type that declares no fields or methods itself.
 */
package org.velravia.mobilebanking;

public class ConfigAccessException extends RuntimeException {
}
