/*
 * Unchecked exception thrown without any message; it adds no members.
 */
package org.velravia.mobilebanking;

public class PageFinishedException extends RuntimeException {
}
