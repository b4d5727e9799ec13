/*
 * Unchecked exception that adds nothing to RuntimeException; serial warnings are suppressed.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ApiRuntimeException extends RuntimeException {


}
