package org.velravia.mobilebanking;

/**
 * Two sizes in bytes written into reports (as megabytes): the memory the app may use and what of
 * it is in use.
 */
public final class ReportModelAlt {
    public final long primarySize;
    public final long secondarySize;

    public ReportModelAlt(long primarySize, long secondarySize) {
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
    }
}
