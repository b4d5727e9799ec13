/*
 * Turns an OperationResult into a success or failure report on the shared AppServices, passing
 * along the result's date. The services instance is looked up once when the class loads, and it
 * stays null if that lookup throws ConfigException2.
 */
package org.velravia.mobilebanking;

public final class ErrorReportHelper {
    private static final AppServices appServices;

    static {
        AppServices services = null;
        try {
            services = ServiceClientProvider.getInstance();
        } catch (ConfigException2 ex) {
        }
        appServices = services;
    }

    /**
     * A null result reports success with no date; a result that is neither succeeded nor failed
     * reports nothing.
     */
    public static void reportResult(OperationResult result, Object carrier) {
        if (result == null) {
            appServices.reportSuccess(carrier, null);
        } else if (result.isSucceeded()) {
            appServices.reportSuccess(carrier, result.getDate());
        } else if (result.isFailed()) {
            appServices.reportFailure(carrier, result.getDate());
        }
    }

    @Deprecated
    public static void reportResultLegacy(OperationResult result) {
        try {
            reportResult(result, null);
        } catch (ConfigException2 ex) {
        }
    }
}
