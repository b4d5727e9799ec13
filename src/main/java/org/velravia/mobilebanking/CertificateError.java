/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package org.velravia.mobilebanking;

public class CertificateError extends RuntimeException
{
}
