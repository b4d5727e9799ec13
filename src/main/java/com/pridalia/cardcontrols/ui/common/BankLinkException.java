/*
 * Defines an unchecked exception that BankLinkButton catches around its setup and click handling.
 */
package com.pridalia.cardcontrols.ui.common;

public class BankLinkException extends RuntimeException {
}
