/*
 * Plain RuntimeException subtype; only the implicit no-argument constructor exists.
 */
package org.velravia.mobilebanking;

@SuppressWarnings("serial")
public class ConfigRuntimeException5 extends RuntimeException {
}
