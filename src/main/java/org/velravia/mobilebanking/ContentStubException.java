/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package org.velravia.mobilebanking;

public class ContentStubException extends RuntimeException {
}
