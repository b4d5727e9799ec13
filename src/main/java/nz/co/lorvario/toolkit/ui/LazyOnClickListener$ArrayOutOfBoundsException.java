/*
 * Unchecked exception declaring nothing of its own beyond RuntimeException's inherited behaviour.
 */
package nz.co.lorvario.toolkit.ui;

public class LazyOnClickListener$ArrayOutOfBoundsException extends RuntimeException {
}
