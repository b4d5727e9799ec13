/*
 * Unchecked exception type whose body declares no members at all.
 */
package org.velravia.mobilebanking;

public class ConfigurationException7 extends RuntimeException {
}
