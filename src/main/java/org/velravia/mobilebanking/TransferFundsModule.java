package org.velravia.mobilebanking;

import com.google.inject.Singleton;

import org.json.JSONArray;

public class TransferFundsModule extends MfaResponder
{
	@Override
	public void configure()
	{
		try
		{
			bind(ProfileResultParser.class).in(Singleton.class);
			bind(TransferFundsModule.class).in(Singleton.class);
		}
		catch (TransferGuardException e)
		{
		}
	}

	/** 
	 * Construct and send a transfer request built from <code>receipt</code>, and use the <code>callback</code>
	 * to handle the request response.
	 * 
	 * @param receipt				transaction describing the transfer
	 * @param callback				object used to handle the request response
	 * @param pin					value passed along with the request
	 */
	public void transferFunds(PrincipalPaymentReceipt receipt, TransferCallback callback, String pin)
	{
		try
		{
			ProfileResultParser profileResultParser = InjectorHolder.getInstanceOrNull(ProfileResultParser.class);
			profileResultParser.setCallback(callback);
			profileResultParser.setPin(pin);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(AlertJsonConverter.receiptToJson(receipt));

			profileResultParser.dispatchWithParams(jsonArray);
		}
		catch (TransferGuardException e)
		{
		}
	}
}
