/*
 * Unchecked exception that declares nothing beyond its RuntimeException superclass.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class StorageRuntimeException2 extends RuntimeException {

    
}
