/*
 * Unchecked exception with no members, caught in MobilitiNonSupportFragment's onStart and onStop.
 */
package com.pridalia.coremodule.ui;

public class MobilitiNonSupportFragmentException extends RuntimeException {
}
