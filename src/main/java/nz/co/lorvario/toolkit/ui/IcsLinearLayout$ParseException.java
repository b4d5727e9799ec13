/*
 * Unchecked exception with only the default constructor, so it is created without a message.
 */
package nz.co.lorvario.toolkit.ui;

public class IcsLinearLayout$ParseException extends RuntimeException {
}
