/*
 * Callback that receives a success call, or an ApiException that it answers with a boolean.
 */
package org.velravia.mobilebanking;

public interface TextBankingRegistrationCallback {

    void handleRegisterTextBanking();
    boolean handleRegisterTextBankingException(ApiException exception);

}
