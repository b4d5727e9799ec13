/*
 * Unchecked exception carrying no data beyond what RuntimeException already holds.
 */
package org.velravia.mobilebanking;

public class KeyFailure extends RuntimeException
{
}
