/*
 * RuntimeException subclass that declares no members.
 */
package org.velravia.mobilebanking;

public class SessionException3 extends RuntimeException {
}
