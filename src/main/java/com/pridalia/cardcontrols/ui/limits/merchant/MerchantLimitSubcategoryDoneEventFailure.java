/*
 * An unchecked exception type that adds nothing beyond RuntimeException itself.
 */
package com.pridalia.cardcontrols.ui.limits.merchant;

public class MerchantLimitSubcategoryDoneEventFailure extends RuntimeException {
}
