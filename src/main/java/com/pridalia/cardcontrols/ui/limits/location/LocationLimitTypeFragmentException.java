/*
 * Unchecked exception type for the type list page, with no members.
 */
package com.pridalia.cardcontrols.ui.limits.location;

public class LocationLimitTypeFragmentException extends RuntimeException {
}
