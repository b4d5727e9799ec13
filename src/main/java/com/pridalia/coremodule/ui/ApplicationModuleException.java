/*
 * Unchecked exception with no members, caught by ApplicationModule's configure and provider
 * methods.
 */
package com.pridalia.coremodule.ui;

public class ApplicationModuleException extends RuntimeException {
}
