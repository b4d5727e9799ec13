package org.velravia.mobilebanking;

import com.google.inject.Inject;

/**
 * Holds an item of the injected store, selected by index, that is loaded on demand and cached.
 */
public class LazyResultHolder {
    @Inject
    private CloneableItemStore dataSource;
    private CardDetails2 cachedResult;
    private CardDetails2 pendingResult;
    private int index;

    /**
     * Fetches the item at this holder's index modified by the given settings. A copy of the
     * settings is also applied to the cached item, if any.
     *
     * @param settings Card settings to use when fetching the data.
     * @return The item at this holder's index modified by the given settings.
     */
    public CardDetails2 fetch(CardSettings2 settings) {
        if (cachedResult != null) {
            cachedResult.setCardSettings(settings.clone());
        }

        return dataSource.getModifiedItem(index, settings);
    }

    /**
     * Sets the index of the item and drops the cached one.
     *
     * @param index Index of the item in the store.
     */
    public void setIndex(int index) {
        this.index = index;
        this.cachedResult = null;
    }

    /**
     * Drops the cached item so that it is loaded again from the store.
     */
    public void clearCachedResult() {
        this.cachedResult = null;
    }

    /**
     * Resets the index to zero and drops the cached item.
     */
    public void reset() {
        this.index = 0;
        this.cachedResult = null;
    }

    public void setPendingResult(CardDetails2 pendingResult) {
        this.pendingResult = pendingResult;
    }

    /**
     * Loads the item at this holder's index from the store.
     *
     * @return The loaded item, or null if loading failed.
     */
    public CardDetails2 loadResult() {
        CardDetails2 result = null;
        try {
            result = dataSource.getItem(index);
        } catch (AppFaultEleven e) {
        }
        return result;
    }

    /**
     * Returns the cached item, loading it first if needed.
     *
     * @return The cached item.
     */
    public CardDetails2 getResult() {
        if (cachedResult == null) {
            cachedResult = loadResult();
        }

        return cachedResult;
    }

    /**
     * Returns the item set with {@link #setPendingResult}, or null if none was set.
     *
     * @return The pending item.
     */
    public CardDetails2 getPendingResult() {
        return pendingResult;
    }

    /**
     * Returns the current index.
     *
     * @return The current index.
     */
    public int getIndex() {
        return index;
    }
}
