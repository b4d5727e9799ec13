/*
 * RuntimeException subtype with only the implicit default constructor and no message.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ThreadRuntimeException extends RuntimeException {


}
