package net.riotopsys.json_patch.operation;

/**
 * Stand-in for the json_patch library (not served): one JSON Patch (RFC 6902) operation,
 * the name of what it does and the JSON Pointer of the value it acts on.
 */
public abstract class AbsOperation {
    public final String path;

    protected AbsOperation(String path) {
        this.path = path;
    }

    public abstract String getOperationName();
}
