package org.velravia.mobilebanking;

public abstract class AbstractRequestModel {
    public abstract String getIdentifier();
}
