/*
 * Plain unchecked exception without message, cause or extra data.
 */
package org.velravia.mobilebanking;

public class ResourceException2 extends RuntimeException {
}
