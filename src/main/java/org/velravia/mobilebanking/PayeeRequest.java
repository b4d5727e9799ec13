/*
 * Request that its constructor sets up with a resource name from InjectorHolder and service and
 * operation names; sending and parsing come from BaseRequest.
 */
package org.velravia.mobilebanking;

public class PayeeRequest extends BaseRequest {

    public PayeeRequest() {
        setResourceName( InjectorHolder.getInstanceOrNull( PayeeModel.class ) );
        setServiceName( StringTable.endsWith( 55, "") );
        setOperationName( StringTable.endsWith( -15, "") );
    }
}
