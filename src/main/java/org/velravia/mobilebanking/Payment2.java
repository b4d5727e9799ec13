/*
 * Payment model filled either by Gson through the SerializedName fields or by hand from a
 * JSONObject in the constructor. The constructor reads each key only when it is present. A few
 * keys are also skipped when their string value equals a fixed marker string. The source account
 * comes from an embedded object, or else from a lookup by account number through AccountsFacade.
 * Parsing stops at the first JSONException, and every other member is a plain getter or setter
 * with no checks.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment2 implements PlaceholderMarker {

	private static final String AMOUNT_KEY = "";
	private static final String CHALLENGE_REQUIRED_KEY = "";
	private static final String DEBIT_DATE_KEY = "";
	private static final String FROM_ACCOUNT_BALANCE_KEY = "";
	private static final String FROM_ACCOUNT_KEY = "";
	private static final String FROM_ACCOUNT_NUMBER_KEY = "";
	private static final String INPROCESS_KEY = "";
	private static final String ISO_FORMATTED_PAYMENT_DATE_KEY = "";
	private static final String PAYMENT_DATE_KEY = "";
	private static final String PAYMENT_ID_KEY = "";
	private static final String PAYMENT_INDEX_KEY = "";
	private static final String PAYMENT_TYPE_KEY = "";
	private static final String PAYEE_KEY = "";
	private static final String PROCESS_DATE_KEY = "";
	private static final String RECEIPT_NUMBER_KEY = "";
	private static final String REFERENCE_KEY = "";
	/**
	 * The number of the account the payment is made from
	 */
	@SerializedName("fromAccountNumber")
	private String mFromAccountNumber;
	/**
	 * The payment amount
	 */
	@SerializedName("amount")
	private Double mAmount;
	/**
	 * The debit date of the payment
	 */
	@SerializedName("debitDate")
	private Date mDebitDate;
	/**
	 * The account the payment is made from
	 */
	@SerializedName("fromAccount")
	private Account2 mFromAccount;
	/**
	 * The balance of the account the payment is made from
	 */
	@SerializedName("fromAccountBalance")
	private String mFromAccountBalance;
	/**
	 * Whether a challenge is required for this payment
	 */
	@SerializedName("challengeRequired")
	private boolean mChallengeRequired;
	/**
	 * The payment date in ISO format
	 */
	@SerializedName("isoFormattedPaymentDate")
	private String mIsoFormattedPaymentDate;
	/**
	 * The {@link PaymentType} of this payment
	 */
	@SerializedName("paymentType")
	private int mPaymentType;
	/**
	 * The Payee
	 */
	@SerializedName("payee")
	private AccountSummary mPayee;
	/**
	 * The Date of payment
	 */
	@SerializedName("paymentDate")
	private Date mPaymentDate;
	/**
	 * The id of the payment
	 */
	@SerializedName("paymentId")
	private String mPaymentId;
	/**
	 * The receipt number associated with this payment
	 */
	@SerializedName("receiptNumber")
	private String mReceiptNumber;
	/**
	 * The reference number associated with this payment
	 */
	@SerializedName("reference")
	private String mReference;
	/**
	 * The index of the payment
	 */
	@SerializedName("paymentIndex")
	private String mPaymentIndex;
	/**
	 * The process date of this payment
	 */
	@SerializedName("processDate")
	private Date mProcessDate;
	/**
	 * Is payment in process
	 */
	@SerializedName("inProcess")
	private Boolean mInProcess;

	/**
	 * Enumeration of payment types
	 *
	 */
	public class PaymentType {
		/**
		 * A bill has type 0, which is also the int default of mPaymentType, so a payment parsed
		 * without a type key reads as a bill.
		 */
		final static public int MC_PAYMENT_TYPE_BILL = 0;

		final static public int MC_PAYMENT_TYPE_EDIT = 1;

		final static public int MC_PAYMENT_TYPE_CANCEL = 2;

		/**
		 * Equals the number of real types above, which are 0 to 2. It serves as an upper bound
		 * rather than as a type.
		 */
		final static public int MC_PAYMENT_TYPE_OBJECT_COUNT = 3;
	}

	/**
	 * Creates a payment from the given JSON object.
	 *
	 * @param payment a JSON object containing the serialised payment's data
	 */
	public Payment2(JSONObject payment){

		// A JSONException at any step ends parsing. Fields read before it keep their values, later
		// ones stay at their defaults, and the exception is only printed.
		try{

			// A null object gives the same empty payment as the no-argument constructor.
			if (payment != null){

				// The account number is kept only when the key exists and its string differs from
				// a fixed marker string. Otherwise it stays null, which also turns off the lookup
				// fallback below.
				if (payment.has(R$1.startsWith("", 3)) && !payment.getString(R$1.startsWith("", 51)).equals(R$1.startsWith("", 135))){
					mFromAccountNumber = payment.getString(Strings.endsWith(-7, ""));
				}

				// An embedded account object takes priority. Otherwise the account is looked up by
				// the number read above, so this block must stay after the number is parsed.
				if (payment.has(Strings.endsWith(-27, "")) && !payment.getString(Strings.endsWith(2773, "")).equals(Strings.endsWith(-74, ""))){
					mFromAccount = new Account2(payment.getJSONObject(Strings.endsWith(88, "")));
				} else if (mFromAccountNumber != null) {
					// The lookup depends on AccountsFacade being available from InjectorHolder at
					// construction time.
					mFromAccount = InjectorHolder.getInstanceOrNull(AccountsFacade.class).getAccountByAccountNumber(mFromAccountNumber);
				}

				// The balance is kept as the raw string, with no numeric parsing.
				if (payment.has(Strings.endsWith(6, "")) && !payment.getString(R$1.startsWith("", 3233)).equals(R$1.startsWith("", 5))) {
					mFromAccountBalance = payment.getString(Strings.endsWith(6, ""));
				}

				// getDouble also accepts a numeric string, for example "12.50" becomes 12.5. A
				// non-numeric value raises JSONException and ends parsing.
				if (payment.has(R$1.startsWith("", 851)) && !payment.getString(Strings.endsWith(101, "")).equals(Strings.endsWith(6, ""))) {
					mAmount = payment.getDouble(Strings.endsWith(72, ""));
				}

				if (payment.has(Strings.endsWith(54, ""))) {
					// The payee arrives as a nested object and is built into an AccountSummary.
					mPayee = new AccountSummary(payment.getJSONObject(R$1.startsWith("", 5)));
				}

				if (payment.has(Strings.endsWith(-58, ""))) {
					// The payment, process and debit dates are all read as strings and converted
					// by DateUtils.parseDate.
					mPaymentDate = DateUtils.parseDate(payment.getString(Strings.endsWith(145, "")));
				}

				if (payment.has(R$1.startsWith("", 4))) {
					mPaymentId = payment.getString(R$1.startsWith("", 5));
				}

				if (payment.has(Strings.endsWith(2303, ""))) {
					mPaymentIndex = payment.getString(Strings.endsWith(24, ""));
				}

				if (payment.has(R$1.startsWith("", 5))) {
					mProcessDate = DateUtils.parseDate(payment.getString(R$1.startsWith("", 3)));
				}

				if (payment.has(R$1.startsWith("", 35))) {
					mReceiptNumber = payment.getString(R$1.startsWith("", 192));
				}

				if (payment.has(R$1.startsWith("", 299))) {
					mReference= payment.getString(R$1.startsWith("", -17));
				}

				if (payment.has(R$1.startsWith("", 1085))) {
					// When the key is absent, challengeRequired stays false because it is a
					// primitive.
					mChallengeRequired = payment.getBoolean(R$1.startsWith("", 513));
				}

				if (payment.has(Strings.endsWith(5, ""))) {
					mDebitDate = DateUtils.parseDate(payment.getString(Strings.endsWith(8, "")));
				}

				if (payment.has(Strings.endsWith(6, ""))) {
					mIsoFormattedPaymentDate = payment.getString(Strings.endsWith(301, ""));
				}

				if (payment.has(Strings.endsWith(-47, ""))) {
					// getInt truncates a fractional value, so 1.9 becomes 1, which is the edit
					// type. No range check is applied.
					mPaymentType = payment.getInt(R$1.startsWith("", 19));
				}

				if (payment.has(R$1.startsWith("", 6))) {
					// When the key is absent, inProcess stays null, which is distinct from false.
					mInProcess = payment.getBoolean(R$1.startsWith("", 36));
				}


			}
		}
		catch(JSONException jsonEx) {
			// The failure is only printed, so the caller receives a partly filled payment and no
			// error.
			jsonEx.printStackTrace();
		}
	}

	/**
	 * Creates a payment object that is empty
	 */
	public Payment2() {}

	/**
	 * Returns null when the key was missing or matched the marker string, so callers should check
	 * before unboxing.
	 */
	public Double getAmount() {
		return mAmount;
	}

	public Date getDebitDate() {
		return mDebitDate;
	}

	/**
	 * Returns the embedded account, the account found by number, or null when neither source gave
	 * one.
	 */
	public Account2 getFromAccount() {
		return mFromAccount;
	}

	public String getFromAccountBalance() {
		return mFromAccountBalance;
	}

	/**
	 * Returns null when the JSON had no in-process key, so unboxing it directly can fail.
	 */
	public Boolean getInProcess() {
		return mInProcess;
	}

	public String getIsoFormattedPaymentDate() {
		return mIsoFormattedPaymentDate;
	}

	public AccountSummary getPayee() {
		return mPayee;
	}

	public Date getPaymentDate() {
		return mPaymentDate;
	}

	public String getPaymentId() {
		return mPaymentId;
	}

	public String getPaymentIndex() {
		return mPaymentIndex;
	}

	/**
	 * Returns 0, the bill type, when no type was parsed or set.
	 */
	public int getPaymentType() {
		return mPaymentType;
	}

	public Date getProcessDate() {
		return mProcessDate;
	}

	public String getReceiptNumber() {
		return mReceiptNumber;
	}

	public String getReference() {
		return mReference;
	}

	/**
	 * Returns false when the JSON had no challenge key.
	 */
	public boolean isChallengeRequired() {
		return mChallengeRequired;
	}

	public void setAmount(Double amount) {
		this.mAmount = amount;
	}

	public void setChallengeRequired(boolean challengeRequired) {
		this.mChallengeRequired = challengeRequired;
	}

	public void setDebitDate(Date debitDate) {
		this.mDebitDate = debitDate;
	}

	public void setFromAccount(Account2 fromAccount) {
		this.mFromAccount = fromAccount;
	}

	public void setFromAccountBalance(String fromAccountBalance) {
		this.mFromAccountBalance = fromAccountBalance;
	}

	public void setIsoFormattedPaymentDate(String isoFormattedPaymentDate) {
		this.mIsoFormattedPaymentDate = isoFormattedPaymentDate;
	}

	public void setPayee(AccountSummary payee) {
		this.mPayee = payee;
	}

	public void setPaymentDate(Date paymentDate) {
		this.mPaymentDate = paymentDate;
	}

	public void setPaymentId(String paymentId) {
		this.mPaymentId = paymentId;
	}

	public void setPaymentIndex(String paymentIndex) {
		this.mPaymentIndex = paymentIndex;
	}

	/**
	 * The value is stored as given, even if it falls outside the 0 to 2 range of PaymentType.
	 */
	public void setPaymentType(int paymentType) {
		this.mPaymentType = paymentType;
	}

	public void setProcessDate(Date processDate) {
		this.mProcessDate = processDate;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.mReceiptNumber = receiptNumber;
	}

	public void setReference(String reference) {
		this.mReference = reference;
	}
}
