/*
 * Subclass of BusHelper that adds no members and inherits all behaviour unchanged.
 */
package org.velravia.mobilebanking;

public class BankingBusHelper extends BusHelper
{ 
}
