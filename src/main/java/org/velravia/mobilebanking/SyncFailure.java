/*
 * Unchecked exception; catch sites identify it by class alone.
 */
package org.velravia.mobilebanking;

public class SyncFailure extends RuntimeException
{
}
