package org.velravia.mobilebanking;

/**
 * The alerts module's single store, bound by {@link AlertsModule}.
 */
public class AlertsRepository {
}
