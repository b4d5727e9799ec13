/*
 * Checked exception with no members, so callers must catch or declare it.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ServiceException4 extends Exception {

}
