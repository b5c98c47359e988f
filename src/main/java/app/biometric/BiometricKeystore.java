/*
 * Manages one AES key in the Android keystore under the alias "app-lock-biometric-key". The key is
 * usable only after user authentication and is invalidated when biometric enrollment changes.
 * IssueChallengeCoroutine calls getBiometricKey(true) to make a fresh key for each challenge that
 * asks for invalidation. verifyBiometricKey reads the existing key without creating one and
 * reports it as one of three KeystoreState singletons.
 */
package app.biometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricKeystore {
    /**
     * Consulted only when generating, so reading the key works even while biometrics are
     * unavailable.
     */
    public final BiometricStatus status;

    public BiometricKeystore(BiometricStatus biometricStatus) {
        this.status = biometricStatus;
    }

    /**
     * Three states, each with a single INSTANCE; equality goes by type alone, and the fixed hash
     * codes keep equal values hashing alike.
     */
    public static abstract class KeystoreState {

        public static final class Invalid extends KeystoreState {
            public static final Invalid INSTANCE = new Invalid();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Invalid) && true;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -575869229;
            }

            @Override
            public final String toString() {
                return "Invalid";
            }
        }

        public static final class NotInitialized extends KeystoreState {
            public static final NotInitialized INSTANCE = new NotInitialized();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof NotInitialized) && true;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -1226521179;
            }

            @Override
            public final String toString() {
                return "NotInitialized";
            }
        }

        public static final class Valid extends KeystoreState {
            public static final Valid INSTANCE = new Valid();

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Valid) && true;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1360729048;
            }

            @Override
            public final String toString() {
                return "Valid";
            }
        }
    }

    // When z is set, a new biometric-bound AES key is generated first; the stored key is returned.
    public final SecretKey getBiometricKey(boolean z) throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        SecretKey secretKey = null;
        if (z) {
            if (!this.status.isAvailable()) {
                return null;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Uses the same alias as the lookup below, so the key just generated is the one
            // returned. setUserAuthenticationRequired ties each use of the key to a successful
            // authentication, and setInvalidatedByBiometricEnrollment lets verifyBiometricKey
            // later report it as Invalid.
            keyGenerator.init(new KeyGenParameterSpec.Builder("app-lock-biometric-key", 3).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true).build());
            // The generated key is only null-checked; the caller gets the key read back from the
            // keystore.
            Intrinsics.checkNotNullExpressionValue(keyGenerator.generateKey(), "generateKey(...)");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded before getKey; null means no load parameters.
        keyStore.load(null);
        Key key = keyStore.getKey("app-lock-biometric-key", null);
        // Null when no entry exists under the alias or the entry is not a secret key, since
        // secretKey is still null here.
        return key instanceof SecretKey ? (SecretKey) key : secretKey;
    }

    /**
     * The state of the app-lock key: NotInitialized while no challenge has made one, Invalid once
     * the keystore has invalidated it (the biometric enrollment changed), else Valid.
     */
    public final KeystoreState verifyBiometricKey() throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException, UnrecoverableKeyException,
            InvalidAlgorithmParameterException, CertificateException {
        // false only reads and never generates, so checking the state cannot replace the key.
        SecretKey key = getBiometricKey(false);
        if (key == null) {
            return KeystoreState.NotInitialized.INSTANCE;
        }
        try {
            // The same transformation as the challenge's cipher; opening it fails for an
            // invalidated key.
            Cipher.getInstance("AES/CBC/PKCS7Padding").init(Cipher.ENCRYPT_MODE, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            return KeystoreState.Invalid.INSTANCE;
        }
        // Cipher init succeeded, so the key is still usable; other exceptions from the keystore or
        // Cipher reach the caller instead of mapping to a state.
        return KeystoreState.Valid.INSTANCE;
    }
}
