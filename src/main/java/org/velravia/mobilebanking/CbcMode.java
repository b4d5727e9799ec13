package org.velravia.mobilebanking;

public class CbcMode implements BlockCipher
{
   private boolean forEncryption;
   private BlockCipher cipher = null;

   private int blockSize;

   private byte[] initialIv;
   private byte[] feedbackBlock;
   private byte[] tempBlock;

   public CbcMode(
      BlockCipher cipher)
   {
      this.cipher = cipher;

      this.blockSize = cipher.getBlockSize();

      this.initialIv = new byte[blockSize];
      this.feedbackBlock = new byte[blockSize];
      this.tempBlock = new byte[blockSize];
   }

   /**
    * return the cipher this object wraps.
    *
    * @return the cipher this object wraps.
    */
   public BlockCipher getUnderlyingCipher()
   {
      return cipher;
   }

   /**
    * Initialize the cipher and, possibly, the initialization vector (IV).
    * An IV whose length differs from the block size is rejected.
    *
    */
   @Override
   public void init(
             boolean forEncryption, //are we encrypting?
      MarkerInterface       params) //the key and other data required by the cipher.
      throws IllegalArgumentException
   {
      this.forEncryption = forEncryption;

      if (params instanceof ByteSegment)
      {
         ByteSegment       ivParam = (ByteSegment)params;
         byte[]               iv = ivParam.getBytes();

         if (iv.length != blockSize)
         {
            throw new IllegalArgumentException(Base64Util.xorString(Strings.endsWith(0x461, ""), 0x6D));
         }

         System.arraycopy(iv, 0, initialIv, 0, iv.length);

         reset();

         cipher.init(forEncryption, ivParam.getSource());
      }
      else
      {
         reset();

         cipher.init(forEncryption, params);
      }
   }

   /**
    * return the algorithm name and mode.
    *
    * @return the name of the underlying algorithm followed by the mode suffix.
    */
   @Override
   public String getAlgorithmName()
   {
    String z = null;

    try {
     z = cipher.getAlgorithmName() + Base64Util.xorString(Strings.endsWith(-36, ""), 0x62);
    } catch (ServiceUnavailableException2 e) {
    }

    return z;
   }

   /**
    * return the block size of the underlying cipher.
    *
    * @return the block size of the underlying cipher.
    */
   @Override
   public int getBlockSize()
   {
    int x = 0;

    try {
     x = cipher.getBlockSize();
    } catch (ServiceUnavailableException2 e) {
    }

    return x;
   }

   /**
    * Process one block of input from the array in and write it to
    * the out array.
    *
    * @param in the array containing the input data.
    * @param inOff offset into the in array the data starts at.
    * @param out the array the output data will be copied into.
    * @param outOff the offset into the out array the output will start at.
    * @exception DataLengthException if there isn't enough data in in.
    * @exception IllegalStateException if the cipher isn't initialised.
    * @return the number of bytes processed and produced.
    */
   @Override
   public int processBlock(
      byte[] in,
      int inOff,
      byte[] out,
      int outOff)
      throws DataLengthException, IllegalStateException
   {
    int i = 0;

    try {
     i = (forEncryption) ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out,
       outOff);
    } catch (ServiceUnavailableException2 e) {
    }

    return i;
   }

   /**
    * Do the appropriate processing for CBC mode encryption.
    *
    * @param in the array containing the data to be encrypted.
    * @param inOff offset into the in array the data starts at.
    * @param out the array the encrypted data will be copied into.
    * @param outOff the offset into the out array the output will start at.
    * @exception DataLengthException if there isn't enough data in in.
    * @exception IllegalStateException if the cipher isn't initialised.
    * @return the number of bytes processed and produced.
    */
   private final int encryptBlock(
      byte[] in,
      int inOff,
      byte[] out,
      int outOff)
      throws DataLengthException, IllegalStateException
   {
    int i = 0;

    try {
      //
      // check for a partial block
      //
      if ((inOff + blockSize) > in.length)
      {
         throw new DataLengthException(Base64Util.xorString(Strings.endsWith(0x127, ""), 0x1F));
      }

      //
      // XOR the feedbackBlock with the input, and place the result in out.
      //
      for (int i1 = 0; i1 < blockSize; i1++)
      {
         feedbackBlock[i1] ^= in[inOff + i1];
      }

      i = cipher.processBlock(feedbackBlock, 0, out, outOff);

      //
      // change over the feedbackBlock values to the output values
      //
      System.arraycopy(out, outOff, feedbackBlock, 0, feedbackBlock.length);
    } catch (ServiceUnavailableException2 e) {
    }

    return i;
   }

   /**
    * Do the appropriate processing for CBC mode decryption.
    *
    * @param in the array containing the data to be decrypted.
    * @param inOff offset into the in array the data starts at.
    * @param out the array the decrypted data will be copied into.
    * @param outOff the offset into the out array the output will start at.
    * @exception DataLengthException if there isn't enough data in in.
    * @exception IllegalStateException if the cipher isn't initialised.
    * @return the number of bytes processed and produced.
    */
   private final int decryptBlock(
      byte[] in,
      int inOff,
      byte[] out,
      int outOff)
      throws DataLengthException, IllegalStateException
   {
    int i = 0;

    try {
      //
      // check for a partial block
      //
      if ((inOff + blockSize) > in.length)
      {
         throw new DataLengthException(Base64Util.xorString(Strings.endsWith(0x3D, ""), 0x36));
      }

      //
      // copy the input block to the temp buffer.
      //
      System.arraycopy(in, inOff, tempBlock, 0, blockSize);

      //
      // decrypt in to out and the feedback to feedbackBlock
      //
      i = cipher.processBlock(in, inOff, out, outOff);

      //
      // XOR the feedbackBlock with the output block and feedthrough the output
      //
      for (int i1 = 0; i1 < blockSize; i1++)
      {
         out[outOff + i1] ^= feedbackBlock[i1];
      }

      //
      // change over feedback block
      //
      byte[]   temp = feedbackBlock;

      feedbackBlock = tempBlock;
      tempBlock = temp;
    } catch (ServiceUnavailableException2 e) {
    }

    return i;
   }

   /**
    * Reset the chain back to the initialization vector to start a new
    * message.
    */
   @Override
   public void reset()
   {
    try {
     System.arraycopy(initialIv, 0, feedbackBlock, 0, initialIv.length);

     cipher.reset();
    } catch (ServiceUnavailableException2 e) {
    }
   }
}
