/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package org.velravia.mobilebanking;

public class SessionException9 extends RuntimeException {

}
