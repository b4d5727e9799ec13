/*
 * Sends request data to an endpoint and returns its RequestParams, and exposes the current session
 * token.
 */
package org.velravia.mobilebanking;

import java.io.IOException;

public interface RemoteRequester {
  
  public RequestParams sendRequest(String data, String endPoint, String timeoutKey, String requestKey, String description) throws IOException;
  
  public String getSessionToken();
}
