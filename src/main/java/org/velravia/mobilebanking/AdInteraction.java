package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an interaction report on a banner: what the user did with it.
 */
public class AdInteraction {

    /**
     * The kinds of interaction reported to the ads service.
     */
    public enum Type {
        @SerializedName("click")
        CLICK,
        @SerializedName("dismiss")
        DISMISS
    }

    @SerializedName("type")
    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
