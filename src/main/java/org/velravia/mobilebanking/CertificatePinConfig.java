/*
 * Holds certificate pinning settings. At construction, two Base64 X.509 certificates are turned
 * into hex strings of their RSA public key encodings, and a mode string is later matched
 * case-insensitively against two static mode names to choose primary or secondary. The no-argument
 * constructor reads all three inputs from AppPreferences string settings. The config counts as
 * valid only when both keys and a recognised mode are present, and it asks for defaults only when
 * all three are null.
 */
package org.velravia.mobilebanking;

import android.support.annotation.NonNull;
import android.util.Base64;

import androidx.versionedparcelable.R$1;

import com.google.inject.Singleton;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class CertificatePinConfig implements PinningConfig, PublicKeyConfig, JsonMapper {
    /**
     * Mode names are set once in the static initializer; getMode and getKeyType compare the stored
     * mode against them.
     */
    public static String primaryMode;
    public static String secondaryMode;
    private String primaryKey;
    private String backupKey;
    private String pinMode;

    static {
        try {
            primaryMode = StringDecoder.decode(-62, "");
            secondaryMode = R$1.startsWith("", 4);
        } catch (ConfigException unused) {}
    }

    public CertificatePinConfig() {
        // Fetches AppPreferences from InjectorHolder separately for each of the three settings.
        this(InjectorHolder.getRequiredInstance(AppPreferences.class).getStringPref(R$1.startsWith("", 6)),
                InjectorHolder.getRequiredInstance(AppPreferences.class).getStringPref(StringDecoder.decode(6, "")),
                InjectorHolder.getRequiredInstance(AppPreferences.class).getStringPref(StringDecoder.decode(-27, "")));
    }

    public CertificatePinConfig(String primaryCertificate, String backupCertificate, String pinMode) {
        try {
            // A null certificate leaves its key null, which later makes isConfigured false.
            primaryKey = toPublicKeyHex(primaryCertificate);
            backupKey = toPublicKeyHex(backupCertificate);
        } catch (CertificateException e) {
            // A malformed certificate becomes an IllegalArgumentException, so construction fails
            // instead of leaving a partly set config.
            throw new IllegalArgumentException(R$1.startsWith("", -108), e);
        }
        this.pinMode = pinMode;
    }

    // Reads a Base64 encoded X.509 certificate and returns its RSA public key encoding as hex.
    private static String toPublicKeyHex(String certificate) throws CertificateException {
        String keyHex;
        if (certificate == null) {
            keyHex = null;
        } else {
            keyHex = null;
            try {
                CertificateFactory instance = CertificateFactory.getInstance(StringDecoder.decode(3, ""));
                // Flag 0 is Base64.DEFAULT.
                byte[] bytes = Base64.decode(certificate, 0);
                // The cast requires an RSA key; a certificate that carries another key type raises
                // ClassCastException.
                RSAPublicKey publicKey = (RSAPublicKey) ((X509Certificate) instance.generateCertificate(new ByteArrayInputStream(bytes)))
                        .getPublicKey();
                // Signum 1 keeps the number non-negative, and toString(16) drops leading zero
                // digits, so the hex can be shorter than twice the byte count.
                keyHex = new BigInteger(1, publicKey.getEncoded()).toString(16);
            } catch (ConfigException unused) {}
        }
        return keyHex;
    }

    public String getPinMode() {
        return pinMode;
    }

    @Override
    public String getBackupKey() {
        return backupKey;
    }

    @Override
    public PublicKeyConfig.Type getKeyType() {
        String mode = getPinMode();
        // A null or unmatched mode yields null; the primary name is tested first.
        return primaryMode.equalsIgnoreCase(mode) ? PublicKeyConfig.Type.PRIMARY : secondaryMode.equalsIgnoreCase(mode) ? PublicKeyConfig.Type.SECONDARY : null;
    }

    @Override
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public boolean isConfigured() {
        boolean configured = false;
        try {
            // Needs both keys and a mode that getMode recognises; for example, two keys with
            // unmatched mode text give false.
            if (primaryKey != null && backupKey != null && getMode() != null) {
                configured = true;
            }
        } catch (ConfigException unused) {}
        return configured;
    }

    @Override
    public boolean isEmpty() {
        // True only when all three are null; a single present value makes it false.
        return primaryKey == null && backupKey == null && pinMode == null;
    }

    @Override
    @NonNull
    public List<String> getPublicKeys() {
        List<String> list;
        try {
            // The list holds the primary key followed by the backup key, and either entry may be
            // null.
            list = new ArrayList<>();
            list.add(getPrimaryKey());
            list.add(getBackupKey());
        } catch (ConfigException unused) {
            list = null;
        }
        return list;
    }

    @Override
    public PinningConfig.Mode getMode() {
        PinningConfig.Mode mode = null;
        try {
            String value = getPinMode();
            // The primary name is tested first, so a mode equal to both names maps to PRIMARY.
            if (primaryMode.equalsIgnoreCase(value)) {
                mode = PinningConfig.Mode.PRIMARY;
            } else if (secondaryMode.equalsIgnoreCase(value)) {
                mode = PinningConfig.Mode.SECONDARY;
            }
        } catch (ConfigException unused) {}
        return mode;
    }

    @Override
    public boolean useDefaults() {
        return isEmpty();
    }

    @Override
    public boolean isValid() {
        return isConfigured();
    }
}
