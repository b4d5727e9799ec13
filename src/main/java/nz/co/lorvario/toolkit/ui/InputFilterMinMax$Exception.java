/*
 * Unchecked exception; its implicit constructor takes no arguments, so it has no message.
 */
package nz.co.lorvario.toolkit.ui;

public class InputFilterMinMax$Exception extends RuntimeException {
}
