/*
 * Unchecked exception with no message, caught around the card limits screen's code.
 */
package com.pridalia.cardcontrols.ui.limits;

public class CardLimitsFragment$ParseException extends RuntimeException {
    public CardLimitsFragment$ParseException() {
    }
}
