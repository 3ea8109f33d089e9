/*
 * Stores string key/value pairs in a private SharedPreferences file named after the store with a
 * "_legacy" suffix. Each entry sits under the SHA-256 hex hash of its key and holds the encrypted
 * key and the encrypted value joined by "//". Each encrypted part is the Base64 IV, ciphertext and
 * signature joined by "/", built by the shared CryptoProvider, which the static initializer sets
 * to a keystore-backed DefaultProvider. Reads check the signature before they decrypt, and when
 * the provider path throws they retry with an HMAC and AES key taken from placeholderKey. get
 * decrypts the value half, getAll decrypts the key halves, and put with a null value removes the
 * entry.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedDataStore {
    private static final Logger logger;
    private static final SecretKeySpec placeholderKey;
    /**
     * URL-safe Base64 uses '-' and '_' in place of '+' and '/', and NO_WRAP adds no line breaks,
     * so "/" and "//" can serve as separators in the stored strings.
     */
    private static int base64Flags;
    /**
     * Shared by every instance and never reassigned in this class, so all stores use the
     * DefaultProvider set in the static block.
     */
    private static CryptoProvider provider;
    /**
     * Serves both as the preferences file base and as the keystore alias of the AES key, so two
     * stores with the same name share one key.
     */
    private final String name;
    private final SharedPreferences prefs;
    private final Context context;

    public EncryptedDataStore(Context context, String name) {
        // The constructor does no crypto work, so a keystore failure first shows up on put, get or
        // getAll.
        this.prefs = context.getSharedPreferences(name + "_legacy", Context.MODE_PRIVATE);
        this.name = name;
        this.context = context;
    }

    public void clear() {
        this.prefs.edit().clear().apply();
    }

    String decrypt(String encrypted) throws GeneralSecurityException {
        // Limit -1 keeps trailing empty parts, so "iv/ct/sig" always yields three entries. A
        // string with fewer than two "/" throws ArrayIndexOutOfBoundsException on parts[1] or
        // parts[2], which is not caught here.
        String[] parts = encrypted.split("/", -1);
        byte[] iv = Base64.decode(parts[0], base64Flags);
        byte[] data = Base64.decode(parts[1], base64Flags);
        byte[] sig = Base64.decode(parts[2], base64Flags);
        try {
            // The signature covers the IV and the ciphertext, so a changed part fails here before
            // any decryption is tried.
            if (!verifySignature(data, iv, sig)) {
                throw new GeneralSecurityException("Signature does not match");
            }
            // The AES key stored under this store's name decrypts with the IV read from the
            // string.
            Cipher cipher = provider.createDecryptor(this.name, iv);
            return new String(cipher.doFinal(data), Charset.forName("UTF-8"));
        } catch (GeneralSecurityException e) {
            // Fall back to the fixed legacy key
            if (!verifyHmac(data, iv, sig)) {
                throw new GeneralSecurityException("Signature does not match");
            }
            // The second path uses placeholderKey directly with AES/CBC/PKCS5Padding and needs no
            // keystore. Any failure here propagates to the caller.
            Cipher legacyCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            legacyCipher.init(Cipher.DECRYPT_MODE, placeholderKey, new IvParameterSpec(iv));
            return new String(legacyCipher.doFinal(data), Charset.forName("UTF-8"));
        }
    }

    /**
     * Initialising the cipher without an IV lets it generate one, which is read back with getIV
     * after doFinal. Each call therefore gives a different output for the same plaintext.
     */
    String encrypt(String plaintext) throws GeneralSecurityException {
        Cipher cipher = provider.createEncryptor(this.name);
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(Charset.forName("UTF-8")));
        byte[] iv = cipher.getIV();
        byte[] sign = sign(ciphertext, iv);
        return Base64.encodeToString(iv, base64Flags) + "/" + Base64.encodeToString(ciphertext, base64Flags) + "/" + Base64.encodeToString(sign, base64Flags);
    }

    /**
     * Gives a fixed-length preference name, so the plain key never appears in the file. The
     * unsigned digest is zero-padded to 64 hex digits; a digest starting with byte 0x0a keeps its
     * leading "0".
     */
    String hashKey(String key) {
        try {
            BigInteger bigInteger = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charset.forName("UTF-8"))));
            // The format literal was lost in decompiling (an empty one maps every key to ""): the
            // digest as 64 hex digits.
            return String.format("%064x", new Object[]{bigInteger});
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected in practice.
            throw new UnsupportedOperationException("Could not hash key", e);
        }
    }

    /**
     * DefaultProvider is not an RSAProvider, so with it the result is HMAC-SHA256 over the IV and
     * then the message, keyed by the keystore key "default-mac". On the RSAProvider branch only
     * the message is signed.
     */
    byte[] sign(byte[] message, byte[] iv) throws GeneralSecurityException {
        Signature signature;
        CryptoProvider cryptoProvider = provider;
        if (cryptoProvider instanceof RSAProvider) {
            signature = cryptoProvider.createSignature();
        } else {
            signature = null;
        }
        if (signature != null) {
            signature.update(message);
            return signature.sign();
        }
        Mac mac = provider.createMac();
        mac.update(iv);
        return mac.doFinal(message);
    }

    /**
     * A failure is logged and reported, and false is returned. Since encrypt throws before
     * putString, an earlier entry for the key stays in place.
     */
    public boolean put(String key, String value) {
        try {
            String hashKey = hashKey(key);
            if (value == null) {
                this.prefs.edit().remove(hashKey).apply();
            } else {
                // The key is stored encrypted in the first half so getAll can recover the original
                // keys, because the preference name is only a hash. With the default provider no
                // part is empty and Base64 emits no "/", so "//" appears only as this separator.
                this.prefs.edit().putString(hashKey, encrypt(key) + "//" + encrypt(value)).apply();
            }
            return true;
        } catch (GeneralSecurityException e) {
            logger.error("Could not store value for key =", key, e);
            Analytics.reportError(this.context, "store.put()", null, e);
            return false;
        }
    }

    /**
     * Only the value half after "//" is decrypted. A missing entry returns defaultValue without
     * any crypto work.
     */
    public String get(String key, String defaultValue) {
        try {
            String stored = this.prefs.getString(hashKey(key), null);
            return stored != null ? decrypt(stored.split("//", -1)[1]) : defaultValue;
        } catch (GeneralSecurityException e) {
            logger.error("Could not retrieve value for key =", key, e);
            Analytics.reportError(this.context, "store.get()", null, e);
            return defaultValue;
        }
    }

    /**
     * Returns the decrypted original keys, not the values. Entries that fail to decrypt are logged
     * and skipped, and keys that decrypt to the same string count once.
     */
    public Set<String> getAll() {
        HashSet<String> hashSet = new HashSet<>();
        for (Object value : this.prefs.getAll().values()) {
            String tuple = (String) value;
            try {
                hashSet.add(decrypt(tuple.split("//", -1)[0]));
            } catch (GeneralSecurityException e) {
                logger.error("Could not decrypt key for tuple =", tuple, e);
                Analytics.reportError(this.context, "store.getAll()", null, e);
            }
        }
        return hashSet;
    }

    /**
     * Uses placeholderKey's bytes as an HMAC key over the IV and then the message, the same input
     * layout as the MAC path of sign.
     */
    byte[] hmacSha256(byte[] message, byte[] iv) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(placeholderKey.getEncoded(), "HmacSHA256"));
        mac.update(iv);
        return mac.doFinal(message);
    }

    boolean verifySignature(byte[] message, byte[] iv, byte[] sig) throws GeneralSecurityException {
        return Arrays.equals(this.sign(message, iv), sig);
    }

    boolean verifyHmac(byte[] message, byte[] iv, byte[] sig) throws InvalidKeyException, NoSuchAlgorithmException {
        return Arrays.equals(this.hmacSha256(message, iv), sig);
    }

    static {
        logger = new Logger("EncryptedDataStore");
        // NO_PADDING | NO_WRAP | URL_SAFE
        base64Flags = (Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        // The legacy key's bytes are not in the decompiled source; an AES-sized zero key stands in
        // (SecretKeySpec refuses an empty one).
        placeholderKey = new SecretKeySpec(new byte[16], "AES");
        // Assigned last in the static block, after the logger and base64Flags it relies on at run
        // time.
        provider = new DefaultProvider();
    }

    /**
     * KeyGenParameterSpec needs API 23. Each key is generated in the Android keystore on first use
     * and loaded by alias after that.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class DefaultProvider implements CryptoProvider {
        /**
         * Synchronized on the provider, so two threads cannot both find an alias missing and
         * generate it twice. An existing entry is returned even if its spec differs from the one
         * passed in.
         */
        private synchronized SecretKey getOrCreateKey(String algorithm, KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException {
            String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
            KeyStore.SecretKeyEntry loadKeyEntry = loadKeyEntry(keystoreAlias);
            if (loadKeyEntry != null) {
                SecretKey secretKey = loadKeyEntry.getSecretKey();
                if (secretKey != null) {
                    return secretKey;
                }
                throw new GeneralSecurityException("Key [" + keystoreAlias + "] disappeared into oblivion");
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm, "AndroidKeyStore");
            keyGenerator.init(keyGenParameterSpec);
            SecretKey generateKey = keyGenerator.generateKey();
            if (generateKey != null) {
                return generateKey;
            }
            throw new GeneralSecurityException("Generator returned null for key [" + keystoreAlias + "]");
        }

        @Override
        public Signature createSignature() {
            return null;
        }

        @Override
        public Mac createMac() throws GeneralSecurityException {
            // The alias "default-mac" is fixed, so every store shares one MAC key, while the AES
            // keys are per store name.
            SecretKey key = getOrCreateKey("HmacSHA256", new KeyGenParameterSpec.Builder("default-mac", KeyProperties.PURPOSE_SIGN).build());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return mac;
        }

        private SecretKey getAesKey(String alias) throws GeneralSecurityException {
            // CBC with PKCS7 padding matches the transformation used in createEncryptor and
            // createDecryptor. The keystore refuses ciphers whose mode or padding the key was not
            // created for.
            return getOrCreateKey("AES", new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{"CBC"}).setEncryptionPaddings(new String[]{"PKCS7Padding"}).setUserAuthenticationRequired(false).build());
        }

        /**
         * Returns null only when the alias is absent. Any other failure is wrapped in
         * GeneralSecurityException, including a ClassCastException when the entry is not a secret
         * key.
         */
        static KeyStore.SecretKeyEntry loadKeyEntry(String alias) throws GeneralSecurityException {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                try {
                    // An AndroidKeyStore instance must be loaded, here with null, before it can be
                    // queried.
                    keyStore.load((KeyStore.LoadStoreParameter) null);
                    if (keyStore.containsAlias(alias)) {
                        return (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, (KeyStore.ProtectionParameter) null);
                    }
                    return null;
                } catch (IOException e) {
                    throw new KeyStoreException("Can't load keystore", e);
                }
            } catch (Throwable th) {
                throw new GeneralSecurityException("Failed to access the keystore", th);
            }
        }

        @Override
        public Cipher createDecryptor(String alias, byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(alias), new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public Cipher createEncryptor(String alias) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey(alias));
            return cipher;
        }
    }

    /**
     * Declares no members; sign checks for this type to decide whether to call createSignature.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static abstract class RSAProvider implements CryptoProvider {
    }

    /**
     * Ciphers from createEncryptor must pick their own IV, because encrypt reads it back with
     * getIV. createSignature may return null.
     */
    public interface CryptoProvider {
        Cipher createDecryptor(String alias, byte[] iv) throws GeneralSecurityException;
        Cipher createEncryptor(String alias) throws GeneralSecurityException;
        Mac createMac() throws GeneralSecurityException;
        Signature createSignature();
    }
}
