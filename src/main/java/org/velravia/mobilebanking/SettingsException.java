/*
 * Unchecked exception adding no fields or constructors.
 */
package org.velravia.mobilebanking;

public class SettingsException extends RuntimeException {
}
