/*
 * Hybrid-encrypts a JSON string. A random decimal number is generated, and its MD5 digest becomes
 * an AES/CBC key that encrypts the JSON. The number itself is then RSA-encrypted with an embedded
 * public key. encryptData drives the whole path, passing the same seed to createAesKey and
 * rsaEncrypt, and rsaEncrypt parses the key through loadPublicKey. The output is a JSON object
 * holding the Base64 RSA output, the Base64 AES ciphertext and the app's version name. No mutable
 * state is kept between calls.
 */
package com.galdedex.assistmanager.encryptions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AES256Encryption {

    /*
     * Params
     * */
    private final String keyParamName = "param1";
    private final String dataParamName = "param2";
    private final String versionParamName = "app_version";
    private final String rsaTransformation = "RSA/ECB/PKCS1Padding";
    private final String aesTransformation = "AES/CBC/PKCS5Padding";
    private final String charsetName = "UTF-8";
    private final String rsaAlgorithm = "RSA";
    private final String aesAlgorithm = "AES";
    private final String md5Algorithm = "MD5";
    /**
     * PEM text; loadPublicKey strips both marker lines and Base64-decodes the rest into X.509 DER
     * bytes for the RSA key factory.
     */
    private static String publicKeyPem = "-----BEGIN PUBLIC KEY-----\n" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAunRs3LQOj+hVHkbHTcDD\n" +
            "QwMSkGk0PA0FnzIMjz21f6WhRCZWiHfnn42eTNX2k8gI/u+sBVNiCYoZSS9UrMPt\n" +
            "mh2ZukuG3lVqATUrHAGvpiZ/0tKUoT0n1TKWeK6D/9I7GmY58mNutX78OT8YpinX\n" +
            "a+Jp1SNEemxEPkDX6+e+ZRBBce3VUEC2PVAeJIrlJnLplfe6twicLzRaKCK/XIys\n" +
            "1jGbtlIO9LRBkeRzZ9yg4oFZ9oYrqFodxI0UBBFWgK6fmeFxZck5Ky0H4dIJ+TXZ\n" +
            "rbY7h+S84ryNFRxE8Xul/4KCuACsXoc9HlNVVrmcO5ZbBJG2LWcIV01HgkfiJBgQ\n" +
            "swIDAQAB\n" +
            "-----END PUBLIC KEY-----";

    /*
     * Create AES key for encrpytion
     * */
    private Key createAesKey(String timeStamp) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // MD5 always yields 16 bytes, so the AES key is 128 bits whatever the seed's length, and
        // the same seed string always gives the same key.
        MessageDigest md = MessageDigest.getInstance(md5Algorithm);
        md.update(timeStamp.getBytes(charsetName));
        byte[] key = md.digest();
        SecretKeySpec aesKey = new SecretKeySpec(key, aesAlgorithm);
        return aesKey;
    }

    /*
     * Encrpyt AES Key using RSA public key
     * */
    private String rsaEncrypt(String timestamp) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher encryptCipher = Cipher.getInstance(rsaTransformation);
        encryptCipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());
        // The seed's UTF-8 digits are encrypted, not the derived key bytes. NO_WRAP keeps the
        // Base64 output on one line for the JSON field.
        byte[] encryptedBytes = encryptCipher.doFinal(timestamp.getBytes(charsetName));
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
    }

    /**
     * The PEM is parsed afresh on every call; nothing is cached.
     */
    private RSAPublicKey loadPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {

        // Remove the markers
        String strippedKey = publicKeyPem.replace("-----BEGIN PUBLIC KEY-----\n", "");
        // The end marker in the constant has no trailing newline, so none is matched here.
        strippedKey = strippedKey.replace("-----END PUBLIC KEY-----", "");
        // Decode the Base64 encoded bytes
        byte[] pemBinary = Base64.decode(strippedKey,Base64.DEFAULT);
        // specify the DER encoded key
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pemBinary);
        // load the public key
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey pubKey = factory.generatePublic(keySpec);
        return (RSAPublicKey) pubKey;
    }

    /**
     * Returns the empty string if the package lookup throws, because the exception is swallowed.
     */
    private String getAppVersion(Context context) {

        String appVerName = "";

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVerName = pinfo.versionName;
        } catch (Exception e) {

        }
        return appVerName;
    }

    /*
     * Main Encrpytion Function
     * */
    public String encryptData(@NonNull String jsonData, @NonNull Context context) {

        JSONObject resultJSONObject = new JSONObject();

        try {
            /*
             * IV and Key for AES Encrpytion
             * */
            byte[] userIVKey = new byte[16];
            IvParameterSpec userIV = new IvParameterSpec(userIVKey);
            // The AES key is the MD5 of this random number; only the RSA-encrypted number travels.
            String keySeed = new BigInteger(128, new SecureRandom()).toString();

            /*
             * AES Initialization
             * */
            Cipher encryptCipher = Cipher.getInstance(aesTransformation);
            // Both this call and rsaEncrypt only read keySeed, so their order does not matter.
            // This cipher is then used once by doFinal below.
            encryptCipher.init(Cipher.ENCRYPT_MODE, createAesKey(keySeed), userIV);

            /*
             * AES Key encryption
             * */
            String encryptedKey = rsaEncrypt(keySeed);

            /*
             * JSON data encryption
             * */
            byte[] encryptedDataBytes  = encryptCipher.doFinal(jsonData.getBytes(charsetName));
            // For example, the ciphertext length is the input length rounded up to the next
            // multiple of 16, with a full extra block when it is already a multiple. A 20-byte
            // input gives 32 bytes, and a 32-byte input gives 48.
            String encryptedData = Base64.encodeToString(encryptedDataBytes, Base64.NO_WRAP);

            resultJSONObject.put(keyParamName,encryptedKey);
            resultJSONObject.put(dataParamName, encryptedData);
            // The version travels unencrypted beside the two encrypted fields.
            resultJSONObject.put(versionParamName, getAppVersion(context));

            return resultJSONObject.toString();
        } catch (Exception e) {

        }

        // Reached only after an exception, it returns whatever was put so far. That is "{}" if the
        // failure came before the first put, and fewer keys if a later put failed.
        return resultJSONObject.toString();
    }

}
