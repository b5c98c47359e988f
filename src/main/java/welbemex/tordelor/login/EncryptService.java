/*
 * Encrypts a login token received in an intent and stores it in the login preferences, for devices
 * from Lollipop up. For each intent it opens the AndroidKeyStore and creates an RSA key pair under
 * the alias EncryptService if none exists. It then makes a fresh random 16-byte AES key, wraps
 * that key with the RSA public key and saves it. Finally it encrypts the token with AES and saves
 * the Base64 ciphertext under a key derived from the authority. rsaEncrypt reads the static
 * keyStore field, so the store must be loaded first; rsaDecrypt takes the store as a parameter
 * instead.
 */
package welbemex.tordelor.login;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import config.AppConfig;

import timber.log.Timber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import util.KeyNames;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class EncryptService extends IntentService {
    /**
     * Shared static state: keyStore is assigned in onHandleIntent and read by rsaEncrypt, and
     * aesKey holds the most recently generated AES key, replaced on every intent.
     */
    public static KeyStore keyStore;
    public static byte[] aesKey = null;

    public EncryptService() {
        super(EncryptService.class.getSimpleName());
    }

    /**
     * creates a public/private key pair under the key name `EncryptService`
     * has a lifespan of 30 years
     */
    public static void createKeyPair(Context context) throws
            NoSuchAlgorithmException, InvalidAlgorithmParameterException {

        // Validity runs from now to now plus 30 years, and both calendars use the device's default
        // time zone.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // generate keys for 30 years
        end.add(Calendar.YEAR, 30);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias("EncryptService")
                .setSubject(new X500Principal("CN=" + "EncryptService"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator generator;
        try {
            // A missing AndroidKeyStore provider is rethrown as NoSuchAlgorithmException, so
            // callers handle one exception type fewer.
            generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        } catch (NoSuchProviderException e) {
            throw new NoSuchAlgorithmException(e);
        }

        generator.initialize(spec);

        // The returned pair is not kept because the key store holds it under the alias; rsaEncrypt
        // and rsaDecrypt read it back through the store.
        generator.generateKeyPair();

    }

    /**
     * attempts to encrypt a byte array using the key stored in the Android KeyStore
     * returns a Base64 encoded String that can be used to decrypt the data later
     *
     * @param bytes the bytes to encrypt
     * @return Base64 encoded encrypted bytes
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IOException
     */
    public static String rsaEncrypt(byte[] bytes) throws
            UnrecoverableEntryException, NoSuchAlgorithmException,
            KeyStoreException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException, IOException {

        // If the static keyStore is null, or no entry exists under the alias, the next line fails
        // with NullPointerException.
        KeyStore.PrivateKeyEntry privateKeyEntry =
                (KeyStore.PrivateKeyEntry) keyStore.getEntry("EncryptService", null);

        // PKCS1 padding limits one RSA block to the key size minus 11 bytes; the 16-byte AES key
        // fits within a single block.
        Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, input);
        cipherOutputStream.write(bytes);
        // Closing the CipherOutputStream finishes the cipher and writes the ciphertext into
        // outputStream, so reading the buffer before close would give nothing.
        cipherOutputStream.close();

        // Base64.DEFAULT inserts line breaks, so the stored string has to be decoded with a
        // matching flag, as onHandleIntent does.
        String encryptedData = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        return encryptedData;
    }

    /**
     * attempts to decrypt a byte array using the key stored in the Android KeyStore
     *
     * @param bytes to decrypt
     * @return array of **DECRYPTED** bytes
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IOException
     */
    public static byte[] rsaDecrypt(byte[] bytes, KeyStore keyStore)
            throws UnrecoverableEntryException, NoSuchAlgorithmException,
            KeyStoreException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException, IOException {

        // As in rsaEncrypt, a missing entry makes getEntry return null and the next line throws
        // NullPointerException.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("EncryptService", null);

        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        // The cipher stream decrypts as it is read; the bytes are collected one at a time into a
        // boxed list and then copied into a primitive array of exactly that size.
        CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(bytes), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;

        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        byte[] bytes1 = new byte[values.size()];
        for (int i = 0; i < bytes1.length; i++) {
            bytes1[i] = values.get(i).byteValue();
        }

        return bytes1;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Timber.d("Login API call: encrypt");
        Bundle extras = intent.getExtras();


        if (extras != null) {
            // The authority arrives in the extra named EncryptService, the same text that serves
            // as the RSA alias and as the wrapped-key preference prefix.
            String authority = extras.getString("EncryptService");
            String loginToken = extras.getString("loginTokenAPI");

            if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(loginToken)) {
                Timber.e("LoginResult is missing data, not saving a token");
                return;
            }

            Context context = getApplicationContext();
            // alias names the token's preference entry, while the RSA key always uses the fixed
            // EncryptService alias.
            String alias = KeyNames.toKey(authority);

            String encryptedToken = null;

            try {
                // Loading with null opens the AndroidKeyStore without a password; this has to
                // happen before rsaEncrypt, which reads the static field.
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                if (!keyStore.containsAlias("EncryptService")) {
                    createKeyPair(context);
                }

                SharedPreferences sharedPreferences = AppConfig.getLoginPreferences();

                // A new AES key is made for every intent, so each save overwrites the wrapped key
                // stored under EncryptService plus alias together with the token.
                aesKey = new byte[16];
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(aesKey);
                String encodedEncryptedKey = rsaEncrypt(aesKey);
                sharedPreferences.edit().putString("EncryptService" + alias, encodedEncryptedKey).apply();

                if (aesKey == null) {
                    byte[] encryptedKey = Base64.decode(encodedEncryptedKey, Base64.DEFAULT);
                    aesKey = rsaDecrypt(encryptedKey, keyStore);
                }

                // AES in ECB mode needs no IV, so only the wrapped key is stored; with PKCS7
                // padding a 20-byte token becomes 32 bytes of ciphertext before Base64.
                Cipher aesEncrypt = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
                SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
                aesEncrypt.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                byte[] encrypted = aesEncrypt.doFinal(loginToken.getBytes());
                encryptedToken = Base64.encodeToString(encrypted, Base64.DEFAULT);
                sharedPreferences.edit().putString(alias, encryptedToken).apply();
            } catch (IOException e) {
                // Every failure is printed and swallowed, which leaves encryptedToken null so that
                // the check below stops the method.
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchProviderException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (encryptedToken == null) {
                Timber.e("failed to encrypt " + authority);
                return;
            }
            if (AppConfig.getLoginPreferences() != null) {
                // The key equals alias, so this repeats the write already made inside the try.
                AppConfig.getLoginPreferences().edit().putString(KeyNames.toKey(authority), encryptedToken).apply();
                Timber.i("Token encrypted and saved for " + authority);
            }

        }
    }
}
