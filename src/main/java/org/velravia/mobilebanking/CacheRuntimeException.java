/*
 * Unchecked exception type that adds no fields or constructors to RuntimeException.
 */
package org.velravia.mobilebanking;

public class CacheRuntimeException extends RuntimeException { }
