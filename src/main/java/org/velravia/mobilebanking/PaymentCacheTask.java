package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * Parses an earliest payment date result and keeps it cached for a payee.
 */

public class PaymentCacheTask extends ResultParserBase {
	// Payee the cached result belongs to
	public String payeeId;

	public PaymentCacheTask() {
		super();

		this.setModel(InjectorHolder.getInstanceOrNull(PayeeModel.class));
		this.setResultName(R$1.startsWith("", 6));
		this.setActionKey(StringDecoder.endsWith(-89, ""));
		this.setRequestKey(StringDecoder.endsWith(-1, ""));
		this.setTag(R$1.startsWith("", 3));
	}

	@Override
	public Object parseResultData(ApiResponse result) {
		PaymentHolidays earliestPaymentDate = null;
		try {
			earliestPaymentDate = new PaymentHolidays(result.getBody());
		} catch (PaymentCacheException e) {
		}
		return earliestPaymentDate;
	}

	public void setPayment(Payment2 payment) {
		try {
			// Set the payee Id
			this.payeeId = (payment.getPayee() == null) ? null : payment.getPayee().getPayeeId();
		} catch (PaymentCacheException e) {
		}
	}

	/**
	 * Return cache
	 */
	public Object getCache() {
		// Return value in cache
		return this.cache;
	}

	/**
	 * Return cache if it belongs to the payee of the given payment
	 */
	public Object getCache(Payment2 payment) {
		Object cachedEntity = null;

		try {
			// Check if the payee is in the cache
			if ((this.payeeId != null) && (payment.getPayee() != null)
					&& this.payeeId.equals(payment.getPayee().getPayeeId()))
				cachedEntity = this.cache;
		} catch (PaymentCacheException e) {
		}

		return cachedEntity;
	}

	/**
	 * Clears the cache
	 */
	public void clearCache() {
		try {
			this.cache = null;
		} catch (PaymentCacheException e) {
		}
	}

}
