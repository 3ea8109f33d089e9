package r10.one.auth.internal

import android.content.Context
import java.security.Key

/**
 * Where the SDK keeps its keys: the master key that encrypts stored sessions, the metadata key and
 * the per-session ephemeral signing keys. [AndroidKeystore] is the device implementation.
 */
internal interface SDKKeyStore {
    val masterKey: (Context, Int, Boolean) -> SecretKey
    val publicKey: (Context) -> PublicKey

    fun createEd25519KeyPair(context: Context): Ed25519KeyPair

    fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair?

    fun getMetadataKey(context: Context): Key

    fun invalidateAllEphemeralKeys(context: Context)

    fun invalidateEphemeralKey(context: Context, kid: String)

    fun invalidateKeys(context: Context)
}
