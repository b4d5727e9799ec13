/*
 * Callback interface that delivers one EnrolmentType.State value to its implementer.
 */
package org.velravia.mobilebanking;

public interface ResultListener {
    void onResult(EnrolmentType.State state);
}
