/*
 * Contract with four operations: report an algorithm name, initialise from a SecureRandom, and
 * write results into caller-supplied byte arrays.
 */
package org.velravia.mobilebanking;

import java.security.SecureRandom;

public interface Digest

{

    String getAlgorithmName();

    void init(SecureRandom paramSecureRandom)
            throws IllegalArgumentException;

    int finalizeBlock(byte[] paramArrayOfByte)
            throws ApiException;

    int finalizeBlockAt(byte[] paramArrayOfByte, int paramInt);

}
