package org.velravia.mobilebanking;

/**
 * Tells the web side whether the username is to be remembered; the flag is the request's one
 * parameter.
 */
public class RememberMeSetter extends BaseRequest {

    public RememberMeSetter() {
        setBridge(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setServiceName("login");
        setActionName("setRememberMe");
    }
}
