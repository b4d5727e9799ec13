/*
 * Serves the app's account list and transaction requests through injected objects. configure
 * registers the facade, AccountListParser, RemoteConfig, CourtesyPayAccountsRequest and
 * ListResponseTask as singletons. The other methods fetch those objects from InjectorHolder on
 * each call and keep no account state of their own. Account reads go through
 * AccountListParser.getAccountsList, an insertion-ordered map looked up by account number; its
 * values are copied into lists for index access and capability filtering. Check-image fetches,
 * transaction searches and account subscriptions each set a listener or request name on their
 * request object and then dispatch a JSONArray of positional parameters.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountsFacade extends EndpointModule {

	/**
	 * Android context read only by the two-argument subscribeToAccounts, to get the default
	 * subscriber id; setContext can replace it.
	 */
	private Context context;

	/**
	 * Passed as the text argument of every key lookup that builds the check-image JSON in
	 * getTransactionImage.
	 */
	public final static String EMPTY_TEXT_M = "";

    @Inject
    public AccountsFacade(Context context) {
        this.context = context;
    }

	@Override
	public void configure() {
		// If one bind call throws StreamRuntimeException, the bindings after it are skipped and
		// the error is swallowed, so configure still returns normally.
		try {
			bind(AccountsFacade.class).in(Singleton.class);
			bind(AccountListParser.class).in(Singleton.class);
			bind(RemoteConfig.class).in(Singleton.class);
			bind(CourtesyPayAccountsRequest.class).in(Singleton.class);
			bind(ListResponseTask.class).in(Singleton.class);
		} catch (StreamRuntimeException c) {

		}
	}

	/**
	 * When getInstanceOrNull yields null, nothing is cleared and no exception is raised here.
	 */
	public void clearAccountsData() {
		AccountListParser accountListParser = InjectorHolder.getInstanceOrNull(AccountListParser.class);
		if (accountListParser != null) {
			accountListParser.clearAccountsData();
		}
	}
	
	/**
	 * Returns a new list of the accounts whose capability flag for the given type is true, in
	 * input order, and leaves the input list unchanged. Example: SHOW_BALANCE over [A (can show),
	 * B (cannot), C (can show)] gives [A, C]. Both arguments must be non-null, because iterating a
	 * null list or switching on a null enum throws NullPointerException.
	 */
	public ArrayList<Account2> filterAccountList(ArrayList<Account2> accounts, AccountFilterType type) {	
		try {
			ArrayList<Account2> tempAccountList = new ArrayList<Account2>();
			for (Account2 account : accounts) {
				boolean _filter = false;
				switch(type) {
					case TRANSFER_IN: _filter = account.getCanTransferIn(); break;
					case TRANSFER_OUT: _filter = account.getCanTransferOut(); break;
					case MAKE_PAYMENT: _filter = account.getCanMakePayment(); break;
					case BILL_PAY: _filter = account.getCanBillPay(); break;
					case POP_PAYMENT: _filter = account.getCanPopPayment(); break;
					case MAKE_RDC: _filter = account.getCanMakeRDC(); break;
					case SHOW_BALANCE: _filter = account.getCanShowBalance(); break;
					case SHOW_STATEMENT: _filter = account.getCanShowStatement(); break;
					// A type without its own case leaves _filter false, so every account is
					// dropped and the result is empty.
					default: break;
				}
	        	if (_filter)
                    tempAccountList.add(account);
	        }
			return tempAccountList;
		} catch (StreamRuntimeException c) {
			return null;
		}	
	}
	
	/**
	 * Keeps every account whose number differs from blockedAccount, so all entries sharing that
	 * number are removed. blockedAccount must be non-null because equals is called on it; accounts
	 * with a null number are kept.
	 */
	public ArrayList<Account2> filterAccountListBlackList(ArrayList<Account2> accounts, String blockedAccount) {
			
		ArrayList<Account2> tempAccountList = new ArrayList<Account2>();
		for (Account2 account : accounts) {
			if (!blockedAccount.equals(account.getAccountNumber()))       	
	        	tempAccountList.add(account);
	    }
		return tempAccountList;
	}
	
	/**
	 * Keeps, in input order, the accounts whose number appears in allowedAccounts (compared with
	 * equals). Repeated entries in allowedAccounts have no extra effect, and an empty allow list
	 * yields an empty result.
	 */
	public ArrayList<Account2> filterAccountListWhiteList(ArrayList<Account2> accounts, ArrayList<String> allowedAccounts) {
	
		try {
			ArrayList<Account2> tempAccountList = new ArrayList<Account2>();
			for (Account2 account : accounts) {
				if (allowedAccounts.contains(account.getAccountNumber()))
					tempAccountList.add(account);
	       }
			return tempAccountList;
		} catch (StreamRuntimeException c) {
			return null;
		}		
	}
	
	/**
	 * Asks the parser to reload its accounts; when no parser instance is returned, nothing
	 * happens.
	 */
	public void forceAccountsUpdate() {
		AccountListParser accountListParser1 = InjectorHolder.getInstanceOrNull(AccountListParser.class);
		if (accountListParser1 != null) {
			accountListParser1.refreshAccounts();
		}
	}
	
	/**
	 * Copies the map's values into a list, so the map's insertion order defines positions.
	 * Example: with three accounts, index 2 returns the third and index 3 returns null. The size
	 * check bounds only the upper end, so callers must pass index >= 0; -1 passes the check and
	 * makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public Account2 getAccountAtIndex(int index) {
		
		Account2 temp = null;
		try {
			AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			if (accountListParser != null) {
				LinkedHashMap<String, Account2> accounts = accountListParser.getAccountsList();
				if (accounts != null) {
					Collection<Account2> dictValues = accounts.values();
					if (dictValues != null && dictValues.size() > index)
						return new ArrayList<Account2>(dictValues).get(index);
				}
			}
		} catch (StreamRuntimeException c) {
			temp = null;
		}	
		return temp;
	}
	
	// Presentation Methods 
	public Account2 getAccountWithShowBalanceAtIndex(int index) {
		
		// The first size check uses the unfiltered count and the second uses the filtered count.
		// With five accounts of which two can show balances, index 3 passes the first check, fails
		// the second, and null is returned.
		AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
		if (accountListParser != null) {
			LinkedHashMap<String, Account2> accounts = accountListParser.getAccountsList();
			if (accounts != null) {
				Collection<Account2> dictValues = accounts.values();
				if (dictValues != null && dictValues.size() > index) {
					ArrayList<Account2> filtered = filterAccountList(new ArrayList<Account2>(dictValues), AccountFilterType.SHOW_BALANCE);
					// the index refers to the filtered list, which may be shorter
					if (filtered != null && filtered.size() > index)
						return filtered.get(index);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns a new ArrayList built from the map's values, so adding to or removing from it leaves
	 * the map unchanged; returns null when no parser or map is available.
	 */
	public ArrayList<Account2> getAccountsArrayList() {
		
		try {
			AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			if (accountListParser != null) {
				LinkedHashMap<String, Account2> accounts = accountListParser.getAccountsList();
				if (accounts != null) {
					Collection<Account2> dictValues = accounts.values();
					if (dictValues != null)
						return new ArrayList<Account2>(dictValues);
				}
			}
		} catch (StreamRuntimeException c) {
			return null;
		}	
		return null;
	}
	
	/**
	 * Same lookup as getAccountsArrayList, but keeps only accounts with getCanShowBalance true,
	 * via filterAccountList with SHOW_BALANCE.
	 */
	public ArrayList<Account2> getAccountsWithShowBalancesArrayList() {
		
		try {
		AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
		if (accountListParser != null) {
			LinkedHashMap<String, Account2> accounts = accountListParser.getAccountsList();
			if (accounts != null) {
				Collection<Account2> dictValues = accounts.values();
				if (dictValues != null)
					return filterAccountList(new ArrayList<Account2>(dictValues), AccountFilterType.SHOW_BALANCE);
			}
		}} catch (StreamRuntimeException c) {
			return null;
		}	
		return null;
	}
	
	/**
	 * Looks the account up directly by map key, so accountNumber must match the key exactly; an
	 * unknown number returns null.
	 */
	public Account2 getAccountByAccountNumber(String accountNumber) {
		
		AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
		if (accountListParser != null) {
			Map<String, Account2> mapAccounts = accountListParser.getAccountsList();
			if (mapAccounts != null)
				return mapAccounts.get(accountNumber);
		}
		return null;
	}
	
	/**
	 * Unlike the list getters, hands back the map from getAccountsList without copying it here;
	 * returns null when no parser is returned.
	 */
	public LinkedHashMap<String, Account2> getAccountData() {
		
		try {
			AccountListParser _accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			LinkedHashMap<String, Account2> mapAccounts = null;
			if (_accountListParser != null)
				 mapAccounts = _accountListParser.getAccountsList();
			return mapAccounts;
		} catch (StreamRuntimeException c) {
			return null;
		}
	}

	/**
	 * Builds a new insertion-ordered map holding only accounts that are not credit-card accounts
	 * and whose balance may be shown, keeping the original keys and order. Example: {A: checking,
	 * shows balance; B: credit card; C: savings, hidden balance} yields {A}.
	 */
	public LinkedHashMap<String, Account2> getAccountDataCreditCardRemoved() {
		
		try {
			AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			if (accountListParser != null) {
				LinkedHashMap<String, Account2> mapAccounts = accountListParser.getAccountsList();
				if (mapAccounts == null)
					return null;
				
				// The keys are snapshotted into an array and each value is fetched again with get;
				// a null value in the map would throw NullPointerException at isCreditCardAccount.
				String mapAccountKeys[] = new String[mapAccounts.keySet().size()];
				mapAccountKeys = mapAccounts.keySet().toArray(mapAccountKeys);
				
				LinkedHashMap<String, Account2> accounts = new LinkedHashMap<String, Account2>();
				
				for(int i = 0; i < mapAccountKeys.length; i++) {
					String key = mapAccountKeys[i];
					Account2 value = mapAccounts.get(key);
					if (!value.isCreditCardAccount()) {
						if (value.getCanShowBalance())
							accounts.put(key, value);
					}
				}	
				return accounts;
				
			} else 
				return null;
		} catch (StreamRuntimeException c) {
			return null;
		}	
	}
	
	/**
	 * Counts all accounts in the map. It returns 0 both when no parser or map is available and
	 * when the list is empty, so 0 alone does not tell these cases apart.
	 */
	public int getNumberOfAccounts() {
		
		try {
			AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			if (accountListParser != null) {
				Map<String, Account2> mapAccounts = accountListParser.getAccountsList();
				if (mapAccounts != null) {
					Collection<Account2> dictValues = mapAccounts.values();
					if (dictValues != null)
						return dictValues.size();
				}
			} 
		} catch (StreamRuntimeException c) {
			return 0;
		}	
		return 0;
	}
	
	/**
	 * Applies the same SHOW_BALANCE filter as getAccountsWithShowBalancesArrayList, so it equals
	 * that list's size and bounds the valid indexes for getAccountWithShowBalanceAtIndex.
	 */
	public int getNumberOfAccountsWithShowBalance() {
		
		try {
			AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
			if (accountListParser != null) {
				Map<String, Account2> mapAccounts = accountListParser.getAccountsList();
				if (mapAccounts != null) {
					Collection<Account2> dictValues = mapAccounts.values();
					if (dictValues != null)
						return filterAccountList(new ArrayList<Account2>(dictValues), AccountFilterType.SHOW_BALANCE).size();
				}
			}
		}  catch (StreamRuntimeException c) {
			return 0;
		}	
		return 0;
	}	
	
	//
	// Transactions Publicly 
	//

	public Transaction getTransactionByTransactionID(String transactionID) {
		
		try {
			// Delegates the lookup to RemoteConfig; returns null when no RemoteConfig instance is
			// returned.
			RemoteConfig remoteConfig = InjectorHolder.getRequiredInstance(RemoteConfig.class);
			return remoteConfig != null ? remoteConfig.getTransactionByTransactionID(transactionID) : null;
		} catch (StreamRuntimeException c) {
			return null;
		}	
	}
	
	/**
	 * Requests a check image. It clears the request name, sets the callback, then dispatches one
	 * JSON object holding the transaction id, image side, date, amount, routing number, account
	 * number and image number.
	 */
	public void getTransactionImage(MobileCheckDeposit _checkImageRequestData, TransactionImageCallback delegate) {
		
		CourtesyPayAccountsRequest checkRequest = InjectorHolder.getRequiredInstance(CourtesyPayAccountsRequest.class);
		if (checkRequest != null) {
			
			checkRequest.setRequestName(null);
			
			checkRequest.setListener(delegate);
			
			JSONObject checkImageJson = new JSONObject();
			try {
				checkImageJson.put(StringTable.endsWith(152, EMPTY_TEXT_M), _checkImageRequestData.getTransactionId());
				checkImageJson.put(StringTable.endsWith(583, EMPTY_TEXT_M), _checkImageRequestData.getCheckImageSide());
				checkImageJson.put(R$1.startsWith(EMPTY_TEXT_M, 159), _checkImageRequestData.getTransactionDate());
				// The amount is stored as a string via String.valueOf rather than as a JSON
				// number.
				checkImageJson.put(R$1.startsWith(EMPTY_TEXT_M, 875), String.valueOf(_checkImageRequestData.getTransactionAmount()));
				checkImageJson.put(R$1.startsWith(EMPTY_TEXT_M, 4), _checkImageRequestData.getRoutingTransitNumber());
				checkImageJson.put(StringTable.endsWith(899, EMPTY_TEXT_M), _checkImageRequestData.getAccountNumber());
				checkImageJson.put(R$1.startsWith(EMPTY_TEXT_M, 6), _checkImageRequestData.getCheckImageNumber());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// The request receives a one-element array wrapping the object.
			JSONArray jsonParameters = new JSONArray();
			jsonParameters.put(checkImageJson);
			
			checkRequest.dispatchWithParams(jsonParameters);
		}
	}
	
	//
	// Transaction Search Publicly 
	//
	
	public void updateTransactionImageDelegate(TransactionImageCallback delegate) {
		
		// Swaps the callback on the check-image request without dispatching anything.
		CourtesyPayAccountsRequest checkRequest = InjectorHolder.getRequiredInstance(CourtesyPayAccountsRequest.class);
		if (checkRequest != null) {			
			checkRequest.setListener(delegate);
		}
	}
	
	public boolean hasMoreSearchedTransactions() {
		
		// Returns false when no ListResponseTask instance is returned; otherwise reports its
		// hasNextPage.
		ListResponseTask listResponseTask = InjectorHolder.getRequiredInstance(ListResponseTask.class);
		return listResponseTask != null ? listResponseTask.hasNextPage() : false; 
	}
	
	public int getTotalCount() {
		
		try {
			// Returns 0 both when no task is available and when the lookup fails with
			// StreamRuntimeException.
			ListResponseTask listResponseTask = InjectorHolder.getRequiredInstance(ListResponseTask.class);
			return listResponseTask != null ? listResponseTask.getTotalCount() : 0;
		} catch (StreamRuntimeException c) {
			return 0;
		}	
	}
	
	/**
	 * Sets the listener and uses accountType as the request name before dispatching. The parameter
	 * array is positional: accountNumber, shouldSetTotalCount, startDate, shouldResetCount.
	 * Reordering the put calls changes what the receiver reads in each slot.
	 */
	public void searchTransactions(String accountType, String accountNumber, String startDate, boolean shouldResetCount, boolean shouldSetTotalCount, TransactionSearchListener listener) {
		
		try {
			ListResponseTask listResponseTask = InjectorHolder.getRequiredInstance(ListResponseTask.class);	
		
			// Reset listener
			listResponseTask.setListener(listener);
			
			listResponseTask.setRequestName(accountType);
			
			// Dispatch the parameters and call step
			JSONArray jsonParameters = new JSONArray();
			jsonParameters.put(accountNumber); 
			jsonParameters.put(shouldSetTotalCount);
			jsonParameters.put(startDate);
			jsonParameters.put(shouldResetCount);
			listResponseTask.dispatchWithParams(jsonParameters);
		} catch (StreamRuntimeException c) {
	    }
	}
	
	//
	// Accounts Listener
	//
	
	public void subscribeToAccounts(boolean useStub, AccountSubscriptionListener delegate) {	
		
		try {
			// The default subscriber id is the accounts_lmSubscribeToAccounts string resource,
			// read through the current context.
			subscribeToAccounts(useStub, delegate, context.getString(nz.co.lorvario.service.R.string.accounts_lmSubscribeToAccounts));
		} catch (StreamRuntimeException c) {
			return;
		}	
	}
	
	/**
	 * The parser gets the subscriber id as its request name and a parameter array whose only
	 * element is useStub; when no parser is returned, nothing happens.
	 */
	public void subscribeToAccounts(boolean useStub, AccountSubscriptionListener delegate, String subscriberId) {
	
		AccountListParser accountListParser = InjectorHolder.getRequiredInstance(AccountListParser.class);
		if (accountListParser != null) {
			accountListParser.setRequestName(subscriberId);
		
			// Dispatch the parameters and call step
			JSONArray jsonParameters = new JSONArray();
			jsonParameters.put(useStub);
			
			accountListParser.subscribe(jsonParameters, delegate);
		}
	}

	
	/**
	 * Replaces the context that later default-id subscriptions read their resource string from.
	 */
	public void setContext(Context context) {
		try {
			this.context = context;
		} catch (StreamRuntimeException c) {
			return;
		}	
	}
}
