/*
 * Copies a byte array, or j bytes of it starting at index i, into its own array and returns that
 * array from getData.
 */
package org.velravia.mobilebanking;

public class ByteArrayWrapper implements MarkerInterface {

    private byte[] data;

    public ByteArrayWrapper(byte[] paramArray) {
        this(paramArray, 0, paramArray.length);
    }

    public ByteArrayWrapper(byte[] paramArray, int i, int j) {
        this.data = new byte[j];
        System.arraycopy(paramArray, i, this.data, 0, j);
    }

    public byte[] getData() {
        return this.data;
    }
}
