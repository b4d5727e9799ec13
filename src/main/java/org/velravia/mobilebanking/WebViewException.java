/*
 * Unchecked exception with no members of its own; callers distinguish it by type.
 */
package org.velravia.mobilebanking;

public class WebViewException extends RuntimeException {
}
