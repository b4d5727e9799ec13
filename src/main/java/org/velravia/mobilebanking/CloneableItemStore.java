package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.List;

public class CloneableItemStore {
    private List<CardDetails2> items;
    private MerchantProfile owner;

    /**
     * Method to make a deep copy of the passed list.
     */
    private final List<CardDetails2> cloneList(final List<CardDetails2> source) {
        try {
            List<CardDetails2> result = new ArrayList<CardDetails2>(source.size());
            for (CardDetails2 loopItem : source) {
                result.add(loopItem.clone()); // Deep clone
            }
            return result;
        } catch (MobileBankingError e) {
            return null;
        }
    }

    public CardDetails2 getModifiedItem(final int position, final CardSettings2 updatedSettings) {
        try {
            CardDetails2 cardDetails2 = items.get(position);
            cardDetails2.setCardSettings(updatedSettings.clone());
            return cardDetails2.clone();
        } catch (MobileBankingError e) {
            return null;
        }
    }

    /**
     * @return copy of the item at the specified position or null if the requested index does not exist.
     */
    public CardDetails2 getItem(final int position) {
        if (position < this.items.size()) {
            return items.get(position).clone();
        }
        return null;
    }

    public MerchantProfile getOwner() {
        return owner;
    }

    public void setItems(final List<CardDetails2> items) {
        try {
            this.items = cloneList(items);
        } catch (MobileBankingError e) {
        }
    }

    public void clear() {
        try {
            this.items = null;
            this.owner = null;
        } catch (MobileBankingError e) {
        }
    }

    /**
     * @return a deep copy of the items, or null on failure.
     */
    public List<CardDetails2> getItems() {
        try {
            return cloneList(items);
        } catch (MobileBankingError e) {
            return null;
        }
    }

    public void setOwner(final MerchantProfile owner) {
        try {
            this.owner = owner;
        } catch (MobileBankingError e) {
        }
    }
}
