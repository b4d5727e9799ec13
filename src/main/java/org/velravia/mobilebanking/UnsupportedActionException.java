/*
 * Empty RuntimeException subclass, distinguishable by its type alone.
 */
package org.velravia.mobilebanking;

public class UnsupportedActionException extends RuntimeException {
}
