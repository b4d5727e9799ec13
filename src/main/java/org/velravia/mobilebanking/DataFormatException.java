/*
 * Unchecked exception type whose body adds no members to RuntimeException.
 */
package org.velravia.mobilebanking;

public class DataFormatException extends RuntimeException {
}
