/*
 * Encrypts a login token from an intent with an AES key held in the AndroidKeyStore and stores it
 * in the Marshmallow-and-up login preferences. onHandleIntent checks the extras, gets or creates a
 * per-authority key through getOrCreateKey and encrypts with AES/GCM. It then saves both the
 * Base64 ciphertext and the cipher's IV, which decryption needs. Most failures are logged and end
 * the method without saving. Padding, block-size, algorithm and key errors are rethrown as
 * RuntimeException.
 */
package welbemex.tordelor.login;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.text.TextUtils;
import android.util.Base64;

import config.AppConfig;

import timber.log.Timber;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import util.KeyNames;

/**
 * EncryptServiceV23 stores a login token in encrypted form in preferences
 * for Marshmallow and above the Android Keystore
 * API is used to generate a key, which is then used to encrypt the token
 */

@TargetApi(Build.VERSION_CODES.M)
public class EncryptServiceV23 extends IntentService {
    public static final int DEFAULT_FLAGS = 0;

    public EncryptServiceV23() {
        super(EncryptServiceV23.class.getSimpleName());
    }

    @Override
    public final void onHandleIntent(Intent intent) {

        if (intent.getExtras() == null) {
            Timber.e("LoginResult is missing data, intent.getExtras() returned null");
            return;
        }

        // The authority is read from the extra named EncryptServiceV23, and both it and the token
        // must be non-empty to continue.
        String authority = intent.getExtras().getString("EncryptServiceV23");
        String loginToken = intent.getExtras().getString("loginTokenAPI");

        if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(loginToken)) {
            Timber.e("LoginResult is missing data, not saving the token");
            return;
        }

        getApplicationContext();
        // The same alias names this authority's AES key in the key store and the token's entry in
        // preferences.
        final String alias = KeyNames.toKey(authority);

        String encryptedToken = null;
        try {
            SecretKey secretKey = getOrCreateKey(alias);
            // GCM without padding adds only an authentication tag, 16 bytes by default, so a
            // 20-byte token gives 36 bytes of ciphertext.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
            // No IV is passed at init, so the cipher generates one, and it has to be read back
            // with getIV after encryption.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encryptedToken = Base64.encodeToString(
                    cipher.doFinal(loginToken.getBytes()), Base64.DEFAULT);
            // save IV along with encrypted token
            byte[] iv = cipher.getIV();

            SharedPreferences.Editor editor = AppConfig.getLoginPreferencesV23().edit();
            // The IV is stored under EncryptServiceV23 plus alias and the token under alias; only
            // the second put calls apply, which commits both edits of this editor together.
            editor.putString("EncryptServiceV23" + alias, Base64.encodeToString(iv, Base64.DEFAULT));
            editor.putString(alias, encryptedToken).apply();

        } catch (UserNotAuthenticatedException e) {
            // Authentication and invalidated-key failures are only logged, leaving encryptedToken
            // null for the check below.
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (KeyPermanentlyInvalidatedException e) {
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException e) {
            Timber.w("failed to encrypt "+e.getMessage());
            // These are rethrown unchecked, so they escape onHandleIntent instead of ending it
            // quietly.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (CertificateException e) {
            e.printStackTrace();
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            Timber.w("failed to encrypt "+e.getMessage());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }


        // TextUtils.isEmpty covers both a null token and an empty one.
        if (TextUtils.isEmpty(encryptedToken)) {
            Timber.w("failed to encrypt "+authority);
            return;
        }

        // Same key and value as the write made inside the try.
        AppConfig.getLoginPreferencesV23().edit().putString(KeyNames.toKey(authority), encryptedToken).apply();
        Timber.i("encrypted token for "+authority);
    }

    public static SecretKey getOrCreateKey(String alias) throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException, NoSuchProviderException,
            InvalidAlgorithmParameterException, UnrecoverableKeyException {

        // The store is reopened on each call; an alias that already exists is reused, so one key
        // per authority lasts across intents.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(alias)) {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key allows only GCM without padding, so the cipher string in onHandleIntent must
            // name exactly those.
            final KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false).build();

            keyGenerator.init(keyGenParameterSpec);

            // generateKey both stores the key under the alias and returns it, so the first call
            // needs no read-back.
            return keyGenerator.generateKey();
        } else {
            // getKey with a null password returns the stored entry, and the cast assumes the alias
            // holds a secret key.
            return (SecretKey) keyStore.getKey(alias, null);
        }
    }

}
