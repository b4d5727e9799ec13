/*
 * Unchecked exception type with no constructors or fields of its own.
 */
package org.velravia.mobilebanking;

public class CacheFault extends RuntimeException
{
}
