package org.velravia.mobilebanking;

/*
 * Contains Helpers for UI Callbacks 
 * 
 */
public interface UiCallbacks {

	/**
	 * Allows to {@code show} and {@code close} {@code MessageCallback} type. 
	 * 
	 */
	public interface ViewCallback extends LoginCallbackListener {
		/**
		 * Attaches the {@code MessageCallback} that shows the flow
		 * @param callback - an instance of {@code MessageCallback}
		 */
		void attachView(final MessageCallback callback);
		/**
		 * Goes on with the flow for the attached {@code MessageCallback}
		 */
		void onContinue();
	}

	/**
	 * Callback receiving messages.
	 */
	public interface MessageCallback extends ZelleSubscriptionListener {
		
		void loadZelleUrl(String url);

		void initWebView();

		void showErrorDialog(String message);

	}
	
	/**
	 * Progress indicator callback.
	 *
	 */
	public interface ProgressCallback {
		
		boolean isCancelled();
		
		void setVisible(Boolean state);
	}
}
