/*
 * Holds five string values fixed at construction. The fields are public and final, and the
 * constructor stores each argument as given, nulls included.
 */
package org.velravia.mobilebanking;

public final class ThemeConfig {
    public final String label;
    public final String userName;
    public final String bankCode;
    public final String zone;
    public final String version;

    public ThemeConfig (String label, String userName, String bankCode, String zone, String version){
        this.label = label;
        this.userName = userName;
        this.bankCode = bankCode;
        this.zone = zone;
        this.version = version;
    }
}
