/*
 * Unchecked exception type with only the implicit default constructor.
 */
package org.velravia.mobilebanking;

public class LimitExceededException2 extends RuntimeException {

}
