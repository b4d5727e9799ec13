/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package org.velravia.mobilebanking;

public class ServiceUnavailableException2 extends RuntimeException {

}
