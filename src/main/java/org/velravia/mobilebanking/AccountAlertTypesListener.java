/*
 * Callback pair for an alert-types request: success delivers the list of AlertInfo, while failure
 * delivers a ProfileData error and returns a boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface AccountAlertTypesListener {
    boolean handleGetAccountAlertTypesException(ProfileData error);

    void handleGetAccountAlertTypesSuccess(ArrayList<AlertInfo> alertTypes);
}
