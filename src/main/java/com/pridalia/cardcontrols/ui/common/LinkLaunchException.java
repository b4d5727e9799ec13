/*
 * Defines an unchecked exception that BankLinkButton catches when it starts the link intent.
 */
package com.pridalia.cardcontrols.ui.common;

public class LinkLaunchException extends RuntimeException {
}
