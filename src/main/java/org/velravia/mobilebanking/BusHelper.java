package org.velravia.mobilebanking;

import android.os.Handler;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.squareup.otto.Bus;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class for {@link com.squareup.otto.Bus}. It registers callback objects, queues responses
 * while nothing is registered, and posts the results on the bus. Successful responses are also
 * applied to {@link org.velravia.mobilebanking.ServerTimeSync}.
 *
 * @see com.squareup.otto.Bus
 * @see org.velravia.mobilebanking.ApiCallback
 * @see org.velravia.mobilebanking.DeferredActions
 * @see org.velravia.mobilebanking.ServerTimeSync
 */
public class BusHelper implements Listener, ResponseHandler3 {

    /**
     * This class's tag for debugging usage.
     */
    private static final String TAG = BusHelper.class.getSimpleName();
    /**
     * Handler reference for posting deferred runnables in UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Bus reference for sending requests.
     */
    private final Bus bus;

    /**
     * Set containing references to bound UI callback objects.
     */
    private final Set<Object> registeredObjects = new HashSet<Object>();

    /**
     * Queue which will defer requests if no registered objects are present.
     */
    private final DeferredActions pendingRequests = new DeferredActions();

    /**
     * Instantiates a new bus helper for passing calls to the request bus.
     */
    public BusHelper() {

        final Bus sBus = InjectorHolder.getRequiredInstance(Bus.class);

        bus = sBus;

    }

    public static DeferredActions getPendingRequests(BusHelper busHelper) {
        return busHelper.pendingRequests;
    }

    private final void postResponse(ApiCallback result) {
        try {

            // Set the time sync if there's no exception.
            if (result.getException() == null) {
                if (InjectorHolder.getInjector() != null) {
                    final ServerTimeSync timeSync =
                            InjectorHolder.getRequiredInstance(ServerTimeSync.class);
                    timeSync.applyResponse(result.getResponse());
                }
            } else {
                Log.d(TAG,
                        R$1.startsWith("", 193)
                                + result.getException().getMessage());
            }

            // Post the bus event.
            if (InjectorHolder.getInjector() != null) {
                final Bus eventBus =
                        InjectorHolder.getRequiredInstance(Bus.class);
                eventBus.post(result);
            }

        } catch (ServiceException ex) {

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(Object value) {

        try {
            registeredObjects.remove(value);
            bus.unregister(value);
        } catch (ServiceException e) {

        }

    }

    /** {@inheritDoc} */
    public final void onResponse(ApiCallback result) {
        try {
            postResponse(result);
        } catch (ServiceException e) {

        }
    }

    /**
     * Attempts to send a deferred request runnable through the bus.
     *
     * @param result callback to send
     */
    @Override
    public void handleResponse(ApiCallback result) {

        final Runnable task = DeferredTask.create(this, result);

        // This will immediately run task as long as there are registered objects.
        pendingRequests.runOrQueue(!registeredObjects.isEmpty(), task);
    }

    /**
     * Registers an object for callbacks and runs any pending requests.
     *
     * @param object object to register.
     */
    @Override
    public void onError(Object object) {
        try {
            bus.register(object);
            registeredObjects.add(object);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getPendingRequests(BusHelper.this)
                                .runPending();
                    } catch (ServiceException e) {
                    }

                }
            });
        } catch (ServiceException e) {

        }
    }

    /**
     * Removes any pending, buffered requests.
     */
    public void clear() {
        try {
            pendingRequests.clearPending();
        } catch (ServiceException e) {

        }
    }

}
