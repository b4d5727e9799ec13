/*
 * Unchecked exception that declares nothing; only its type distinguishes it.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ValidationException9 extends RuntimeException {

}
