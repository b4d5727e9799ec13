package org.velravia.mobilebanking;

/**
 * Reads a value out of a message's text.
 */
public interface TextParsing {

    interface Extractor {
        /**
         * @return the value found in the message, or null when there is none
         */
        String extract(String message);
    }
}
