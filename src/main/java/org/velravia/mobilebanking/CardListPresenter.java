package org.velravia.mobilebanking;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardListPresenter implements CourtesyPayContract.CourtesyPayPresenter {
  
  private CourtesyPayContract.ServicesView view;
  private CourtesyPayAccountsCallback account;
  private DisplayOptions cardSource;
  private CourtesyPayModule repository;
  
  @Inject
  public CardListPresenter(CourtesyPayModule repository)
  {
    this.repository = repository;
  }
  
  @Override
  public void showItems(ArrayList<CourtesyPayAccount> cardItems, DisplayOptions cardSource)
  {
    try {
      this.cardSource = cardSource;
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
      this.repository.loadCourtesyPayAccounts(account);
    } catch(MobileBankingException mbe) {}
  }
  
  @Override
  public CourtesyPayContract.ServicesView getServicesView() {
    return this.view;
  }
  
  @Override
  public void setServicesView(CourtesyPayContract.ServicesView view) {
    try {
      this.view = view;
    } catch(MobileBankingException mbe) {}
  }
}
