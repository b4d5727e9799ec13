/*
 * Unchecked exception with the default constructor only, no message text.
 */
package org.velravia.mobilebanking;

public class PluginException extends RuntimeException {
}
