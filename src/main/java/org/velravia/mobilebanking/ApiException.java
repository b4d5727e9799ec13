package org.velravia.mobilebanking;

public class ApiException extends ApiException3 {

    public ApiException() {
        super();
    }


    public ApiException( String message ) {
        super( message );
    }


}
