/*
 * Marks a service configuration as a ServiceInvocationHandler.CallFactory, so a proxy's method
 * calls reach whatever implements this interface. Builder gets its request behaviour from
 * RestClient.Builder and adds chainable setters.
 */
package org.velravia.mobilebanking;

/**
 * The configuration a service proxy is made with: where requests go, how they are
 * customised and who receives the replies.
 */
public interface ServiceConfig extends ServiceInvocationHandler.CallFactory {

    /**
     * Each pair of methods below calls the same inherited method and returns this, so the
     * with-named and set- or add-named forms can be swapped freely in a chain.
     */
    class Builder extends RestClient.Builder implements ServiceConfig {

        public Builder withNameProvider(AbstractRequestModel nameProvider) {
            setWalletNameProvider(nameProvider);
            return this;
        }

        public Builder setRequestModel(AbstractRequestModel nameProvider) {
            setWalletNameProvider(nameProvider);
            return this;
        }

        public Builder withRequestCustomizer(RequestBuilderCustomizer customizer) {
            setRequestInterceptor(customizer);
            return this;
        }

        public Builder setRequestCustomizer(RequestBuilderCustomizer customizer) {
            setRequestInterceptor(customizer);
            return this;
        }

        public Builder withResponseHandler(ResponseHandler3 handler) {
            addHandler(handler);
            return this;
        }

        public Builder addResponseHandler(ResponseHandler3 handler) {
            addHandler(handler);
            return this;
        }
    }
}
