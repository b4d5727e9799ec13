/*
 * Unchecked exception type; it inherits everything from RuntimeException unchanged.
 */
package org.velravia.mobilebanking;

public class ConfigException2 extends RuntimeException {
}
