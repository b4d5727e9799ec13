package org.velravia.mobilebanking;

public interface StatusListener
{
	void onInfo(String message);
	void onWarning(String message);
	void onStart(String message);
	void onStop(String message);
}
