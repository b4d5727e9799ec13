/*
 * Unchecked exception with no members, caught around BaseActivity's receivers and lifecycle calls.
 */
package com.pridalia.coremodule.ui;

public class BaseActivityException extends RuntimeException {
}
