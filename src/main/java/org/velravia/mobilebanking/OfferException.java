/*
 * Subclass of ModuleLoader that declares no members of its own.
 */
package org.velravia.mobilebanking;

public class OfferException extends ModuleLoader {
}
