package org.velravia.mobilebanking;

public interface SaveStateListener {
	
	/*
	 * Notify listener of a changed state
	 */
	public void handleSaveStateChanged(boolean hasSaveableUIState);
}
