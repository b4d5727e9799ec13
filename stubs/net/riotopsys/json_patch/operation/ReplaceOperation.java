package net.riotopsys.json_patch.operation;

import com.google.gson.JsonElement;

/**
 * Stand-in for the json_patch library (not served): the JSON Patch "replace" operation.
 */
public class ReplaceOperation extends AbsOperation {
    public final JsonElement data;

    public ReplaceOperation(String path, JsonElement data) {
        super(path);
        this.data = data;
    }

    @Override
    public String getOperationName() {
        return "replace";
    }
}
