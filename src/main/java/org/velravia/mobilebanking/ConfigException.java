/*
 * Empty unchecked exception that adds nothing to RuntimeException and needs no throws clause.
 */
package org.velravia.mobilebanking;

public class ConfigException extends RuntimeException {
}
