/*
 * Unchecked exception with no members, caught in CoreBaseFragment's onCreateAnimation.
 */
package com.pridalia.coremodule.ui;

public class CoreBaseFragmentException extends RuntimeException {
}
