/*
 * Contract for a card's alert and control tabs plus refresh, reset, lock and unlock actions; the
 * two constants are the string keys "cardControl" and "cardAlerts".
 */
package org.velravia.mobilebanking;

public interface CardSettings {
  
  public static final String CARD_CONTROL_KEY = "cardControl";
  public static final String CARD_ALERTS_KEY = "cardAlerts";
  
  public abstract TabItem getAlerts();
  public abstract TabItem getControls();
  public abstract void refresh();
  public abstract boolean isActive();
  public abstract void reset();
  public abstract void lockCard();
  public abstract void unlockCard();
}
