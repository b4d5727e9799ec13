package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceResponse

{

	/**

	 * serviceType The type of the service.

	 */

	private String serviceType;

	/**

	 * data The EndUserConfig object of the response.

	 */

	private EndUserConfig data;



	public ServiceResponse() {

	}



	/**

	 * Builds the response from its JSON form.

	 * @param jsonObject

	 * @throws JSONException

	 */

	public ServiceResponse(JSONObject jsonObject) throws JSONException {

		this.serviceType = jsonObject.getString(R$1.startsWith("", 55));

		// get the data object

		this.data = new EndUserConfig(jsonObject.getJSONObject(StringDecoder.endsWith(79, "")));

	}



	/**

	 * Accessor method to return a data.

	 * @return The EndUserConfig object of the response.

	 */

	public EndUserConfig getData(){

		return this.data;

	}



	/**

	 * Accessor method to return a serviceType

	 * @return the type of the service.

	 */

	public String getServiceType(){

		return this.serviceType;

	}



	/**

	 * Set the Data object

	 * @param data EndUserConfig object of the response.

	 */

	public void setData(EndUserConfig data){

		try{

			this.data = data;

		}catch (ServiceResponseException e){ }

	}



	/**

	 * Set the serviceType for this ServiceResponse

	 * @param serviceType the type of the service.

	 */

	public void setServiceType(String serviceType){

		try{

			this.serviceType = serviceType;

		}catch (ServiceResponseException e){ }

	}

}
