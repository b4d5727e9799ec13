/*
 * Unchecked exception with only the default constructor, carrying no message.
 */
package org.velravia.mobilebanking;

public class ModuleGuardException extends RuntimeException {
}
