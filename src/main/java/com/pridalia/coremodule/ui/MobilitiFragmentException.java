/*
 * Unchecked exception type with no fields or methods beyond RuntimeException.
 */
package com.pridalia.coremodule.ui;

public class MobilitiFragmentException extends RuntimeException {
}
