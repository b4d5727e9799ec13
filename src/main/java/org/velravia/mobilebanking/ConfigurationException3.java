/*
 * Plain RuntimeException subtype with nothing added beyond the default constructor.
 */
package org.velravia.mobilebanking;

public class ConfigurationException3 extends RuntimeException {
}
