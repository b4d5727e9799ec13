/*
 * Unchecked exception type that declares nothing beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class DisplayFault extends RuntimeException
{
}
