package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;

/**
 * Sends an image capture request and hands the response to the registered listener
 *
 */
public abstract class CardImageCapture
{
    private ResultCallback callback;					// handles the response of the last request
    private SessionHandler captureController;	// controller to send the capture image request
    private HashMap<String, String> params;				// parameter values to send in the request

    private CheckImageListener responseListener;			// listener to handle the image capture request response

    /**
     * Send a request to capture an image
     *
     * @param accountId value passed on to {@link #buildParams(String, boolean)}
     * @param front   true=front image; false=back image
     */
    public void startCapture(String accountId, boolean front)
    {
        Log.i(StringDecoder.endsWith(54, ""), StringDecoder.endsWith(627, ""));

        params = buildParams(accountId, front);
        if (captureController == null) {
            captureController = InjectorHolder.getRequiredInstance(TransferService.class);
            captureController.setTokenStore(InjectorHolder.getInstanceOrNull(DefaultTokenStore.class));
            captureController.setUrl(R$1.startsWith("", 3721));
            captureController.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
            XmlRequestBuilder requestBuilder = (XmlRequestBuilder) captureController.getEventListener();
            requestBuilder.addParameter(R$1.startsWith("", 2805), R$1.startsWith("", 114));
            captureController.setEventListener(requestBuilder);
        }
        callback = new ResultCallback()
        {
            @Override
            public void onResult(PagedListState result) {
                if (responseListener != null) {
                    if (front) {
                        responseListener.processFrontResponse(result);
                    } else {
                        responseListener.processBackResponse((result));
                    }
                }
            }
        };

        captureController.dispatchRequest(callback, R$1.startsWith("", 475), params);
    }

    /**
     * Must be implemented by subclasses to set the parameter values to be sent as part of this request
	 * 
	 * @param accountId	value passed to {@link #startCapture(String, boolean)}
     * @param front		true=front image; false=back image
     * @return parameter list for the upload image request
     */
    public abstract HashMap<String, String> buildParams(String accountId, boolean front);

    /**
     * Set the listener to handle responses for this request.
	 * 
     * @param listener listener for this request
     */
    public void setResponseListener(CheckImageListener listener)
    {
        try {
            this.responseListener = listener;
        } catch (CaptureGuardException e) {}
    }
    
	/**
	 * Sets the controller used to send the request.
	 * 
	 * @param controller	controller that handles dispatching of request actions to the endpoint and servicing
	 * 						their responses 
	 */
    public void setCaptureController(SessionHandler controller)
    {
        try {
            this.captureController = controller;
        } catch (CaptureGuardException e) {}
    }
    
}
