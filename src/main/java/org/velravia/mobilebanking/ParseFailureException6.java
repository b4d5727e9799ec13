/*
 * Runtime exception subclass that declares no members.
 */
package org.velravia.mobilebanking;

public class ParseFailureException6 extends RuntimeException {
}
