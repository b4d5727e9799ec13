/*
 * Unchecked exception with no added members, caught by the location map fragment.
 */
package com.pridalia.cardcontrols.ui.limits.location;

public class LocationLimitMapFragment$ParseException extends RuntimeException {
}
