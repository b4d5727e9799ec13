/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class InvalidStateException2
	extends RuntimeException
{

}
