/*
 * Unchecked exception with no fields; it carries only its type.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class TabBarException extends RuntimeException {

}
