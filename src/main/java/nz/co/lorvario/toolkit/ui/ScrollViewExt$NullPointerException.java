/*
 * Unchecked exception; only its implicit no-argument constructor exists, so no cause is passed.
 */
package nz.co.lorvario.toolkit.ui;

public class ScrollViewExt$NullPointerException extends RuntimeException {
}
