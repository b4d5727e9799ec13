/*
 * Unchecked exception type with no members of its own.
 */
package org.velravia.mobilebanking;

public class ExportFault extends RuntimeException
{
}
