/*
 * Callback interface that receives one String value through onValue.
 */
package org.velravia.mobilebanking;

public interface StringCallback {
    public void onValue(String value);
}
