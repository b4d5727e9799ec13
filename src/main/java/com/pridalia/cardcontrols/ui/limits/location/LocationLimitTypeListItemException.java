/*
 * Unchecked exception type for the type list item, with no members.
 */
package com.pridalia.cardcontrols.ui.limits.location;

public class LocationLimitTypeListItemException extends RuntimeException {
}
