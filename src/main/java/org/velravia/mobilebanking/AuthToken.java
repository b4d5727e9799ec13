/*
 * Gson-bound holder for a token string, its type and three Date fields, each filled from the JSON
 * key named in its @SerializedName annotation. No setter or constructor assigns them, so they are
 * filled only by Gson deserialization, and any key absent from the JSON leaves its field null.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of an auth token.
 */
public class AuthToken {

    @SerializedName("tokenType")
    private String tokenType;

    @SerializedName("token")
    private String token;

    @SerializedName("absoluteExpiration")
    private Date absoluteExpiration;

    @SerializedName("slidingExpiration")
    private Date slidingExpiration;

    @SerializedName("notBefore")
    private Date notBefore;

    public Date getNotBefore() {
        return notBefore;
    }

    public Date getAbsoluteExpiration() {
        return absoluteExpiration;
    }

    public Date getSlidingExpiration() {
        return slidingExpiration;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }
}
