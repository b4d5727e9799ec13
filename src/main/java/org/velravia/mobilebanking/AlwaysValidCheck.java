/*
 * Implements AppConfig's check() so that it unconditionally reports true.
 */
package org.velravia.mobilebanking;

public class AlwaysValidCheck implements AppConfig
{
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public boolean check()
	{
		boolean result = true;
		return result;
	}
}
