/*
 * Unchecked exception without state; callers rely only on its type.
 */
package org.velravia.mobilebanking;

public class ConfigException3 extends RuntimeException {
}
