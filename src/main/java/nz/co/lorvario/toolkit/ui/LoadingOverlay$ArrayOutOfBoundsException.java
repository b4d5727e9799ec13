/*
 * Unchecked exception whose only constructor is implicit and argument-free, giving no message.
 */
package nz.co.lorvario.toolkit.ui;

public class LoadingOverlay$ArrayOutOfBoundsException extends RuntimeException {
}
