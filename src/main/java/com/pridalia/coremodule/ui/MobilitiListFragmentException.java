/*
 * Unchecked exception with no members, caught in MobilitiListFragment's onStart and onStop.
 */
package com.pridalia.coremodule.ui;

public class MobilitiListFragmentException extends RuntimeException {
}
