/*
 * Unchecked exception type declaring no members.
 */
package org.velravia.mobilebanking;

public class StorageRuntimeException extends RuntimeException {}
