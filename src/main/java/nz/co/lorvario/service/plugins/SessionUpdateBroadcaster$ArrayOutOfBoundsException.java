/*
 * Unchecked exception type adding no members beyond RuntimeException itself.
 */
package nz.co.lorvario.service.plugins;

public class SessionUpdateBroadcaster$ArrayOutOfBoundsException extends RuntimeException {
}
