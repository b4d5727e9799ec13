/*
 * Mutable holder behind the JsonPayloadHolder interface, keeping a numeric code and index, a text
 * value, description, label and an attached JSONObject. Each setter stores its argument unchanged
 * and each getter returns the stored field; ints read as 0 and the references as null until set.
 */
package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * Defines the container for the response data.
 */
public class ResponseData2 implements JsonPayloadHolder {
    private int code;
    private int index;
    /**
     * Backs the interface's value accessors, setValue and getValue, despite its different name.
     */
    private String text;
    private String description;
    private String label;

    /**
     * Held by reference, so later edits to the passed JSONObject show through getJson.
     */
    private JSONObject json;

    public ResponseData2() {}

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void setCode(int value) {
        try {
            code = value;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public void setDescription(String value) {
        try {
            description = value;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public void setIndex(int value) {
        try {
            index = value;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public void setValue(String value) {
        try {
            text = value;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public void setJson(JSONObject data) {
        try {
            json = data;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public void setLabel(String data) {
        try {
            label = data;
        } catch (ResponseDataException ex) {}
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
