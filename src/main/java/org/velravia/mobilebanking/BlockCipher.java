/*
 * Contract for a block cipher engine: init sets direction and parameters, then processBlock
 * transforms one block from in to out at the given offsets.
 */
package org.velravia.mobilebanking;

public interface BlockCipher {
  public abstract String getAlgorithmName();

  public abstract int getBlockSize();

  public abstract void init(boolean forEncryption, MarkerInterface params)
    throws IllegalArgumentException;

  public abstract int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException;

  public abstract void reset();
}
