/*
 * Keeps the SDK's secret keys in private shared preferences, each one encrypted under an AES key
 * that is held in the Android keystore. createKey encrypts a key and records its keystore alias,
 * its ciphertext and its auth flag. byteArrayKey reads these back and decrypts the key, and
 * returns null so that callers such as masterKey and getMetadataKey create a new one. Ephemeral
 * Ed25519 seeds are stored under preference names built from the key id, and the invalidate
 * methods rebuild those names to delete them. All entries share one preference file, and the
 * keystore is loaded before every access.
 */
package r10.one.auth.internal

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.security.keystore.UserNotAuthenticatedException
import androidx.annotation.RequiresApi
import androidx.core.content.edit
import java.security.Key
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import r10.one.auth.DeviceNotSecuredError
import r10.one.auth.ErrorCode
import r10.one.auth.UserPresenceRequiredError
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

@Suppress(
    "SpellCheckingInspection",
    "NestedLambdaShadowedImplicitParameter"
)
@RequiresApi(Build.VERSION_CODES.M)
internal object AndroidKeystore : SDKKeyStore {
    private const val MasterKeyStoreEntryKey = "alias"
    private const val masterCryptoKey = "key"
    private const val metadataAlias = "metadata_alias"
    private const val metadataCryptoKey = "metadata_key"
    /**
     * Single preference file that holds every alias, ciphertext and auth flag written by this
     * object.
     */
    private const val preferenceFileName = "r10.one.auth.master_key"
    private val keyStore = KeyStore.getInstance("AndroidKeyStore")
    /**
     * Builds an AES-GCM cipher with a 128-bit tag; both createKey and byteArrayKey use it, so
     * encryption and decryption use the same parameters.
     */
    private val gcm: (Int, Key) -> Cipher = { mode, key ->
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(
                mode, key, GCMParameterSpec(
                    128, ByteArray(12) { 9 }
                )
            )
        }
    }
    private val ecb: (Int, Key) -> Cipher = { mode, key ->
        Cipher.getInstance("AES/ECB/NoPadding").apply {
            init(
                mode, key
            )
        }
    }

    /**
     * Creates a new AES-256 key, encrypts the given key bytes with it, and stores that AES key in
     * the keystore under an alias taken from the base64url form of key.pk's bytes. It returns the
     * plain key bytes even when nothing was stored because no KeyguardManager was available.
     */
    val createKey: (Context, Int, Boolean, String, String, SecretKey) -> ByteArray =
        { context, timeout, authenticatedRequired, keyStoreAlias, cryptoKey, key ->
            val masterKeyStore = context.getSharedPreferences(
                preferenceFileName,
                Context.MODE_PRIVATE
            )
            val cKey = key.bytes

            val alias = key.pk.bytes.base64UrlSafe()

            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).run {
                init(256)
                generateKey()!!
            }.also {
                // Encryption happens here, using the generated key object before it is handed to
                // the keystore entry.
                val encrypted = gcm(Cipher.ENCRYPT_MODE, it).doFinal(cKey)
                val builder = KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)

                // the key is only stored when a keyguard is available; authentication is enforced only on a secured device
                (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.let { km ->
                    if (km.isDeviceSecure) {
                        builder.setUserAuthenticationRequired(authenticatedRequired)
                        // On API 30 and later, either a strong biometric or the device credential
                        // can unlock the key within the timeout. Older versions only accept a
                        // validity duration.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            builder.setUserAuthenticationParameters(
                                timeout,
                                KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                            )
                        } else builder.setUserAuthenticationValidityDurationSeconds(timeout)
                    }

                    keyStore.apply {
                        load(null)
                        setEntry(alias, KeyStore.SecretKeyEntry(it), builder.build())
                    }
                    masterKeyStore.edit {
                        putString(keyStoreAlias, alias)
                        putString(cryptoKey, encrypted.base64UrlSafe())
                        // This flag lets byteArrayKey notice when a caller asks for a different
                        // auth requirement than the one the key was created with.
                        putBoolean("${cryptoKey}_require_auth", authenticatedRequired)
                    }
                }
            }
            cKey
        }

    /**
     * Decrypts a stored key. It returns null when the alias or ciphertext preference is missing,
     * when the keystore has no key for the alias, or when the key was permanently invalidated.
     */
    private fun byteArrayKey(
        context: Context,
        keystoreEntryKey: String,
        cryptoKey: String,
        authenticationRequired: Boolean = false
    ): ByteArray? {
        val prefs = context.getSharedPreferences(
            preferenceFileName,
            Context.MODE_PRIVATE
        )

        // Example: a key stored with the flag true and requested with false clears the master key
        // preferences and returns null, so masterKey creates a new key with the requested setting.
        if (prefs.contains("${cryptoKey}_require_auth") &&
            prefs.getBoolean("${cryptoKey}_require_auth", false) != authenticationRequired
        ) {
            invalidateKeys(context)
            return null
        }
        return try {
            prefs.getString(keystoreEntryKey, null)?.let { alias ->
                keyStore.run {
                    load(null)
                    getKey(alias, null)
                }?.let { k ->
                    prefs.getString(cryptoKey, null)?.let { key ->
                        val dec = key.decodeBase64UrlSafe()
                        gcm(Cipher.DECRYPT_MODE, k).doFinal(dec)
                    }
                }
            }
        } catch (e: UserNotAuthenticatedException) {
            // When the keystore refuses the key because the user has not authenticated recently,
            // this is reported as IDUP0003 so the caller can ask for user presence.
            throw UserPresenceRequiredError(
                ErrorCode.IDUP0003,
                "User presence is required to retrieve the user's data",
                e
            )
        } catch (e: KeyPermanentlyInvalidatedException) {
            null
        }
    }

    /**
     * The metadata key never requires authentication and has timeout 0.
     */
    private fun createMetadataKey(context: Context): ByteArray {
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        createKey(context, 0, false, metadataAlias, metadataCryptoKey, SecretKey(key))
        return key
    }

    private fun isDeviceSecured(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isDeviceSecure == true

    /**
     * The 32 random bytes are stored as the seed. getEphemeralKey passes them to the same generate
     * call to rebuild the pair later.
     */
    override fun createEd25519KeyPair(context: Context): Ed25519KeyPair {
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val keyPair = Ed25519KeyPair.generate(key)
        createKey(
            context,
            0,
            false,
            "alias_ephemeral_${keyPair.kid}",
            "key_ephemeral_${keyPair.kid}",
            SecretKey(key)
        )
        return keyPair
    }

    override fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair? =
        byteArrayKey(
            context,
            "alias_ephemeral_$kid",
            "key_ephemeral_$kid"
        )?.let { Ed25519KeyPair.generate(it) }

    /**
     * A screen lock is required before any master key is read or created. A missing or unusable
     * stored key is replaced by a newly generated SecretKey.
     */
    override val masterKey: (Context, Int, Boolean) -> SecretKey = { context, timeout, auth ->
        if (isDeviceSecured(context)) {
            val bytes = byteArrayKey(
                context,
                MasterKeyStoreEntryKey,
                masterCryptoKey,
                auth
            ) ?: createKey(context, timeout, auth, MasterKeyStoreEntryKey, masterCryptoKey, SecretKey.generate()
            )
            SecretKey(bytes)
        } else throw DeviceNotSecuredError(
            ErrorCode.IDDN0001,
            "The device doesn't have a screenlock"
        )
    }

    override fun getMetadataKey(context: Context): Key {
        val bytes = byteArrayKey(context, metadataAlias, metadataCryptoKey)
            ?: createMetadataKey(context)
        return SecretKeySpec(bytes, KeyProperties.KEY_ALGORITHM_AES)
    }

    /**
     * Reads the master key with timeout 0 and no authentication requirement.
     */
    override val publicKey: (Context) -> PublicKey = { context ->
        masterKey(context, 0, false).pk
    }

    override fun invalidateAllEphemeralKeys(context: Context) {
        context
            .getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
            .all
            .filterKeys { it.startsWith("alias_ephemeral_") }
            .map {
                // Removes the 16-character prefix "alias_ephemeral_", so "alias_ephemeral_abc"
                // gives the kid "abc".
                it.key.substring(16)
            }.forEach {
                invalidateEphemeralKey(context, it)
            }
    }

    override fun invalidateEphemeralKey(context: Context, kid: String) {
        val prefs = context.getSharedPreferences(
            preferenceFileName,
            Context.MODE_PRIVATE
        )
        // The alias is read before its preference is removed, because after the removal it can no
        // longer be found.
        val keyStoreAlias = prefs.getString("alias_ephemeral_$kid", null)
        // commit writes synchronously and returns whether it succeeded. The keystore entry is
        // deleted only when that result is true.
        prefs.edit()
            .remove("alias_ephemeral_$kid")
            .remove("key_ephemeral_$kid")
            .remove("key_ephemeral_${kid}_require_auth")
            .commit()
            .takeIf { it }
            ?.let {
                try {
                    keyStore.run {
                        load(null)
                        deleteEntry(keyStoreAlias)
                    }
                } catch (e: Exception) {
                    // alias doesn't exist
                }
            }
    }

    /**
     * Removes only the master alias and ciphertext. The next masterKey call then finds no alias
     * and creates a new key.
     */
    override fun invalidateKeys(context: Context) {
        context.getSharedPreferences(
            preferenceFileName,
            Context.MODE_PRIVATE
        ).edit {
            remove(MasterKeyStoreEntryKey)
            remove(masterCryptoKey)
        }
    }
}
