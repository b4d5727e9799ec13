/*
 * Unchecked exception with no members; its message and cause cannot be set.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ParseRuntimeException5 extends RuntimeException {

    
}
