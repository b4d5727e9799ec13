/*
 * Callbacks reporting a transfer token result: success, failure with profile data, or absence.
 */
package org.velravia.mobilebanking;

public interface TransferTokenListener {

	public void handleTransferTokenSuccess();

	public boolean handleTransferTokenException(ProfileData profileData);

	public void handleNotTransferToken();

}
