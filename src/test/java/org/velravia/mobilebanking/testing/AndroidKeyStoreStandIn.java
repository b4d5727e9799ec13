/*
 * Registers a JCA provider named "AndroidKeyStore" with a KeyStore, an AES KeyGenerator, an RSA
 * KeyPairGenerator and an RSA OAEP Cipher, all of which read or write the one static ENTRIES map.
 * A generator initialized with a KeyGenParameterSpec makes its key and puts it into ENTRIES under
 * the spec's alias, so a later KeyStore lookup of that alias finds it with no setKeyEntry call. An
 * RSA pair is stored as its private key wrapped in StoredPrivateKey plus a certificate holding the
 * public key, and the cipher unwraps that private key before handing it to the JDK's OAEP cipher.
 * install must run before code asks for these services by name, and forgetKeys empties the entries
 * shared by every instance.
 */
package org.velravia.mobilebanking.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" provider, which Robolectric does not have. Keys are
 * made by the JDK's own generators and kept in memory for the JVM's life; RSA private keys stay inside
 * and are used through this provider's OAEP cipher, with the keystore's MGF1 default (SHA-1); the user-authentication
 * and purpose settings of KeyGenParameterSpec are recorded by the builder but not enforced.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /**
     * Each value is a two-slot array: slot 0 holds the key (a SecretKey or a StoredPrivateKey),
     * slot 1 a Certificate or null. The map is static and concurrent, so every KeyStore instance
     * and generator of this provider, on any thread, sees the same entries until forgetKeys.
     */
    private static final Map<String, Object[]> ENTRIES = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "in-memory stand-in for AndroidKeyStore");
        // The JCA creates each SPI from the class name given here by reflection, which needs a
        // public class with a public no-argument constructor.
        putService(new Service(this, "KeyStore", NAME, StoreSpi.class.getName(), null, null));
        putService(new Service(this, "KeyGenerator", "AES", AesGeneratorSpi.class.getName(), null, null));
        putService(new Service(this, "KeyPairGenerator", "RSA", RsaGeneratorSpi.class.getName(), null, null));
        // SupportedKeyClasses tells the JCA that this cipher takes only StoredPrivateKey, so when
        // no provider is named, a cipher initialized with another key, such as the public key for
        // encryption, can be served by another provider of this transformation.
        putService(new Service(this, "Cipher", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding",
                OaepCipherSpi.class.getName(), null,
                Collections.singletonMap("SupportedKeyClasses", StoredPrivateKey.class.getName())));
    }

    /** Installs the stand-in unless a provider of that name is already there. */
    public static void install() {
        // The check is by name, so a second install, or one made after another provider of that
        // name was registered, adds nothing; addProvider puts the new provider last in the list.
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    /**
     * ENTRIES is static, so without this call keys made by one test stay visible to every later
     * test in the same JVM.
     */
    public static void forgetKeys() {
        ENTRIES.clear();
    }

    /**
     * Aliases map straight to ENTRIES; passwords and protection parameters are ignored, and load
     * and store do nothing, so a KeyStore of this type still has to be loaded (with null) as
     * KeyStore requires, after which it reads the shared entries.
     */
    public static final class StoreSpi extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Key) e[0];
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // A secret-key entry has a null slot 1, so its chain is null too; an RSA entry gives a
            // chain of exactly one certificate.
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[]{c};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object[] e = ENTRIES.get(alias);
            return e == null ? null : (Certificate) e[1];
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            Object[] e = ENTRIES.get(alias);
            if (e == null) {
                return null;
            }
            // The entry type follows the key's class: AES keys from AesGeneratorSpi are
            // SecretKeys, RSA keys from RsaGeneratorSpi are StoredPrivateKeys paired with their
            // certificate.
            if (e[0] instanceof SecretKey) {
                return new KeyStore.SecretKeyEntry((SecretKey) e[0]);
            }
            return new KeyStore.PrivateKeyEntry((PrivateKey) e[0], new Certificate[]{(Certificate) e[1]});
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept, so each call for a known alias returns the current time.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only the first certificate of a chain is kept, and put replaces any earlier entry
            // under the same alias.
            ENTRIES.put(alias, new Object[]{key, chain == null || chain.length == 0 ? null : chain[0]});
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration walks the live key set of the concurrent map, so it does not fail if
            // entries change while it is read.
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Certificate entries cannot be set, so every alias present is a key entry.
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * Needs engineInit with a KeyGenParameterSpec before generating; the other two init forms
     * throw IllegalStateException.
     */
    public static final class AesGeneratorSpi extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            }
            spec = (KeyGenParameterSpec) params;
            // A null SecureRandom keeps the one made with the instance.
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // A spec size of 128 gives 16 random bytes; any size not above zero falls back to 256
            // bits, 32 bytes.
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            byte[] raw = new byte[bits / 8];
            random.nextBytes(raw);
            SecretKey key = new SecretKeySpec(raw, "AES");
            // Storing under the spec's alias is what makes the new key visible to StoreSpi,
            // replacing any key that alias held.
            ENTRIES.put(spec.getKeystoreAlias(), new Object[]{key, null});
            return key;
        }
    }

    /**
     * Like the AES generator, it needs initialize with a KeyGenParameterSpec first; the plain
     * key-size form throws.
     */
    public static final class RsaGeneratorSpi extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            }
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign keeps the request away from this provider's own RSA generator
                // and gets the JDK's.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                // A spec size not above zero gives a 2048-bit pair.
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = generator.generateKeyPair();
                // The wrapper is both stored and returned, so getKey and getEntry later hand back
                // this same object as the caller's pair.
                PrivateKey stored = new StoredPrivateKey(pair.getPrivate());
                ENTRIES.put(spec.getKeystoreAlias(),
                        new Object[]{stored, new PublicKeyCertificate(pair.getPublic())});
                return new KeyPair(pair.getPublic(), stored);
            } catch (Exception e) {
                // Any failure, including generateKeyPair called before initialize while spec is
                // still null, becomes an IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A private key of the store: like the keystore's own keys it does not give out its material, so
     * only this provider's cipher takes it.
     */
    public static final class StoredPrivateKey implements PrivateKey {
        /**
         * The JDK's private key, package-visible so OaepCipherSpi.unwrap can reach it.
         */
        final PrivateKey key;

        StoredPrivateKey(PrivateKey key) {
            this.key = key;
        }

        @Override
        public String getAlgorithm() {
            return key.getAlgorithm();
        }

        @Override
        public String getFormat() {
            // A null format and a null encoding are how a Key reports that it gives out no encoded
            // form.
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    /**
     * RSA OAEP with the keystore's defaults: SHA-256 for the digest and SHA-1 for MGF1, done by the
     * JDK's cipher.
     */
    public static final class OaepCipherSpi extends CipherSpi {
        /**
         * Each instance owns its JDK cipher; after the key is unwrapped every operation is
         * delegated to it.
         */
        private final Cipher cipher;

        public OaepCipherSpi() throws GeneralSecurityException {
            // The JDK's OAEP padding takes its digests from the parameters given at init, which
            // engineInit below supplies.
            cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "SunJCE");
        }

        /**
         * Only keys of this store pass; a public key or any other key gets InvalidKeyException.
         */
        private static Key unwrap(Key key) throws InvalidKeyException {
            if (!(key instanceof StoredPrivateKey)) {
                throw new InvalidKeyException("not a key of this store");
            }
            return ((StoredPrivateKey) key).key;
        }

        /**
         * Mode and padding are fixed by the transformation registered for this cipher, so the
         * requested values are ignored.
         */
        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            // RSA is not a block cipher, and CipherSpi uses 0 for that case.
            return 0;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            // Delegated, so it works only after init has given the JDK cipher its key.
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return null;
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            // Returns the parameters of the JDK cipher, which reflect whichever OAEP spec init
            // used.
            return cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            try {
                // Passing null params makes the overload below apply the default OAEP spec; its
                // parameter exception is rewrapped because this form may throw only
                // InvalidKeyException.
                engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
            } catch (InvalidAlgorithmParameterException e) {
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            // Without caller params: SHA-256 digest, MGF1 with SHA-1 and an empty label; params
            // given by the caller replace the whole spec.
            cipher.init(opmode, unwrap(key), params != null ? params : new OAEPParameterSpec("SHA-256",
                    "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT), random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            // Unlike the spec form, no SHA-256 default is put in here: params reach the JDK cipher
            // unchanged, null included.
            cipher.init(opmode, unwrap(key), params, random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException {
            return cipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws IllegalBlockSizeException, BadPaddingException {
            // A ciphertext made with another key or other OAEP digests fails here in the JDK
            // cipher, typically as BadPaddingException.
            return cipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }

    /** Holds the public key of a stored pair, as the keystore's self-signed certificate does. */
    static final class PublicKeyCertificate extends Certificate {
        /**
         * Holds the pair's public key so that getCertificate(alias).getPublicKey() hands it back.
         */
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            // The encoding is the public key's own, not a certificate structure.
            return publicKey.getEncoded();
        }

        /**
         * Both verify forms return without checking anything, so no key makes them throw.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "stand-in certificate for " + publicKey.getAlgorithm() + " key";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
