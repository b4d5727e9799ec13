/*
 * Unchecked exception that carries no message or extra state.
 */
package org.velravia.mobilebanking;

public class MappingException extends RuntimeException {

}
