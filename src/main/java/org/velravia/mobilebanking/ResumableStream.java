package org.velravia.mobilebanking;

import java.io.InputStream;

public interface ResumableStream {

    boolean writeChunk(String reference, long offset, InputStream input);

    boolean isComplete();

    boolean skipTo(long offset);

    Object getSnapshot();

    int registerListener(Callback listener);

    public interface Callback {

        public abstract boolean accept(Object data);
    }
}
