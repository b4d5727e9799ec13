/*
 * Builds a ServiceConfig.Builder from four injected instances: a request model, a request
 * customizer and two response handlers added in this order.
 */
package org.velravia.mobilebanking;

/**
 * Creates the default configuration builder.
 * 
 */
public class GuiceModuleFactory {

	public GuiceModuleFactory() {

	}

	/**
	 * @return the created builder
	 */
	public static ServiceConfig.Builder createModule(){
		ServiceConfig.Builder appModule = null;
		try
		{
		// If any lookup throws AppFaultEighteen, the assignment never happens and createModule
		// returns null, not a partly built builder.
		appModule = (new ServiceConfig.Builder())
		.setRequestModel(InjectorHolder.getRequiredInstance(AbstractRequestModel.class))
		.setRequestCustomizer(InjectorHolder.getRequiredInstance(RequestBuilderCustomizer.class))
		.addResponseHandler(InjectorHolder.getRequiredInstance(ResponseHandler3.class))
		.addResponseHandler(InjectorHolder.getRequiredInstance(ResponseProcessor.class));

		}
		catch(AppFaultEighteen oInitializationException )
		{}   
		return appModule;
	}
}
