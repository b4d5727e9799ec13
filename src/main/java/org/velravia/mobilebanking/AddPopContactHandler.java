package org.velravia.mobilebanking;

/**
 * Callback of adding a person-to-person payment contact.
 */
public interface AddPopContactHandler {

    public void handleAddPopContactSuccess(Contact contact);

    public boolean handleAddPopContactException(ApiException pException);
}
