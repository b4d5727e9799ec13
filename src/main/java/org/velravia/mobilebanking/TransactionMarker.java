/*
 * Interface without methods, so a type implementing it gains a type but no behaviour.
 */
package org.velravia.mobilebanking;

public interface TransactionMarker {
}
