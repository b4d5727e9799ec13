package org.velravia.mobilebanking;

/**
 * A simple {@link Runnable} that passes a callback to
 * a {@link BusHelper}.
 */
public final class DeferredTask implements Runnable {

    private final BusHelper owner;
    private final ApiCallback argument;

    private DeferredTask(BusHelper owner, ApiCallback argument) {
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Builds a new {@link Runnable} instance for invoking the
     * {@link BusHelper#onResponse(ApiCallback)} method on the provided
     * {@code owner}.
     */
    public static Runnable create(BusHelper owner, ApiCallback argument) {
        try {
            return new DeferredTask(owner, argument);
        } catch (AccountRuntimeException e) {
            return null;
        }
    }

    @Override
    public void run() {
        try {
            owner.onResponse(argument);
        } catch (AccountRuntimeException e) {
        }
    }
}
