package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Cryptographic utility functions.
 * 
 */
public final class CryptoUtils 
{
    private static final String signatureAlgorithm = Base64Util.xorString(R$1.startsWith("", -2), 30);
    private static final String certificateType = Base64Util.xorString(R$1.startsWith("", 3), 26);
    private static final String hashAlgorithm = Base64Util.xorString(Strings.endsWith(1715, ""), 122);
    private static final String randomAlgorithm = Base64Util.xorString(Strings.endsWith(37, ""), 93);
   
    private static SecureRandom secureRandom;

    /**
     * Transform the input byte array with the block cipher (encryption or decryption).
     * 
     * @param encrypt - wether to encrypt (true) or decrypt (false).
     * @param keyBytes - the array of key bytes.
     * @param ivBytes - the array of initialisation vector.
     * @param inBytes - the array of input bytes.
     * 
     * @return the array of transformed bytes.
     */
    public static byte[] transform(boolean encrypt, byte[] keyBytes, byte[] ivBytes, byte[] inBytes)
            throws GeneralSecurityException
    {
        try {
            CipherStreamWrapper cipher = new CipherStreamWrapper(new CbcMode(new BlockCipher2()), new Pkcs7Padding());
            cipher.initialise(encrypt, new ByteSegment(new ByteArrayWrapper(keyBytes), ivBytes));
            
            byte[] buffer = new byte[cipher.getUpdateOutputSize(inBytes.length)];
            int update = cipher.processBytes(inBytes, 0, inBytes.length, buffer, 0);
            int padding = cipher.doFinal(buffer, update);

            return resize(buffer, update + padding);
            
        } catch (RuntimeException e) {
            throw e;        
        } catch (Exception e) {
            throw (GeneralSecurityException)new GeneralSecurityException().initCause(e);
        }
    }

    /**
     * Resize the input byte array to the specified size.
     * 
     * @param bytes - the input byte array.
     * @param size - the size to resize to.
     * 
     * @return the resized input byte array.
     */
    public static byte[] resize(byte[] bytes, int size)
    {
        int length = bytes.length;
        
        if (length < size) {
            throw new RuntimeException(size + Base64Util.xorString(Strings.endsWith(391, ""), 21) + length);
            
        } else if (length != size) {
            byte[] newBytes = new byte[size];
            System.arraycopy(bytes, 0, newBytes, 0, size);
            bytes = newBytes;
        }
        
        return bytes;
    }
    
    /**
     * Verify the signature of the specified data using the specified public key.
     * 
     * @param key - the public key.
     * @param data - the data to verify.
     * @param signature - the signature of the data.
     * 
     * @return true if the data is verified by the public key/signature pair, false otherwise.
     */
    public static boolean verifySignature(PublicKey key, byte[] data, byte[] signature)
            throws GeneralSecurityException
    {
        try {
            Signature sig = Signature.getInstance(signatureAlgorithm);
            sig.initVerify(key);
            sig.update(data);
            return sig.verify(signature);
            
        } catch (CryptoUtilsException e) {
        }
        
        return false;
    }

    /**
     * Generate a random array of bytes of the specified length.
     * 
     * @param length - the number of bytes to generate.
     * @return an array of pseudo-random bytes.
     */
    public static byte[] randomBytes(int length)
    {
        try {
            byte[] bytes = new byte[length];
            getSecureRandom().nextBytes(bytes);
            
            return bytes;
            
        } catch (CryptoUtilsException e) {
        }
        
        return null;
    }

    /**
     * Hash the specified bytes the specified number of times.
     * 
     * @param bytes - the bytes to hash.
     * @param hashCycles - the number of hash cycles.
     * 
     * @return - the hashed bytes.
     */
    public static byte[] hashRepeatedly(byte[] bytes, int hashCycles)
            throws GeneralSecurityException
    {
        try {
            MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
            
            for (int i = 0; i < hashCycles; i++) {
                md.reset();
                bytes = md.digest(bytes);
            }
            
            return bytes;
            
        } catch (CryptoUtilsException e) {
        }
        
        return null;
    }
    
    /**
     * Verify the signature of the specified data using the specified certificate.
     * 
     * @param certificate - the DER encoded certificate.
     * @param data - the data to verify.
     * @param signature - the signature of the data.
     * 
     * @return true if the data is verified by the certificate/signature pair, false otherwise.
     */
    public static boolean verifyCertificateSignature(byte[] certificate, byte[] data, byte[] signature)
            throws GeneralSecurityException
    {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance(certificateType);
            X509Certificate cert = (X509Certificate)certFactory.generateCertificate(new ByteArrayInputStream(certificate));
            Signature sig = Signature.getInstance(cert.getSigAlgName());
            
            sig.initVerify(cert);
            sig.update(data);
            return sig.verify(signature);
            
        } catch (CryptoUtilsException e) {
        }
    
        return false;
    }
    
    /**
     * @return the shared secure random instance, created on first use.
     */
    private static SecureRandom getSecureRandom()
    {
        if (secureRandom == null) {
            try {
                secureRandom = SecureRandom.getInstance(randomAlgorithm);
                
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        }
        
        return secureRandom;
    }
}
