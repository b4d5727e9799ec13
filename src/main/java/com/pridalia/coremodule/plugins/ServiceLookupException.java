/*
 * Unchecked exception with no members, caught in MobilitiURLRequest's lookups and execute.
 */
package com.pridalia.coremodule.plugins;

public class ServiceLookupException extends RuntimeException {
}
