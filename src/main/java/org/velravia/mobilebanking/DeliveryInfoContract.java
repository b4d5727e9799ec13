/*
 * Interface with no methods or constants, usable as a type alone.
 */
package org.velravia.mobilebanking;

public interface DeliveryInfoContract {
}
