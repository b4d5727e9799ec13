package org.velravia.mobilebanking;

public class AlwaysValidCheck implements AppConfig
{
	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public boolean isValid()
	{
		boolean result = true;
		return result;
	}
}
