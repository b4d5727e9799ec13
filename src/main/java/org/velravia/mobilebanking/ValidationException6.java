/*
 * Unchecked exception with an empty body and only the default constructor.
 */
package org.velravia.mobilebanking;

public class ValidationException6 
	extends RuntimeException
{

}
