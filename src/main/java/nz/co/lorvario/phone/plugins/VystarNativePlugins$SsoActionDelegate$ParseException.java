/*
 * Empty unchecked exception type named in the back-press listener's catch clause.
 */
package nz.co.lorvario.phone.plugins;

public class VystarNativePlugins$SsoActionDelegate$ParseException extends RuntimeException {
}
