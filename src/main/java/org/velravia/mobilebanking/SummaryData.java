package org.velravia.mobilebanking;

/**
 * The totals of a receipt's summary section: the balance as shown, and the counts of debits,
 * credits and fees.
 */
public class SummaryData {
    public String balance;
    public int debit;
    public int credit;
    public int fee;
}
