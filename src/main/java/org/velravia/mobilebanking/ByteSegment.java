/*
 * Keeps a private copy of a byte range together with the MarkerInterface it came from, so later
 * changes to the caller's array do not reach it.
 */
package org.velravia.mobilebanking;

public class ByteSegment implements MarkerInterface {
    private MarkerInterface source;
    private byte[] bytes;


    public ByteSegment(MarkerInterface source, byte[] bytes) {
        this(source, bytes, 0, bytes.length);
    }

    public ByteSegment(MarkerInterface source, byte[] bytes, int offset, int length) {
        this.bytes = new byte[length];
        this.source = source;
        // offset and length must lie inside bytes, or arraycopy throws before anything is stored.
        System.arraycopy(bytes, offset, this.bytes, 0, length);
    }

    public MarkerInterface getSource() {
        return source;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
