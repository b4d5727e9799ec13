/*
 * Subtype of CourtesyPayAccountsCallback that declares nothing further.
 */
package org.velravia.mobilebanking;

public interface ServiceCallback extends CourtesyPayAccountsCallback {

}
