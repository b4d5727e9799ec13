/*
 * Unchecked exception type with no message or state of its own.
 */
package org.velravia.mobilebanking;

public class StorageFault2 extends RuntimeException {}
