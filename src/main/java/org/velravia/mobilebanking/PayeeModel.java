package org.velravia.mobilebanking;

/**
 * The bridge that the payment, offer and settings requests are sent through: the app's
 * Cordova bridge, under the name these requests look it up by.
 */
public class PayeeModel extends CordovaBridgePlugin {
}
