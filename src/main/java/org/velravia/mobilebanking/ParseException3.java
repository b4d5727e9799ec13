/*
 * Unchecked exception with no members; callers tell it apart by type.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ParseException3 extends RuntimeException {

}
