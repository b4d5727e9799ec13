/*
 * Builds a ServiceConfig.Builder from instances fetched from InjectorHolder, and returns null if
 * any lookup throws MobileBankingErrorL.
 */
package org.velravia.mobilebanking;

public class ServiceConfigFactory {
    public ServiceConfig.Builder createConfig() {
        try {
            // withResponseHandler is called twice, first with the ResponseHandler3 instance and
            // then with the ResponseProcessor instance.
            return new ServiceConfig.Builder()
                    .withNameProvider(InjectorHolder.getRequiredInstance(AbstractRequestModel.class))
                    .withRequestCustomizer(InjectorHolder.getRequiredInstance(RequestBuilderCustomizer.class))
                    .withResponseHandler(InjectorHolder.getRequiredInstance(ResponseHandler3.class))
                    .withResponseHandler(InjectorHolder.getRequiredInstance(ResponseProcessor.class))
                    ;
        } catch (MobileBankingErrorL e1) {}

        return null;
    }
}
