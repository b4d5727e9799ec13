/*
 * Answers a multi-factor challenge by looking up the request object named in the challenge data
 * and invoking it with the challenge as JSON.
 */
package org.velravia.mobilebanking;

import android.content.res.Resources;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;

public abstract class MfaResponder extends EndpointModule{
	
	public void answerMfa(ChallengeData challengeData){
		Object object = null;
		try {
			// An unknown class name is swallowed and leaves object null, so the check below
			// rejects it.
			object = InjectorHolder.getInstanceOrNull(Class.forName(challengeData.getServiceClass()));
		} catch (ClassNotFoundException e) {
	    }
		// The lookup must yield a BaseRequest; null or any other type throws.
		if(object == null || !(object instanceof BaseRequest)){
			throw new RuntimeException(R$1.startsWith("", 2499));
		}
		BaseRequest challengeRequest = (BaseRequest)object; 
		// A request without a resource name throws, with the request's class inserted into the
		// formatted message.
		if(challengeRequest.getResourceName() == null){
			throw new RuntimeException(String.format(R$1.startsWith("", 6), challengeRequest.getClass().toString()));
		}
		Resources res = InjectorHolder.getInstanceOrNull(Resources.class);
		// The loading message is set before invokeResource so the request has it when it runs.
		challengeRequest.setLoadingMessage(res.getString(nz.co.lorvario.service.R.string.login_msgCheckingMFA));
		// The converted challenge is sent as the only element of a JSON array.
		JSONArray jsonArray = new JSONArray();
		jsonArray.put(AlertJsonConverter.toJson(challengeData));
		challengeRequest.invokeResource(jsonArray);
	}
	
}
