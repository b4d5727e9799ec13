/*
 * Presenter that passes courtesy-pay account work to an injected CourtesyPayModule. showItems
 * remembers the display source and submits the given items; refresh asks the module to load
 * accounts into the callback stored by setView. The services view is only stored and returned.
 * Because refresh uses the callback field, setView has to be called first, or else refresh passes
 * null.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardListPresenter implements PaymentCallbacks.CourtesyPayPresenter {
  
  private PaymentCallbacks.ServicesView view;
  private CourtesyPayAccountsCallback account;
  private DisplayOptions cardSource;
  private CourtesyPayModule repository;
  
  @Inject
  public CardListPresenter(CourtesyPayModule repository)
  {
    this.repository = repository;
  }
  
  @Override
  public void showItems(ArrayList<CourtesyAccount> cardItems, DisplayOptions cardSource)
  {
    try {
      this.cardSource = cardSource;
      // The source is kept in a field before submitting, so it stays available after this call
      // returns.
      this.repository.submitCourtesyPayAccounts(this.cardSource, cardItems);
      
    } catch(MobileBankingException mbe) {}
  }
  
  @Override
  public void setView(CourtesyPayAccountsCallback account) 
  { 
    try {
      this.account = account;
    } catch(MobileBankingException mbe) {}
  }
  
  @Override
  public void refresh() 
  { 
    try {
      // Passes the callback last given to setView, which is null if setView was never called.
      this.repository.loadCourtesyPayAccounts(account);
    } catch(MobileBankingException mbe) {}
  }
  
  @Override
  public PaymentCallbacks.ServicesView getServicesView() {
    return this.view;
  }
  
  @Override
  public void setServicesView(PaymentCallbacks.ServicesView view) {
    try {
      this.view = view;
    } catch(MobileBankingException mbe) {}
  }
}
