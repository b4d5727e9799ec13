/*
 * Unchecked exception that declares no members beyond the default constructor.
 */
package org.velravia.mobilebanking;

public class ServiceException3
	extends RuntimeException
{

}
