/*
 * Callbacks for a contacts subscription: contacts on success, an ApiException on failure.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface PopContactsListener {
    void handleSubscribeToPopContactsSuccess(ArrayList<Contact> listOfContacts);

    boolean handleSubscribeToPopContactsException(ApiException apiException);
}
