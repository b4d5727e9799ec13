/*
 * Member-less unchecked exception identified only by its type.
 */
package org.velravia.mobilebanking;

public class ValidationRuntimeException3 extends RuntimeException{
}
