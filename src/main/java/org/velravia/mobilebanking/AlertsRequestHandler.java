/*
 * Sends one input string with a formatted timestamp to a lazily configured SessionHandler and
 * turns the record tree it returns into a one-element JSON array. transform delegates to
 * buildResponse, which replaces the shared ResponseState, calls initService and loadRecords, and
 * passes the result to handleServiceResult to fill state.payload or state.errorMessage.
 * buildResponse then packs the payload together with either a resolved error prompt or
 * fallbackPayload into one object. bindActivity should run first, because handleServiceResult
 * treats a missing activity as a failure.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Requests the alert list from the service and returns it as JSON.
 */
public class AlertsRequestHandler implements ActivityJsonHandler {

	/**
	 * Initial errorMessage value, so the length check in buildResponse sees no error until
	 * handleServiceResult sets one.
	 */
	private static final String EMPTY_TAG = "";

	private HashMap<String, String> requestParams;

	/**
	 * Per-call scratch shared by buildResponse and handleServiceResult; replaced with a fresh
	 * ResponseState at the start of each call that has an injector.
	 */
	private ResponseState state;

	/**
	 * Set by bindActivity and used both for the success check and for reaching the connectivity
	 * service.
	 */
	private Activity activity;
	
	/*
	 * Constructor
	 */
	public AlertsRequestHandler() {
		// no initialization required
	}


	/**
	 * Executes the alerts request for the given input.
	 * 
	 * @param input JSONArray whose first element is the request argument
	 * @return JSONArray holding the response object
	 */
	@Override
	public JSONArray transform(JSONArray input) {
		// Returns null only when buildResponse lets a LoadException out; otherwise its array,
		// which is empty when no injector is available.
		try {
			Log.i(R$1.startsWith("", 5), R$1.startsWith("", 77));
			return buildResponse(input);
		} catch(LoadException e) {
		}
		return null;
	}


	private final JSONArray buildResponse(JSONArray input) {
		JSONArray jsonSet = new JSONArray();
		// Without an injector nothing is requested and the empty array created above is returned.
		if (InjectorHolder.getInjector() != null) {
			JSONObject json = null;
			// Must be replaced before handleServiceResult runs, since that method writes into
			// state and an errorMessage left from the previous call would otherwise carry into
			// this response.
			this.state = new ResponseState();

			// optString gives an empty string when the array has no first element, so a missing
			// argument is still sent.
			String input1 = input.optString(0);
			// Must precede loadRecords because service stays null until it is configured here or
			// supplied through setService.
			initService();
			
			// LinkedHashMap keeps the argument ahead of the timestamp in iteration order.
			HashMap<String, String> requestParams1 = new LinkedHashMap();
			requestParams1.put(ww.endsWith(5, ""), input1);
			requestParams1
					.put(R$1.startsWith("", 903),
							this.currentTimestamp());
			PagedListStateImpl results = service.loadRecords(ww.endsWith(85, ""), requestParams1);
			handleServiceResult(results);

			jsonSet = new JSONArray();
			try {
				JSONObject json3 = new JSONObject();
				json3.put(R$1.startsWith("", 4), state.payload);
				// Only a non-empty message set by handleServiceResult selects the error branch;
				// otherwise fallbackPayload is put instead.
				if (state.errorMessage != null && state.errorMessage.length() > 0) {
					ErrorPromptResolver resolver = InjectorHolder.getRequiredInstance(ErrorPromptResolver.class);
					JsonPayload errors = resolver.getPrompt(R$1.startsWith("", -28), ww.endsWith(42, ""), state.errorMessage);
					json = errors.toJson();
					json3.put(R$1.startsWith("", 88), json);
				}
				else {
					json3.put(R$1.startsWith("", 34), state.fallbackPayload);
				}
				jsonSet.put(json3);
			}
			catch (JSONException ex) {
				ex.printStackTrace();
			}

			// The array holds at most one object here, or none if building it threw a
			// JSONException.
			for (int i = 0; i < jsonSet.length(); i++) {
				Log.i(R$1.startsWith("", 3), R$1.startsWith("", 60)
						+ jsonSet.optString(i));
			}
		}
		return jsonSet;
	}


		
	/**
	 * Configures the service only once; later calls, or a service already supplied through
	 * setService, skip the URL, token store, mapper and header and footer setup.
	 */
	private void initService() {
		if (service == null) {
			service = InjectorHolder.getRequiredInstance(TransferService.class);
			service.setUrl(R$1.startsWith("", 23));
			service.setProfile(InjectorHolder.getRequiredInstance(DefaultTokenStore.class));
			service.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
			// Assumes the service's current event listener is an XmlRequestBuilder; any other type
			// fails this cast with ClassCastException.
			XmlRequestBuilder requestBuilder = (XmlRequestBuilder) service.getEventListener();
			requestBuilder.setHeaderFooter(R$1.startsWith("", 34),
					R$1.startsWith("", 3));
			service.setEventListener(requestBuilder);
		}
	}


	/**
	 * Position 0 with a bound activity counts as success and the record tree is parsed into
	 * state.payload; any other case gets its errorMessage from ErrorPromptResolver.
	 */
	private void handleServiceResult(PagedListStateImpl results) {
		boolean hasInjector = InjectorHolder.getInjector() != null;
		state.payload = new JSONObject();

		if (hasInjector) {
			if ((results.getPosition() == 0) && (activity != null)) {
				String status = R$1.startsWith("", 5);
				
				ArrayList records = results.getSelectedItems();

				// Declared outside the loops, so rows from every matching container accumulate in
				// one array that is put again under the same key after each container.
				JSONArray jsonSet = new JSONArray();
				int errorCount = 0;

				if (records != null) {
					// Only the first selected record is read; it must exist and have the named
					// child, or this line throws.
					ArrayList children = ((Account) records.get(0)).getChild(ww.endsWith(4, "")).getChildren();
					Account node;
					for (int i = 0; i < children.size(); i++) {
						node = (Account) children.get(i);

						// Children are matched by name: one supplies the status text, one with
						// children holds the row containers, and one carries the error count.
						if (((Account) node).getName().equals(
								R$1.startsWith("", 4))) {
							status = ((Account) node).getValue();
						}
						else if (((Account) node).getName().equals(
								ww.endsWith(1403, ""))
								&& ((Account) node).getChildren() != null) {
							ArrayList subChildren = ((Account) node).getChildren();
							for (int j = 0; j < subChildren.size(); j++) {
								node = (Account) (subChildren.get(j));

								if (((Account) node).getName().equals(
										ww.endsWith(84, ""))) {
									ArrayList<Account> fields = ((Account) node)
											.getChildren();

									try {
										JSONObject json2 = new JSONObject();
										// Copies up to four recognised fields into one row; null
										// fields and other names are skipped, and a repeated name
										// overwrites the earlier value.
										for (Account field : fields) {
											if ((field != null)
													&& field.getName()
															.equals(R$1.startsWith("", 114))) {
												json2
														.put(
																R$1.startsWith("", 165),
																field
																		.getValue());
											} else if ((field != null)
													&& field
															.getName()
															.equals(
																	R$1.startsWith("", -70))) {
												json2
														.put(
																ww.endsWith(629, ""),
																field
																		.getValue());
											} else if ((field != null)
													&& field
															.getName()
															.equals(
																	R$1.startsWith("", -60))) {
												json2
														.put(
																R$1.startsWith("", 48),
																field
																		.getValue());
											} else if ((field != null) && field.getName().equals(R$1.startsWith("", 31))) {
												json2.put(ww.endsWith(667, ""), field.getValue());
											}
										}

										jsonSet.put(json2);
									}
									catch (JSONException ex) {
										ex.printStackTrace();
									}
								}
							}
							
							try {
								state.payload.put(ww.endsWith(43, ""),
										jsonSet);
							} catch (JSONException ex) {
								ex.printStackTrace();
							}
						} else if (((Account) node).getName().equals(
								R$1.startsWith("", -88))) {
							// Non-numeric text makes Integer.valueOf throw NumberFormatException
							// out of this method; the count is only logged.
							errorCount = Integer
									.valueOf(((Account) node).getValue());
						}
					}

					Log.i(ww.endsWith(185, ""), ww.endsWith(45, "")
							+ status + R$1.startsWith("", 3) + errorCount);
				} else {
					Log.e(R$1.startsWith("", 4),
							ww.endsWith(63, ""));
				}

				// Even after a successful parse, a status containing the matched text turns the
				// response into an error.
				if (status.contains(R$1.startsWith("", 1197))) {
					state.errorMessage = R$1.startsWith("", 533);
				}
			} else {
				// Reached for any nonzero position, and also for position 0 when no activity is
				// bound.
				Log.e(R$1.startsWith("", 285),
						ww.endsWith(1221, "") + results.getPosition()
								+ R$1.startsWith("", 6) + results.getName());
				if (activity != null) {
					ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(ww.endsWith(715, ""));
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					// Example: position 8 with no active network, or one that is not connected,
					// becomes 6 before the resolver describes it; any other position is left as
					// is.
					if ((results.getPosition() == 8) && ((networkInfo == null) || networkInfo.isConnected() == false)) {
						results.setPosition(6);
					}
				}

				ErrorPromptResolver resolver = InjectorHolder
						.getRequiredInstance(ErrorPromptResolver.class);
				state.errorMessage = resolver.describeStatus(results);
			}

			if (state.payload == null) {
				state.payload = new JSONObject();
			}
		}
	}



	/**
	 * The current timestamp is a formatted date string for the current date
	 */
	private final String currentTimestamp() {
		// Uses the default time zone and locale; returns null only if a LoadException is caught.
		String ts = null;
		try {
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat formatter = new SimpleDateFormat(R$1.startsWith("", 6));
			ts = formatter.format(calendar.getTime());
		} catch (LoadException e) {
		}
		return ts;
	}


	/*
	 * Utility class representing the state of the current response payload
	 */
	public class ResponseState {
		ResponseState(){
		  this.payload = null;
		  this.fallbackPayload = null;
		  this.errorMessage = EMPTY_TAG;
		}
		public JSONObject payload;
		public JSONObject fallbackPayload;
		public String errorMessage;
	}
	

	/**
	 * Declared as SessionHandler but filled by initService from the TransferService binding, so
	 * that type has to be assignable to SessionHandler.
	 */
	private SessionHandler service;
	
	

	/**
	 * Bind the current activity to this object.
	 * 
	 * @param activity
	 */
	@Override
	public void bindActivity(Activity activity) {
		try {
			// Needed before transform for a successful result, as handleServiceResult shows.
			this.activity = activity;
		} catch (LoadException exp) {
		}
	}

	
	/**
	 * Get the service handler currently in use.
	 */
	public SessionHandler getService() {
		return service;
	}
	
	
	public void setService(SessionHandler value) {
		try {
			// A non-null value set before the first transform means initService will not configure
			// it.
			service = value;
		} catch (LoadException exp) {
		}
	}

	

}
