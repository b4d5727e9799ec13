/*
 * Unchecked exception with no fields, constructors or methods declared here.
 */
package org.velravia.mobilebanking;

public class ClassNameException extends RuntimeException {
}
