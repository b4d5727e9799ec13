/*
 * Defines an unchecked exception that adds nothing to RuntimeException.
 */
package org.velravia.mobilebanking;

public class SessionException7 extends RuntimeException {
}
