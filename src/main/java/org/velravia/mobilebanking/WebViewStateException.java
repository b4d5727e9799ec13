/*
 * Unchecked exception adding nothing to RuntimeException; only its type tells it apart.
 */
package org.velravia.mobilebanking;

public class WebViewStateException extends RuntimeException {
}
