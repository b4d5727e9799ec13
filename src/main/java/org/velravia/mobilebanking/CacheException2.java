/*
 * Unchecked exception type declaring no members of its own at all.
 */
package org.velravia.mobilebanking;

public class CacheException2 extends RuntimeException {
}
