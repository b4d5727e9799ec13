/*
 * Plain unchecked exception; it has no fields, constructors or messages of its own.
 */
package org.velravia.mobilebanking;

public class CryptoFailure extends RuntimeException
{
}
