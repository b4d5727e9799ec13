/*
 * Unchecked exception type; nothing is declared beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class ConfigException4 extends RuntimeException {
}
