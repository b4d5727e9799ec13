/*
 * Unchecked exception; its only constructor is the default, so no message.
 */
package org.velravia.mobilebanking;

public class ModuleBindingException extends RuntimeException {
}
