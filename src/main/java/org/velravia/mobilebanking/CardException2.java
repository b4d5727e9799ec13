/*
 * Plain unchecked exception with no fields, constructors or messages of its own.
 */
package org.velravia.mobilebanking;

public class CardException2 extends RuntimeException {
}
