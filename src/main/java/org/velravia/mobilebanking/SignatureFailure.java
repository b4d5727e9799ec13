/*
 * Unchecked exception that carries only its distinct type.
 */
package org.velravia.mobilebanking;

public class SignatureFailure extends RuntimeException
{
}
