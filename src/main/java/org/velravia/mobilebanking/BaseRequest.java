/*
 * Sends a JSON array to a service and routes the reply back to a result handler. invokeResource
 * and invokeEndpoint both show the loading overlay and submit through jsonCallback with
 * serviceName, using either resourceName or endpointUrl as the target and this object as the
 * receiver. routeCallback reads the reply and picks one of three paths: error to handleError,
 * details to a D2CListener, or anything else to parseResultData, storeResult and an optional
 * notify. handleError sends errors carrying one specific code to the D2CListener before passing
 * everything to handleException.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseRequest extends ResultParserBase {
	public String endpointUrl;
	public String resourceName;

	public BaseRequest(){
	}

	public void setEndpointUrl( String endpointUrl )
	{
		try {
			this.endpointUrl = endpointUrl;

		} catch ( LoanRuntimeException2 ignore ) {
		}
	}

	public String getEndpointUrl()
	{
		return endpointUrl;
	}

	public String getResourceName()
	{
		return resourceName;
	}

	public void setResourceName( String resourceName )
	{
		try {
			this.resourceName = resourceName;

		} catch ( LoanRuntimeException2 ignore ) {
		}
	}

	public void invokeResource( JSONArray arrayBody )
	{
		try {

			// The overlay is shown before submitting, and routeCallback hides it once a reply has
			// been routed.
			showLoadingOverlay();
			( (JsonCallback) jsonCallback ).submitRequest( serviceName, resourceName, arrayBody, this );

		} catch ( LoanRuntimeException2 ignore ) {
		}
	}

	@Override
	public void handleError( ProfileData cause )
	{
		try {

			boolean d2cError = false;
			boolean handled = false;

			if ( cause.getErrorCodes() != null && cause.getErrorCodes().contains( R$1.startsWith( "", 103) ) ) {

				// For this code the handler must be a D2CListener; a plain RuntimeException leaves
				// the method, since the catch takes only LoanRuntimeException2.
				if (! ( resultHandler instanceof D2CListener ) )
					throw new RuntimeException( StringTable.endsWith( 55, "") );

				handled = ( (D2CListener) resultHandler).handleD2CException( cause );
				d2cError = true;

			}

			// handleException learns whether the D2C path was taken and whether the listener
			// reported handling the error.
			handleException( cause, d2cError, handled );
		} catch ( LoanRuntimeException2 ignore ) {
		}
	}

	@Override
	public void routeCallback( org.json.JSONArray array )
	{
		try {
			JSONObject jsonObject = extractResponse( array );
			ResultWithDetails resultData = new ResultWithDetails( jsonObject );

			if ( resultData.getError() != null ) {
				handleError( resultData.getError() );

			} else if ( resultData.getDetails() != null ) {

				if (!(resultHandler instanceof D2CListener) )
					throw new RuntimeException( R$1.startsWith( "", 127) );

				// The runtime class name is used, so a subclass reports its own name, not
				// BaseRequest.
				resultData.getDetails().setServiceClass( getClass().getName() );

				( (D2CListener) resultHandler ).handleD2CSuccess( resultData.getDetails() );

			} else {
				// Subclasses override parseResultData to build their own result object, which
				// storeResult keeps.
				storeResult( parseResultData( resultData ) );

				if ( notifyOnSuccess )
					notifyResult( resultHandler, listenerContext, result );
			}

			// Runs after all three branches, unless one of them throws first.
			hideLoadingOverlay();

		} catch ( LoanRuntimeException2 ignore ) {
		}
	}

	public void invokeEndpoint(org.json.JSONArray arrayBody)
	{
		try {
			showLoadingOverlay();
			( (JsonCallback) jsonCallback).submitRequest( serviceName, endpointUrl, arrayBody, this );

		} catch ( LoanRuntimeException2 ignore ) {
		}
	}
}
