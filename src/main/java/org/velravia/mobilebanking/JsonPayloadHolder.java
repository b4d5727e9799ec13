package org.velravia.mobilebanking;

import org.json.JSONObject;

public interface JsonPayloadHolder {
    int getAttempts();
    void setAttempts(int attempts);

    String getKind();
    void setKind(String name);

    JSONObject getPayload();
    String getBody();
    void setBody(String text);
    void setPayload(JSONObject payload);

    int getPriority();
    void setPriority(int level);

    String getOwner();
    void setOwner(String clientKey);
}
