/*
 * Unchecked exception type that carries no message and offers only a no-argument constructor.
 */
package android.support.interpolator;

public class R$NullPointerException extends RuntimeException {
    public R$NullPointerException() {
    }

}
