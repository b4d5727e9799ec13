/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.pridalia.coremodule.ui;

public class ThemeUtilException extends RuntimeException {
}
