package org.velravia.mobilebanking;

/**
 * The parameters of a request built from the session: {@link CardImageCapture} under the name
 * its header providers extend.
 */
public abstract class ParamsBuilderBase extends CardImageCapture {
}
