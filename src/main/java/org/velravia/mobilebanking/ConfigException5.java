/*
 * Unchecked exception with no message or cause, created only without arguments.
 */
package org.velravia.mobilebanking;

public class ConfigException5 extends RuntimeException {

	public ConfigException5() {
	  super();
  }

}
