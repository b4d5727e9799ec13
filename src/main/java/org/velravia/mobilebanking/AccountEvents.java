/*
 * String constants for account operations: a topic name plus nested groups for balance
 * subscription, transaction history, transaction search and transaction images. Each group pairs a
 * dispatch event or method name with the names of its success and exception handlers. All values
 * are compile-time constant strings, so their text is copied into any class that reads them, and
 * changing one means recompiling those classes too.
 */
package org.velravia.mobilebanking;

/**
 * Event id constants for account-related operations.
 */
public class AccountEvents {

	/** Topic for account events. */
	public static final String ACCOUNTS_TOPIC = "accounts";

	/**
	 * Event id constants for account subscription.
	 */
	public class AccountSubscriptionEvents {

		public static final String BALANCES_UPDATE_EVENT = "dispatchUpdateAccountBalancesEvent";

		public static final String SUBSCRIBE_ACCOUNTS_METHOD = "subscribeToAccounts";

		/**
		 * Same text as the success callback name declared by AccountSubscriptionListener.
		 */
		public static final String ACCOUNT_SUBSCRIBE_SUCCESS_HANDLER = "handleSubscribeToAccountSuccess";

		/**
		 * Same text as the failure callback in AccountSubscriptionListener, which returns whether
		 * the error was handled.
		 */
		public static final String ACCOUNT_SUBSCRIBE_EXCEPTION_HANDLER = "handleSubscribeToAccountException";

		public static final String UNSUBSCRIBE_ACCOUNTS_METHOD = "unsubscribeToAccounts";

	}

	/**
	 * Event id constants for transaction history.
	 */
	public class TransactionHistoryEvents {

		public static final String REFRESH_HISTORY_EVENT = "refreshTransactionHistoryEvent";

		public static final String SUBSCRIBE_HISTORY_METHOD = "subscribeToTransactionHistory";

		public static final String GET_HISTORY_EVENT = "dispatchGetTransactionHistoryEvent";

		/**
		 * The word here is "Transactions", while the method constants in this group use
		 * "TransactionHistory".
		 */
		public static final String SUBSCRIBE_SUCCESS_HANDLER = "handleSubscribeToTransactionsSuccess";

		public static final String SUBSCRIBE_EXCEPTION_HANDLER = "handleSubscribeToTransactionsException";

		public static final String UNSUBSCRIBE_HISTORY_METHOD = "unsubscribeToTransactionHistory";

	}

	/**
	 * Event id constants for transaction search.
	 */
	public class SearchTransactionEvents {

		public static final String SEARCH_METHOD = "searchTransactionHistory";

		public static final String SEARCH_SUCCESS_HANDLER = "handleSearchTransactionsSuccess";

		public static final String SEARCH_EXCEPTION_HANDLER = "handleSearchTransactionsException";

	}

	/**
	 * Event id constants for transaction image requests.
	 */
	public class TransactionImageEvents {

		public static final String GET_IMAGE_METHOD = "getTransactionImage";

		public static final String IMAGE_COMPLETE_HANDLER = "handleGetTransactionImageComplete";

		public static final String IMAGE_EXCEPTION_HANDLER = "handleGetTransactionImageException";

	}

}
