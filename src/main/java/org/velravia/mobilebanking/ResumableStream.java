/*
 * Contract for storing stream data at byte offsets, trimming it back to an offset, and visiting
 * stored records with a predicate.
 */
package org.velravia.mobilebanking;

import java.io.InputStream;

public interface ResumableStream {

    boolean storeStream(String reference, long offset, InputStream input);

    boolean isReady();

    boolean trimTo(long offset);

    Object getBaseDir();

    int processRecords(ItemPredicate listener);

    public interface ItemPredicate {

        public abstract boolean test(Object data);
    }
}
