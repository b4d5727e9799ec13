/*
 * Plain RuntimeException subclass with no added fields or methods.
 */
package org.velravia.mobilebanking;

public class ParseRuntimeException6 extends RuntimeException {
}
