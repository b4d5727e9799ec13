/*
 * Request that its constructor sets up with a resource name from InjectorHolder and its service,
 * operation, namespace and version names; it inherits everything else from BaseRequest.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class SetAuthCodeRequest extends BaseRequest {

    public SetAuthCodeRequest() {
        setResourceName( InjectorHolder.getInstanceOrNull( PayeeModel.class ) );
        setServiceName( R$1.startsWith( "", 155) );
        setOperationName( StringTable.endsWith( 39, "") );
        setNamespace( R$1.startsWith( "", 2475) );
        setVersion( R$1.startsWith( "", 21) );
    }


}
