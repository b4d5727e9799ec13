/*
 * Unchecked exception with nothing added to RuntimeException's own members.
 */
package org.velravia.mobilebanking;

public class CalendarFault extends RuntimeException {
}
