/*
 * Configures a ServiceRequest whose only setup is its method name.
 */
package org.velravia.mobilebanking;

public class AdSpaceRequest extends ServiceRequest
{
	public AdSpaceRequest()
	{
		setMethodName(Strings.endsWith(11, ""));
	}
}
