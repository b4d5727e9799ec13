/*
 * Contract for transforming a named value and building a request body from listeners and two
 * string maps.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.HashMap;

public interface ParamsBuilder {
    String transformValue(String value, String valueName);
    String buildRequestBody(ArrayList<SessionStateListener> iterator, HashMap<String, String> hashMap, HashMap<String, String> hashMap2);
}
