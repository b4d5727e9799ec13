/*
 * Unchecked exception with no members, caught in MobilitiApplication's onCreate.
 */
package com.pridalia.coremodule.ui;

public class MobilitiApplicationException extends RuntimeException {
}
