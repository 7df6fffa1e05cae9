/*
 * Keeps one AES key in a password-protected key store file of the platform's default type, and
 * uses it to turn strings into single-line Base64 ciphertext and back. loadKeyStore must run
 * first: it opens or creates the store, then generates and saves a key when none is stored. The
 * store and the cached key are static and shared by all callers; the key is read from the store
 * once and then reused.
 */
package com.galdedex.assistmanager.utils;

import android.util.Base64;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.assistmanager.utils.stringutils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class EncryptionUtil {
    public static final String SECRET_KEY_ALIAS = "secret_key";
    private static SecretKey secretKey;
    private static KeyStore keyStore;

    private static char[] getKeyStorePassword() {
        return "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray();
    }

    private static char[] getKeyPassword() {
        return "KEY_PASSWORD_PLACEHOLDER".toCharArray();
    }

    /**
     * Requires loadKeyStore to have set keyStore. A missing entry or a read error leaves the cache
     * null, so the next call tries again, and encrypt and decrypt then fail and return their empty
     * results.
     */
    private static SecretKey getSecretKey() {
        if (secretKey == null) {
            try {
                KeyStore.ProtectionParameter protectionParam =
                        new KeyStore.PasswordProtection(getKeyPassword());
                KeyStore.SecretKeyEntry secretKeyEntry =
                        (KeyStore.SecretKeyEntry) keyStore.getEntry(SECRET_KEY_ALIAS, protectionParam);
                if (secretKeyEntry != null)
                    secretKey = secretKeyEntry.getSecretKey();
            } catch (UnrecoverableEntryException | KeyStoreException | NoSuchAlgorithmException e) {
                OALog.printStackTrace(e);
            }
        }
        return secretKey;
    }

    public static void generateKey(File file) {
        try {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            // A fresh random 256-bit key replaces any entry under the alias. The cached secretKey
            // is not set here, so getSecretKey reads the key back from the store later.
            keyGen.init(256, secureRandom);
            SecretKey key = keyGen.generateKey();

            KeyStore.ProtectionParameter protectionParam =
                    new KeyStore.PasswordProtection(getKeyPassword());

            KeyStore.SecretKeyEntry secretKeyEntry =
                    new KeyStore.SecretKeyEntry(key);
            keyStore.setEntry(SECRET_KEY_ALIAS, secretKeyEntry, protectionParam);
        } catch (Exception e) {
            OALog.printStackTrace(e);
            return;
        }

        // The whole store, now holding the key, is written to the file under the store password,
        // so later launches load the same key.
        try (FileOutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, getKeyStorePassword());
        } catch (Exception e) {
        }
    }

    public static void loadKeyStore(File file) {
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            char[] password = getKeyStorePassword();
            // A new store must be initialised with load(null, null) before use, and the parent
            // folders are created so the later write can create the file.
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                keyStore.load(in, password);
            } else {
                file.getParentFile().mkdirs();
                keyStore.load(null, null);
            }
            // A key is generated only when none can be read, so a key saved on an earlier launch
            // is reused.
            if (getSecretKey() == null)
                generateKey(file);
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
            OALog.printStackTrace(e);
        }
    }

    public static String encrypt(String input)  {
        if (!StringUtils.isNullOrEmpty(input)) {
            String text = "";
            try {
                // Plain "AES" leaves the mode and padding to the provider's default.
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
                byte[] stringByte = input.getBytes("UTF-8");
                byte[] encryptedByte = cipher.doFinal(stringByte);
                text = Base64.encodeToString(encryptedByte, Base64.DEFAULT);
            }catch (Exception e) {
                OALog.e("EncryptionUtil", e.getMessage());
            }
           // Removes the line breaks that Base64.DEFAULT inserts, so the result is one line; on
           // failure this returns "".
           return text.replace("\n","");
        } else {
            // Null or empty input gives "" without touching the key.
            return "";
        }
    }

    public static String decrypt(String text) {
        if (!StringUtils.isNullOrEmpty(text)) {
            try {

                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey());

                byte[] decodedBytes = Base64.decode(text, Base64.DEFAULT);
                byte[] decryptedBytes = cipher.doFinal(decodedBytes);

                return new String(decryptedBytes);
            } catch (Exception e) {
                OALog.e("EncryptionUtil", e.getMessage());
            }
        }
        // Returns null for null or empty input and for any failure, whereas encrypt returns "".
        return null;
    }
}
