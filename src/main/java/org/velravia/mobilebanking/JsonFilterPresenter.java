/*
 * Keeps the result of a data request, filters it and pushes it to a list of subscribers.
 * requestData either sends a new request or serves the cached data. routeCallback receives the
 * response and hands the parsed data to updateData, which filters it and notifies the subscribers.
 * Filtering calls a named no-argument method on each JSONArray item through reflection and matches
 * the String it returns against a query. The matches go into selectedItem, which every subscriber
 * receives through resultCallback. The inherited pendingNotification flag decides whether
 * notifySubscriber actually delivers.
 */
package org.velravia.mobilebanking;

import android.text.TextUtils;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for JSON data. It can filter the items by method name and match mode or retrieve the data.
 */
public class JsonFilterPresenter extends ResultParserBase {

    public static final String EMPTY_STRING_1 = "";
    public static final String EMPTY_STRING_2 = "";
    public static final String EMPTY_STRING_3 = "";
    public static final String EMPTY_STRING_4 = "";
    /**
     * Each entry receives selectedItem through invokeCallback; requestData never adds null.
     */
    public ArrayList<Object> subscribers = new ArrayList<>();
    private String query;
    private String methodName;
    /**
     * Compared with the next request's parameters to decide whether the cached data can be reused.
     */
    private JSONArray lastRequest;
    private String logTag = JsonFilterPresenter.class.getSimpleName();
    private BaseLoader.SearchMode matchMode;
    /**
     * Set by requestResubscribe; it makes the next cached requestData call reload instead of
     * delivering the cache, and requestData clears it afterwards.
     */
    private boolean reloadPending;
    /**
     * Holds either the whole data (after resetSelection) or a new JSONArray of matching items.
     */
    private Object selectedItem;
    private String endpoint;
    public boolean loading;
    private String filterText;
    public String tabName;

    private String url;

    public void setUrl(String p_url) {
        url = p_url;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * When no data is loaded yet, only the flag is set and the search is ignored.
     */
    public void beginSearch(String pQuery, String pMethodName, BaseLoader.SearchMode pMode) {
        super.pendingNotification = true;

        if (data != null) {
            if (!(data instanceof JSONArray)) {
                throw new RuntimeException(R$1.startsWith("", -61));
            }

            // here we check if this method exists
            JSONArray theArray = (JSONArray) data;
            if (theArray.length() > 0) {
                try {
                    // getDeclaredMethod sees only methods declared on the item's own class, so an
                    // inherited method fails this check.
                    theArray.get(0).getClass().getDeclaredMethod(pMethodName);
                } catch (JSONException e) {
                    // an unreadable first item skips the check
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(StringDecoder.endsWith(83, "") + pMethodName);
                }
            }

            query = checkQuery(pQuery);
            methodName = pMethodName;
            matchMode = pMode;

            filterItems();
            notifySubscribers();
            super.pendingNotification = false;
        }
    }

    /**
     * A null subscriber clears the whole list. Clearing the cached data once the list is empty
     * forces the next requestData to fetch again.
     */
    public void removeSubscriber(Object subscriber, boolean withServer) {
        if (subscriber == null) {
            subscribers.clear();
        } else {
            subscribers.remove(subscriber);
        }
        if (withServer) {
            if (super.useServiceName) {
                ((RequestCallbacks) requestHandler).onFailure(super.serviceName, StringDecoder.endsWith(158, ""));
            } else {
                ((RequestCallbacks) requestHandler).removeItem(super.serviceId, filterText);
            }

            if (subscribers.size() == 0) {
                data = null;
                selectedItem = null;
                loading = false;
            }
        }
    }

    /**
     * The new result is stored before the filter runs, so the filter always works on the latest
     * data.
     */
    public void updateData(Object result) {
        storeResult(result);
        data = result;
        filterItems();
        notifySubscribers();
    }

    public void setTabName(String p_tabname) {
        tabName = p_tabname;
    }

    /**
     * With && binding tighter than ||, a fetch happens when nothing is cached and nobody is
     * subscribed, when no request was made yet, or when the parameters differ. For example, a
     * first call fetches because lastRequest is null; a second call with equal parameters and a
     * new subscriber adds it and delivers from the cache.
     */
    public void requestData(JSONArray pParams, Object subscriber) {
        super.pendingNotification = true;
        if (data == null && subscribers.size() == 0 || lastRequest == null || !lastRequest.equals(pParams)) {
            Log.d(logTag, StringDecoder.endsWith(1155, "") + getClass().getSimpleName());
            lastRequest = pParams;
            // Drops every earlier subscriber and the cached data, so only the subscriber passed in
            // receives the fresh result.
            unsubscribe(null);
            if (subscriber != null) {
                subscribers.add(subscriber);
            }
            showLoadingOverlay();

            if (super.useServiceName) {
                ((RequestCallbacks) requestHandler).requestWithData(super.serviceName, R$1.startsWith("", 10),
                        pParams, this);
            } else {
                ((RequestCallbacks) requestHandler).requestWithDataAsync(super.serviceId, endpoint, pParams,
                        this);
            }
        } else {
            if (!subscribers.contains(subscriber)) {
                if (subscriber != null) {
                    Log.d(logTag, R$1.startsWith("", 6) + subscriber.getClass().getSimpleName());
                    subscribers.add(subscriber);
                }
            } else {
                // A subscriber that is already registered is not sent the cached result again,
                // unless a reload is pending.
                super.pendingNotification = false;
            }

            if (reloadPending) {
                reload();
            } else {
                notifySubscriber(subscriber);
            }
        }
        reloadPending = false;
    }

    public void setLoading(boolean p_loading) {
        loading = p_loading;
    }

    /**
     * A null subscriber unsubscribes everyone instead of being notified. The overlay is hidden in
     * both cases.
     */
    public void notifySubscriber(Object subscriber) {
        if (subscriber != null) {
            if (super.pendingNotification) {
                invokeCallback(subscriber, resultCallback, selectedItem);
            }
        } else {
            unsubscribe(null);
        }
        hideLoadingOverlay();
    }

    public void setEndpoint(String pEndpoint) {
        endpoint = pEndpoint;
    }

    public void requestResubscribe() {
        reloadPending = true;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    /**
     * With no method or no query, the selection falls back to the whole data. Matching ignores
     * case. For example, with query "an" and the value "Joan", CONTAINS and SUBSTRING match but
     * STARTS_WITH does not.
     */
    private final void filterItems() {
        if (methodName == null || query == null) {
            resetSelection();
            return;
        }

        JSONArray matches = new JSONArray();
        // Assigned before the loop, so if data is not a JSONArray the selection is an empty array.
        selectedItem = matches;
        if (data instanceof JSONArray) {
            JSONArray a = (JSONArray) data;
            for (int i = 0; i < a.length(); i++) {
                try {
                    Object item = a.get(i);
                    Method method = item.getClass().getDeclaredMethod(methodName);
                    Object theValue = method.invoke(item);
                    if (theValue instanceof String) {
                        String theStringValue = (String) theValue;

                        if (!TextUtils.isEmpty(query)) {
                            if (matchMode == BaseLoader.SearchMode.CONTAINS || matchMode == BaseLoader.SearchMode.SUBSTRING) {
                                if (theStringValue.toLowerCase().contains(query.toLowerCase())) {
                                    matches.put(item);
                                }
                            } else {
                                if (matchMode == BaseLoader.SearchMode.STARTS_WITH) {
                                    if (theStringValue.toLowerCase().startsWith(query.toLowerCase()))
                                        matches.put(item);
                                } else {
                                    if (matchMode == BaseLoader.SearchMode.WORD_STARTS_WITH) {
                                        // The break stops at the first matching word, so an item
                                        // is added at most once.
                                        String[] words = theStringValue.split(StringDecoder.endsWith(142, ""));
                                        for (String word : words) {
                                            if (word.toLowerCase().startsWith(query.toLowerCase())) {
                                                matches.put(item);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Finding an empty query discards the matches gathered so far and
                            // restores the whole data.
                            resetSelection();
                            return;
                        }
                    } else {
                        if (theValue == query) {
                            matches.put(item);
                        }
                    }
                } catch (JSONException e) {
                    // items that cannot be read are skipped
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    // items without the method are skipped
                }
            }
        }
    }

    public void resetSelection() {
        methodName = null;
        query = null;
        selectedItem = data;
    }

    /**
     * Nothing is sent while selectedItem is null, for example after the last subscriber was
     * removed.
     */
    public void notifySubscribers() {
        if (selectedItem != null) {
            for (Object subscriber : subscribers) {
                notifySubscriber(subscriber);
            }
        }
    }

    public void search(String pQuery, String pMethodName) {
        beginSearch(pQuery, pMethodName, BaseLoader.SearchMode.CONTAINS);
    }

    /**
     * Throws if setTabName was never called. A new request is opened only when data exists and
     * loading is set; otherwise the flag is cleared and the current selection is delivered again.
     * The return value tells whether a request was opened.
     */
    public boolean refreshTab() {
        boolean refreshRequested = false;
        if (tabName == null) {
            throw new RuntimeException(R$1.startsWith("", 209));
        }
        if (data != null && loading) {
            if (super.useServiceName) {
                open(StringDecoder.endsWith(159, ""));
            } else {
                open(tabName);
            }
            refreshRequested = true;
        } else {
            loading = false;
            notifySubscribers();
        }
        return refreshRequested;
    }

    public void reload() {
        super.pendingNotification = true;
        // Fills in the default loading message when none is set, before the request starts.
        if (loadingMessage == null || loadingMessage.length() <= 0) {
            setLoadingMessage(BaseLoader.context.getString(nz.co.lorvario.toolkit.R.string.default_loading_message));
        }
        if (super.useServiceName) {
            open(StringDecoder.endsWith(40, ""));
        } else {
            open(url);
        }
    }

    @Override
    public void handleException(ApiException pException, boolean pRetry, boolean showError) {
        boolean handled = pRetry;
        boolean showAsError = showError;

        if (!handled) {
            for (Object subscriber : subscribers) {
                showAsError = invokeCallback(subscriber, exceptionCallback, pException);
                if (showAsError) {
                    break;
                }
            }
            handled = true;
        }

        super.handleException(pException, handled, showAsError);
    }

    @Override
    public void routeCallback(JSONArray response) {
        JSONObject json = getResponseObject(response);
        ResponseData responseData = new ResponseData(json);
        // An error response clears all subscribers and the cached data, so the next request starts
        // from scratch.
        if (responseData.getError() != null) {
            showError(responseData.getError());
            unsubscribe(null);
            data = null;
            subscribers.clear();
        } else {
            updateData(parseResultData(responseData));
        }

        hideLoadingOverlay();
    }

    /**
     * Uses an empty parameter array; whether this fetches depends on the comparison with
     * lastRequest.
     */
    public void subscribe(Object who) {
        requestData(new JSONArray(), who);
    }

    public void unsubscribe(Object who) {
        removeSubscriber(who, true);
    }

    public String checkQuery(String pQuery) {
        Log.w(logTag, R$1.startsWith("", 243));
        return pQuery;
    }

    @Override
    public void setSubscriber(Object callback) {
        subscribers.clear();
        subscribers.add(callback);
    }

    public void setFilterText(String p_filterText) {
        filterText = p_filterText;
    }
}
