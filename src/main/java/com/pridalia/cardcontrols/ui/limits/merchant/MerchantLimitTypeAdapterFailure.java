package com.pridalia.cardcontrols.ui.limits.merchant;

public class MerchantLimitTypeAdapterFailure extends RuntimeException {
}
