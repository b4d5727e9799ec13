package org.velravia.mobilebanking;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body input to an upload service.
 */
public interface ContentSource {
    /**
     * Get the length of the source
     * @return the length of the content
     */
    long getLength();

    /**
     * Get the name of the source
     * @return the name that would accompany the content
     */
    String getName();

    /**
     * Get an open InputStream over the content.
     * @return the InputStream that will be processed into the output stream
     * @throws IOException if the content source cannot be accessed
     */
    InputStream openStream() throws IOException;
}
