/*
 * Request whose constructor sets the resource name and its service, operation, namespace and
 * version names. It parses the reply's JSON object into a Payment2 and returns it through
 * getValidatedPayment.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class ValidatedPaymentRequest extends BaseRequest {

    public ValidatedPaymentRequest() {
        setResourceName( InjectorHolder.getInstanceOrNull( PayeeModel.class ) );
        setServiceName( StringTable.endsWith( 5, "") );
        setOperationName( R$1.startsWith( "", 65) );
        setNamespace( R$1.startsWith( "", 8) );
        setVersion( StringTable.endsWith( 43, "") );
    }

    public Payment2 getValidatedPayment() {
        try {
           // Returns null both when no result is stored yet and when the stored result is some
           // other type.
           if ( result != null && result instanceof Payment2 )
            return (Payment2) result;

        } catch (ResultFault x ) {
        }
        return null;
    }


    @Override
    public Object parseResultData( ResponseData resultData ) {
        try {
            return new Payment2(resultData.getJsonObject() );

        } catch (ResultFault x ) {
            // A ResultFault while building the payment gives null, which getValidatedPayment then
            // also reports as null.
            return null;
        }
    }
}
