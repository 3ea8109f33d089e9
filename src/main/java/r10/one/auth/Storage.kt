package r10.one.auth

import android.content.Context
import r10.one.auth.internal.PublicKey
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.SecretKey
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

/** Key-value store of the SDK's session data (tokens, kid, session metadata). */
internal interface Storage {
    fun save(key: String, value: String)

    fun fetch(key: String): String?

    fun remove(key: String)

    fun keys(): Collection<String>
}

/** Sessions kept only in memory (SecurityPolicy.persistenceDisabledForTesting). */
internal class InMemorySession : Storage {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    override fun save(key: String, value: String) {
        values[key] = value
    }

    override fun fetch(key: String): String? = values[key]

    override fun remove(key: String) {
        values.remove(key)
    }

    override fun keys(): Collection<String> = values.keys.toList()
}

/**
 * The keys of the device keystore as the session store uses them: values are sealed to the master
 * key's public key, so saving needs no user presence; reading opens them with the master key, which
 * asks for user presence unless disabled (grace period in seconds).
 */
internal class AndroidKeyProvider(
    private val context: Context,
    private val keystore: SDKKeyStore,
    private val userPresenceGracePeriod: Int,
    private val userPresenceDisabled: Boolean,
) {
    fun publicKey(): PublicKey = keystore.publicKey(context)

    fun secretKey(): SecretKey = keystore.masterKey(context, userPresenceGracePeriod, !userPresenceDisabled)
}

/** Sessions persisted in private preferences, each value sealed with [AndroidKeyProvider]'s keys. */
internal class SecureSession(
    context: Context,
    private val keyProvider: AndroidKeyProvider,
) : Storage {
    private val prefs = context.getSharedPreferences("r10.one.auth.sessions", Context.MODE_PRIVATE)

    override fun save(key: String, value: String) {
        prefs.edit().putString(key, keyProvider.publicKey().encrypt(value.encodeToByteArray()).base64UrlSafe()).apply()
    }

    override fun fetch(key: String): String? =
        prefs.getString(key, null)?.let { keyProvider.secretKey().decrypt(it.decodeBase64UrlSafe()).decodeToString() }

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun keys(): Collection<String> = prefs.all.keys.toList()
}
