/*
 * Unchecked exception type with no message, fields or constructors added.
 */
package org.velravia.mobilebanking;

public class ParseFault extends RuntimeException {
}
