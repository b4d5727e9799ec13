/*
 * Unchecked exception that adds nothing to RuntimeException; thrown without a message.
 */
package org.velravia.mobilebanking;

public class ModuleException extends RuntimeException {
}
