/*
 * Empty unchecked exception type that the plugin code names in its catch clauses.
 */
package nz.co.lorvario.phone.plugins;

public class VystarNativePlugins$Exception extends RuntimeException {
}
