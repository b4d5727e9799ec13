/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class CacheRuntimeException4 extends RuntimeException {


}
