/*
 * Base for request models, each of which supplies its own identifier string.
 */
package org.velravia.mobilebanking;

public abstract class AbstractRequestModel implements Identifiable {
    public abstract String getIdentifier();
}
