/*
 * Callback for preauthentication: a JSON response on success, or an ApiException on failure.
 */
package org.velravia.mobilebanking;

import org.json.JSONObject;

public interface PreauthenticateCallback {
    void handlePreauthenticateSuccess(JSONObject response);
    boolean handlePreauthenticateException(ApiException e);
}
