/*
 * Holds a card's controls as Gson reads them from JSON: the service's status, a block on all
 * transactions, international and area limits, an amount limit and per-category blocks. Where the
 * card may be used is stored as two flags, which getLocationLimitType and setLocationLimitType
 * turn into and out of one LocationLimitType. clone calls clone on the amount and area and copies
 * the category map, and equals compares every serialized field.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The controls set on a card: blocking it, blocking international use, a limit by area, a limit
 * on the transaction amount and the merchant categories that are blocked.
 */
public class CardSettings2 extends CloneableBase {

    /** Where a card may be used */
    public enum LocationLimitType {
        NO_LIMIT,
        BLOCK_INTERNATIONAL,
        BLOCK_BY_AREA
    }

    @SerializedName("status")
    private int status;
    @SerializedName("blockAllTransactions")
    private boolean blockAllTransactions;
    @SerializedName("blockInternational")
    private boolean blockInternational;
    @SerializedName("locationLimitEnabled")
    private boolean locationLimitEnabled;
    @SerializedName("locationLimit")
    private LocationInfo locationLimit;
    @SerializedName("amountLimitSet")
    private boolean amountLimitSet;
    @SerializedName("amount")
    private Amount amount;
    @SerializedName("categoryStates")
    private Map<String, Boolean> categoryStates = new HashMap<String, Boolean>();

    @Override
    public CardSettings2 clone() {
        // The lines after this replace the object-valued fields, so the copy does not share the
        // category map with this one.
        CardSettings2 copy = (CardSettings2) super.clone();
        if (amount != null) {
            copy.amount = amount.clone();
        }
        if (locationLimit != null) {
            copy.locationLimit = locationLimit.clone();
        }
        // Copying through getCategoryStates turns a null map into an empty one instead of failing.
        copy.categoryStates = new HashMap<String, Boolean>(getCategoryStates());
        return copy;
    }

    /** The state of the request that set these settings, as the service reports it */
    public int getStatus() {
        return status;
    }

    public boolean isBlockAllTransactions() {
        return blockAllTransactions;
    }

    public void setBlockAllTransactions(boolean blockAllTransactions) {
        this.blockAllTransactions = blockAllTransactions;
    }

    /** A card whose transactions are all blocked */
    public boolean isBlocked() {
        return blockAllTransactions;
    }

    public boolean isBlockInternational() {
        return blockInternational;
    }

    public void setBlockInternational(boolean blockInternational) {
        this.blockInternational = blockInternational;
    }

    public boolean isLocationLimitEnabled() {
        return locationLimitEnabled;
    }

    public void setLocationLimitEnabled(boolean locationLimitEnabled) {
        this.locationLimitEnabled = locationLimitEnabled;
    }

    public LocationInfo getLocationLimit() {
        return locationLimit;
    }

    public void setLocationLimit(LocationInfo locationLimit) {
        this.locationLimit = locationLimit;
    }

    /** The area of the location limit */
    public LocationInfo getRegion() {
        return locationLimit;
    }

    public LocationLimitType getLocationLimitType() {
        // International blocking wins: with both flags true, as JSON may give, the type is
        // BLOCK_INTERNATIONAL.
        if (blockInternational) {
            return LocationLimitType.BLOCK_INTERNATIONAL;
        }
        if (locationLimitEnabled) {
            return LocationLimitType.BLOCK_BY_AREA;
        }
        return LocationLimitType.NO_LIMIT;
    }

    public void setLocationLimitType(LocationLimitType type) {
        // Both flags are written together, so at most one stays true; NO_LIMIT or null clears
        // both.
        blockInternational = type == LocationLimitType.BLOCK_INTERNATIONAL;
        locationLimitEnabled = type == LocationLimitType.BLOCK_BY_AREA;
    }

    /** True while the card is limited to an area */
    public boolean isLocationLimitOn() {
        // Reads through the type, so an area limit with international blocking also set reports
        // false.
        return getLocationLimitType() == LocationLimitType.BLOCK_BY_AREA;
    }

    public boolean isAmountLimitSet() {
        return amountLimitSet;
    }

    public void setAmountLimitSet(boolean amountLimitSet) {
        this.amountLimitSet = amountLimitSet;
    }

    /** True when a limit is set and has an amount */
    public boolean isAmountLimitEnabled() {
        // A set flag with no amount, or an amount without a value, counts as no limit.
        return amountLimitSet && amount != null && amount.getValue() != null;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    /** Whether each merchant category, by its code, is blocked */
    public Map<String, Boolean> getCategoryStates() {
        // The field can be null, for example when the JSON holds an explicit null, so it is made
        // on first access.
        if (categoryStates == null) {
            categoryStates = new HashMap<String, Boolean>();
        }
        return categoryStates;
    }

    public boolean isCategoryOn(String code) {
        // Codes missing from the map, or mapped to null or false, read as off.
        return Boolean.TRUE.equals(getCategoryStates().get(code));
    }

    /** True when any merchant category is blocked */
    public boolean isMerchantLimitEnabled() {
        // An empty map gives false; one TRUE value among many is enough.
        return getCategoryStates().containsValue(Boolean.TRUE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CardSettings2 that = (CardSettings2) o;
        // Category maps are compared through getCategoryStates, so a null map equals an empty one.
        return status == that.status
                && blockAllTransactions == that.blockAllTransactions
                && blockInternational == that.blockInternational
                && locationLimitEnabled == that.locationLimitEnabled
                && amountLimitSet == that.amountLimitSet
                && (locationLimit != null ? locationLimit.equals(that.locationLimit) : that.locationLimit == null)
                && (amount != null ? amount.equals(that.amount) : that.amount == null)
                && getCategoryStates().equals(that.getCategoryStates());
    }

    @Override
    public int hashCode() {
        // Built only from fields equals also compares, so equal settings hash alike; settings that
        // differ just in amount, area or categories share a hash.
        return getLocationLimitType().hashCode() * 31 + (blockAllTransactions ? 1 : 0);
    }
}
