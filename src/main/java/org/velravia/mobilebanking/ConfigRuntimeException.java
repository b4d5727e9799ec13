/*
 * Unchecked exception type with an empty body, relying on RuntimeException's defaults.
 */
package org.velravia.mobilebanking;

public class ConfigRuntimeException extends RuntimeException {

}
