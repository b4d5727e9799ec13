/*
 * Success receives an ActionableAlert; failure receives ProfileData and returns a boolean.
 */
package org.velravia.mobilebanking;

/**
 * ActionableAlertListener 
 */

public interface ActionableAlertListener  {

    void handleGetActionableAlertDataSucess(ActionableAlert data);
    
    boolean handleGetActionableAlertDataException(ProfileData eventData);
    
}
