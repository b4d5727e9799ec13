package org.velravia.mobilebanking;

/**
 * What hosts the web pages tells about their loading.
 */
public interface ProgressHost {

    interface ProgressCallback {
        void onWebReady(Boolean ready);

        boolean isWebReady();
    }
}
