/*
 * Unchecked exception type with an empty body and no constructors.
 */
package org.velravia.mobilebanking;

public class ProfileRuntimeErrorHolder extends RuntimeException
{

}
