/*
 * Encrypts and decrypts byte arrays with an RSA key pair kept in the Android Keystore under a
 * caller-chosen alias. Both public methods create the pair on first use through hasKey and
 * createKeyPair. They then load the entry again and run an RSA/ECB/PKCS1Padding cipher, encrypting
 * with the certificate's public key and decrypting with the private key. Every caught failure is
 * printed and turned into null, so null means the operation did not happen.
 */
package jp.co.valvilio.travel.andro.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class KeystoreUtil {
    public static byte[] decryptWithKey(String alias, byte[] data) {
        // A missing alias gets a brand-new pair here, so data sealed under an earlier, deleted
        // pair cannot be opened with it.
        if (!hasKey(alias)) {
            createKeyPair(alias);
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            // An alias holding anything other than a private key entry gives null. This includes
            // the case where key creation failed.
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                // PKCS1 padding caps the plaintext below the key's byte length, so over-long input
                // makes doFinal throw and null is returned.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                return cipher.doFinal(data);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encryptWithKey(String alias, byte[] data) {
        if (!hasKey(alias)) {
            createKeyPair(alias);
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                return cipher.doFinal(data);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void createKeyPair(String alias) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // The pair serves both purposes and allows only PKCS1 padding, matching the cipher
            // string used by both public methods.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests("SHA-512")
                    .setEncryptionPaddings("PKCS1Padding")
                    .build();
            kpg.initialize(spec);
            kpg.generateKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean hasKey(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.containsAlias(alias);
        } catch (Exception e) {
            e.printStackTrace();
            // A keystore that cannot be loaded counts as lacking the alias, which sends callers
            // into createKeyPair.
            return false;
        }
    }
}
