package org.velravia.mobilebanking;

/**
 * Holder class that provides a single Result<String>
 */
public class ValueHolder {
    private final Result<String> value;

    public ValueHolder(Result<String> value) {
        this.value = value;
    }

    public Result<String> getValue() {
        return value;
    }
}
