/*
 * Defines an unchecked exception that ContactPhoneButton catches around its setup, dialog and call
 * intent.
 */
package com.pridalia.cardcontrols.ui.common;

public class ContactPhoneException extends RuntimeException {
}
