/*
 * Empty unchecked exception type declared next to the error fragment.
 */
package nz.co.lorvario.phone.ui;

public class MobilitiErrorFragment$ArrayOutOfBoundsException extends RuntimeException {
}
