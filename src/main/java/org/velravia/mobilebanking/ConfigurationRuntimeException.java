/*
 * Unchecked exception type carrying no message, cause or added state.
 */
package org.velravia.mobilebanking;

public class ConfigurationRuntimeException extends RuntimeException {}
