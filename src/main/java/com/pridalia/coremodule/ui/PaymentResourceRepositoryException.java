/*
 * Unchecked exception with no members, caught in
 * PaymentResourceRepository.dateFormatWithoutWeekday.
 */
package com.pridalia.coremodule.ui;

public class PaymentResourceRepositoryException extends RuntimeException {
}
