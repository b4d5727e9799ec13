/*
 * RuntimeException subclass with an empty body.
 */
package org.velravia.mobilebanking;

public class SessionExpiredException4 extends RuntimeException {
}
