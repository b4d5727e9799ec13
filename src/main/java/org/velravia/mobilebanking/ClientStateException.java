/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package org.velravia.mobilebanking;

public class ClientStateException extends RuntimeException
{
}
