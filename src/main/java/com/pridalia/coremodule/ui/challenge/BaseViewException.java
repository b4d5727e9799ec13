/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.pridalia.coremodule.ui.challenge;

public class BaseViewException extends RuntimeException {
}
