/*
 * Unchecked exception with nothing beyond RuntimeException's inherited members.
 */
package org.velravia.mobilebanking;

public class ConfigLoadException extends RuntimeException {
}
