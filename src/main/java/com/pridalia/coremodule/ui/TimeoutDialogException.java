/*
 * Unchecked exception with no members, caught inside BaseActivity's timeout dialog callbacks.
 */
package com.pridalia.coremodule.ui;

public class TimeoutDialogException extends RuntimeException {
}
