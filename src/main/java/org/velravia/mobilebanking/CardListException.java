/*
 * Unchecked exception that adds no fields, constructors or methods itself.
 */
package org.velravia.mobilebanking;

public class CardListException extends RuntimeException {
}
