/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class BadgeException extends RuntimeException {
}
