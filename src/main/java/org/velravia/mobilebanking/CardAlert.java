/*
 * Holds a card alert's external reference and enabled flag, which Gson maps through
 * SerializedName, and offers a clone() that copies through the base class.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class CardAlert extends CloneableBase
{
	@SerializedName("externalReference")
	private String externalReference;

	@SerializedName("enabled")
	private boolean enabled;

	public String getExternalReference() {
		return externalReference;
	}

	@Override
	public CardAlert clone()
	{
		CardAlert result = null;
		try
		{
			// If the superclass clone throws AccountRuntimeException2, the method returns null.
			result = (CardAlert) super.clone();
		}
		catch(AccountRuntimeException2 ignored) {
		}
		return result;
	}
	
	public void setEnabled(boolean enabled) {
		try {
			this.enabled = enabled;
		}catch(AccountRuntimeException2 ignored) {
		}
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
	
}
