package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * A buffered block cipher that pads the final block of input.
 */
public class CipherStreamWrapper
  extends BufferedBlockCipher {
  public Digest digest;

  /**
   * basic constructor, using the default padding.
   * @param cipher the block cipher to be wrapped.
   */
  public CipherStreamWrapper(BlockCipher cipher) {
    this(cipher, new Pkcs7Padding());
  }

  /**
   * Create a buffered block cipher with the desired padding.
   * @param cipher  the underlying block cipher this buffering object wraps.
   * @param padding the padding type.
   */
  public CipherStreamWrapper(BlockCipher cipher, Digest padding) {
    this.cipher = cipher;
    this.digest = padding;
    super.buffer = new byte[cipher.getBlockSize()];
    this.bufferOffset = 0;
  }

  /**
   * initialise the cipher.
   * @param forEncryption if true the cipher is initialised for
   *  encryption, if false for decryption.
   * @param params the key and other data required by the cipher.
   */
  @Override
  public void initialise(boolean forEncryption, MarkerInterface params)
    throws IllegalArgumentException {
    try {
      this.forEncryption = forEncryption;
      reset();

      if (params instanceof SecureRandomWrapper) {
        SecureRandomWrapper random = (SecureRandomWrapper) params;
        this.digest.init(random.getRandom());
        this.cipher.init(forEncryption, random.getDelegate());
      }
      else {
        this.digest.init(null);
        this.cipher.init(forEncryption, params);
      }
    }
    catch (AuthException exp) {
    }
  }

  /**
   * Process one byte through the underlying cipher.
   * @param in the byte to be processed.
   * @param out the buffer to store the result in.
   * @param outOff offset into out to start putting the result.
   * @return the number of bytes place into out as a result of processing
   * the byte. In this case it's either zero, or the number of bytes in a block
   * @exception DataLengthException if the output buffer is too small.
   */
  @Override
  public int processByte(byte in, byte[] out, int outOff)
    throws DataLengthException, IllegalStateException {
    int resultLen = 0;

    if (this.bufferOffset == super.buffer.length) {
      resultLen = this.cipher.processBlock(super.buffer, 0, out, outOff);
      this.bufferOffset = 0;
    }

    super.buffer[this.bufferOffset++] = in;
    return resultLen;
  }

  /**
   * Process data from the array supplied through the encryption/decryption engine,
   * storing the result in the array provided.
   * @param in the array containing the data to be ciphered.
   * @param inOff offset into the in array the data starts at.
   * @param len the number of bytes to be ciphered.
   * @param out the output array.
   * @param outOff offset into the output array the output should start at.
   * @return the number of bytes ciphered.
   * @exception DataLengthException if there isn't enough space in out.
   * @exception IllegalArgumentException if len is negative.
   */
  @Override
  public int processBytes(
    byte[] in,
    int inOff,
    int len,
    byte[] out,
    int outOff)
    throws DataLengthException, IllegalStateException {
    if (len < 0)
      throw new IllegalArgumentException(Base64Util.xorString(StringDecoder.endsWith(-65, ""), 0x5b));

    int blockSize = getBlockSize();
    int outLen = getOutputSize(len);

    if (outLen > 0 && outLen + outOff > out.length)
      throw new DataLengthException(Base64Util.xorString(StringDecoder.endsWith(-97, ""), 0x42));

    int resultLen = 0, gapLen = super.buffer.length - this.bufferOffset;

    if (len > gapLen) {
      System.arraycopy(in, inOff, super.buffer, this.bufferOffset, gapLen);
      resultLen += this.cipher.processBlock(super.buffer, 0, out, outOff);
      this.bufferOffset = 0;
      len -= gapLen;
      inOff += gapLen;

      while (len > super.buffer.length) {
        resultLen += this.cipher.processBlock(in, inOff, out, outOff + resultLen);
        len -= blockSize;
        inOff += blockSize;
      }
    }

    System.arraycopy(in, inOff, super.buffer, this.bufferOffset, len);
    this.bufferOffset += len;
    return resultLen;
  }

  /**
   * Return the size of the output buffer required for an update plus a doFinal
   * with an input of len bytes, including padding.
   * @param len the length of the input.
   * @return the space required to accommodate a call to update and doFinal
   * with len bytes of input data.
   */
  @Override
  public int getUpdateOutputSize(int len) {
    int total = 0;

    try {
      total = this.bufferOffset + len;
      int leftOver = total % super.buffer.length;

      if (leftOver == 0)
        total = this.forEncryption ? total + super.buffer.length : total;
      else
        total = total - leftOver + super.buffer.length;
    }
    catch (AuthException exp) {
      total = 0;
    }

    return total;
  }

  /**
   * Return the size of the output buffer required for an update with an input of len bytes.
   * @param len the length of the input.
   * @return the space required to accommodate a call to update
   * with len bytes of input data.
   */
  @Override
  public int getOutputSize(int len) {
    int total = 0;

    try {
      int sum = this.bufferOffset + len;
      int leftOver = sum % super.buffer.length;
      total = leftOver == 0 ? sum - super.buffer.length : sum - leftOver;
    }
    catch (AuthException exp) {
    }

    return total;
  }

  /**
   * Process the last block in the buffer. If the buffer is currently
   * full and padding needs to be added a call to doFinal will produce
   * 2 * getBlockSize() bytes.
   * @param out the array the block currently being held is copied into.
   * @param outOff the offset at which the copying starts.
   * @return the number of output bytes copied to out.
   * @exception DataLengthException  if there is insufficient space in out for
   * the output, or the input is not block size aligned and should be.
   */
  @Override
  public int doFinal(byte[] out, int outOff)
    throws DataLengthException, IllegalStateException, ApiException {
    int blockSize = this.cipher.getBlockSize();
    int resultLen = 0;

    if (this.forEncryption) {
      if (this.bufferOffset == blockSize) {
        if (outOff + 2 * blockSize > out.length) {
          reset();
          throw new DataLengthException(Base64Util.xorString(R$1.startsWith("", 0x6), 0x43));
        }

        resultLen = this.cipher.processBlock(super.buffer, 0, out, outOff);
        this.bufferOffset = 0;
      }

      this.digest.finalizeBlockAt(super.buffer, this.bufferOffset);
      resultLen += this.cipher.processBlock(super.buffer, 0, out, outOff + resultLen);
      reset();
    }
    else if (this.bufferOffset == blockSize) {
      int tmpResultLen = this.cipher.processBlock(super.buffer, 0, super.buffer, 0);
      this.bufferOffset = 0;

      try {
        resultLen = tmpResultLen - this.digest.finalizeBlock(super.buffer);
        System.arraycopy(super.buffer, 0, out, outOff, resultLen);
      }
      finally {
        reset();
      }
    }
    else {
      reset();
      throw new DataLengthException(Base64Util.xorString(StringDecoder.endsWith(6, ""), 0x5d));
    }

    return resultLen;
  }
}
