/*
 * Unchecked exception that adds no state or messages.
 */
package org.velravia.mobilebanking;

public class SessionTimeoutException extends RuntimeException
{
}
