/*
 * Empty interface that declares no methods for its implementers to supply.
 */
package org.velravia.mobilebanking;

public interface LoginCallbackListener {
}
