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
		 * Shows an instance of {@code MessageCallback}
		 * @param callback - an instance of {@code MessageCallback}
		 */
		void show(final MessageCallback callback);
		/**
		 * Closes the current instance of {@code MessageCallback}
		 */
		void close();
	}

	/**
	 * Callback receiving messages.
	 */
	public interface MessageCallback extends CallbackListener {
		
		void newMessage(String title);

		void clearMessages();

		void addMessage(String message);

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
