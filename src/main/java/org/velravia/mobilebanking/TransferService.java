/*
 * Sends a request for a store key and turns the reply into a PagedListState, either synchronously
 * through loadRecords or asynchronously through dispatchRequest and ResponseCallback. Both paths
 * first check the key with store. They then build the body with parser from the store's items, the
 * caller's params and the key's settings, and give client the sessionId and responseHandler before
 * sending. Replies with status 0 are mapped through mapper with the key's links and map. Other
 * statuses copy the code, count, message and mapped detail into the state.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.HashMap;

public class TransferService implements SessionHandler {
	
	/**
	 * Null until setUrl is called. It is read through getLastError and handed to
	 * client.storeSetting before each request.
	 */
	public String sessionId;
	
	public SettingsStore store;
	public ParamsBuilder parser;
	public SessionStore client;
	public CardFetcher mapper;
	public JsonMapper responseHandler;
	
	public TransferService(SettingsStore profile, ParamsBuilder eventListener, 
			SessionStore client2, CardFetcher mapper) {
		this.store = profile;
		this.parser = eventListener;
		this.client = client2;
		this.mapper = mapper;
	}

	/**
	 * Leaves sessionId and responseHandler null until setUrl and setCollector are called.
	 */
	public TransferService() {
		this.store = new DefaultTokenStore();
		this.parser = new XmlRequestBuilder();
		this.client = new JsonPostRequest();
		this.mapper = new DefaultResponseMapper();
	}

	/**
	 * Created for each dispatch, so its own mapper, store and key are fixed at that point. Later
	 * setters on the service therefore do not change the success path of a pending reply.
	 */
	protected class ResponseCallback implements SessionCallback {

		public CardFetcher mapper;
		public ResultCallback listener;
		public SettingsStore store;
		public String key;
		
		public ResponseCallback(CardFetcher mapper, ResultCallback listener,
				SettingsStore store, String key) {
			this.mapper = mapper;
			this.listener = listener;
			this.store = store;
			this.key = key;
		}

		@Override
		public void onSessionStart(JsonPayloadHolder response) {
		}

		@Override
		public void onSessionEnd(JsonPayloadHolder response) {
			// Position 0 marks mapped items, 1 a null mapping result and 3 an exception; otherwise
			// the position is the reply's status code. A reply status of 1 therefore reads like a
			// mapping failure.
			PagedListState state = new PagedListStateImpl();
			try {
				if (listener != null) {
					if (response.getStatusCode() == 0) {
						Log.i(StringDecoder.endsWith(226, ""), StringDecoder.endsWith(124, ""));
						final ArrayList<Account> transfers = mapper.fetchCards(
								store.listLinks(key), response.getSessionToken(), 
								store.fetchMap(key));
						if (transfers != null) {
							Log.i(StringDecoder.endsWith(27, ""), R$1.startsWith("", -2));
							state.setPosition(0);
							state.setSelectedItems(transfers);
						} else {
							Log.e(StringDecoder.endsWith(-31, ""), StringDecoder.endsWith(6, ""));
							state.setPosition(1);
							state.setName(R$1.startsWith("", 69));
						}
					} else {
						Log.e(StringDecoder.endsWith(28, ""), R$1.startsWith("", 1225));
						state.setPosition(response.getStatusCode());
						state.setCount(response.getCount());
						state.setName(response.getErrorMessage());
						// Detail is mapped with null links and a null map through the outer
						// service's mapper field.
						final ArrayList<Account> transfers = TransferService.this.mapper.fetchCards(
								null, response.getDetail(), null);
						state.setItems(transfers);
					}
					listener.onResult(state);
				}
			} catch (Exception e) {
				if (listener != null) {
					state.setPosition(3);
					state.setName(R$1.startsWith("", 20) + e.getMessage());
					listener.onResult(state);
				} else {
					e.printStackTrace();
				}
			}
		}

	};

	/**
	 * Blocks on client.loadAccount and returns the filled state directly. The count is set before
	 * the status check, so it is present for both reply outcomes.
	 */
	@Override
	public PagedListStateImpl loadRecords(String key, HashMap<String, String> params) {
		final PagedListStateImpl state = new PagedListStateImpl();
		if (store.isKnownKey(key)) {
			store.listItems(key);
			final String body = parser.buildRequestBody(store.listItems(key), params, 
					store.fetchSettings(key));
			client.storeSetting(getLastError());
			client.setCallback(getFilter());
			final JsonPayloadHolder response = client.loadAccount(body);
			state.setCount(response.getCount());
			if (response.getStatusCode() == 0) {
				Log.i(StringDecoder.endsWith(637, ""), R$1.startsWith("", -51));
				final ArrayList<Account> transfers = mapper.fetchCards(
						store.listLinks(key), 
						response.getSessionToken(), store.fetchMap(key));
				if (transfers != null) {
					Log.i(R$1.startsWith("", 799), StringDecoder.endsWith(143, ""));
					state.setPosition(0);
					state.setSelectedItems(transfers);
				} else {
					Log.e(StringDecoder.endsWith(1785, ""), R$1.startsWith("", 5));
					state.setPosition(1);
					state.setName(StringDecoder.endsWith(495, ""));
				}
			} else {
				Log.e(R$1.startsWith("", 5), StringDecoder.endsWith(-47, "") 
						+ response.getErrorMessage());
				state.setPosition(response.getStatusCode());
				state.setName(response.getErrorMessage());
				state.setCount(response.getCount());
				final ArrayList<Account> transfers = mapper.fetchCards(
						null, response.getDetail(), null);
				state.setItems(transfers);
			}
		} else {
			// An unknown key sends no request and yields position 1, the same code as a null
			// mapping result.
			Log.e(StringDecoder.endsWith(1829, ""), StringDecoder.endsWith(-26, ""));
			state.setPosition(1);
			state.setName(StringDecoder.endsWith(121, ""));
		}
		return state;
	}

	@Override
	public ParamsBuilder getEventListener() {
		return parser;
	}

	@Override
	public String getLastError() {
		return sessionId;
	}

	@Override
	public SettingsStore getProfile() {
		return store;
	}

	/**
	 * Returns whatever client.verifySetting returns. An unknown key or an AppFaultThree gives
	 * false, and in those cases this code never calls the listener.
	 */
	@Override
	public boolean dispatchRequest(ResultCallback listener, String accountNumberKey, 
			HashMap<String, String> m) {
		try {
			boolean hasKnownId = this.store.isKnownKey(accountNumberKey);
			if (hasKnownId) {
				this.store.listItems(accountNumberKey);
				String params = this.parser.buildRequestBody(this.store.listItems(accountNumberKey), m, 
						store.fetchSettings(accountNumberKey));
				this.client.storeSetting(this.getLastError());
				this.client.setCallback(this.getFilter());
				ResponseCallback callback = new ResponseCallback(this.mapper, listener, store, accountNumberKey);
				return this.client.verifySetting(params, callback);
			}
		} catch (AppFaultThree e) {
		}
		return false;
	}

	@Override
	public JsonMapper getFilter() {
		return responseHandler;
	}

	public void setMapper(CardFetcher mapper) {
		try {
			this.mapper = mapper;
		} catch (AppFaultThree e) {
		}
	}

	public SessionStore getClient() {
		return client;
	}

	public CardFetcher getMapper() {
		return mapper;
	}

	@Override
	public void setUrl(String sessionId) {
		try {
			this.sessionId = sessionId;
		} catch (AppFaultThree e) {
		}
	}

	@Override
	public void setProfile(SettingsStore profile) {
		try {
			this.store = profile;
		} catch (AppFaultThree e) {
		}
	}

	@Override
	public void setEventListener(ParamsBuilder eventListener) {
		try {
			this.parser = eventListener;
		} catch (AppFaultThree e) {
		}
	}

	@Override
	public void setClient(SessionStore client2) {
		try {
			this.client = client2;
		} catch (AppFaultThree e) {
		}
	}

	@Override
	public void setCollector(JsonMapper collector) {
		try {
			this.responseHandler = collector;
		} catch (AppFaultThree e) {
		}
	}

}
