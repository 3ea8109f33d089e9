package r10.one.auth.internal

import org.bouncycastle.math.ec.rfc8032.Ed25519
import r10.one.auth.Ed25519Signer
import r10.one.auth.internal.base64.base64UrlSafe
import java.security.MessageDigest

/**
 * An Ed25519 key pair made from a 32-byte seed (the SDK's ephemeral request-signing key).
 * [x] is the public key in base64url (as in a JWK), [kid] the base64url SHA-256 of it.
 */
class Ed25519KeyPair private constructor(private val seed: ByteArray) : Ed25519Signer {
    override val publicKey: ByteArray = ByteArray(Ed25519.PUBLIC_KEY_SIZE).also {
        Ed25519.generatePublicKey(seed, 0, it, 0)
    }

    val x: String get() = publicKey.base64UrlSafe()

    val kid: String get() = MessageDigest.getInstance("SHA-256").digest(publicKey).base64UrlSafe()

    override fun sign(bytes: ByteArray): ByteArray = ByteArray(Ed25519.SIGNATURE_SIZE).also {
        Ed25519.sign(seed, 0, bytes, 0, bytes.size, it, 0)
    }

    companion object {
        fun generate(seed: ByteArray): Ed25519KeyPair = Ed25519KeyPair(seed.copyOf())
    }
}
