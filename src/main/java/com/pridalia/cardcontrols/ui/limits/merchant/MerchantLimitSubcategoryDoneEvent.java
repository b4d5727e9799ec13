package com.pridalia.cardcontrols.ui.limits.merchant;

public class MerchantLimitSubcategoryDoneEvent {
    // posted on the bus when a merchant subcategory change is confirmed
}
