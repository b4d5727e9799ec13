/*
 * Member-less unchecked exception, usable only as a distinct catchable type.
 */
package org.velravia.mobilebanking;

public class CacheRuntimeException5 extends RuntimeException {
}
