/*
 * Two-method callback reporting either a result or an error, each as an untyped Object.
 */
package org.velravia.mobilebanking;

public interface ResponseListener {

	public void onSuccess(Object response);

	public void onError(Object error);

}
