package r10.one.auth.internal

import org.bouncycastle.crypto.digests.Blake2bDigest
import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.math.ec.rfc8032.Ed25519
import r10.one.auth.internal.base64.base64UrlSafe
import kotlin.math.min

/**
 * A cryptographic secret key, represented as a byte array.
 *
 * This data class enforces that the key is exactly 32 bytes long and provides
 * utility methods for signing, decryption and key derivation.
 *
 * @property bytes The underlying byte array containing the 32-byte secret key material.
 */
data class SecretKey(
    val bytes: ByteArray
) {

    init {
        require(bytes.size == 32) { "Invalid key size" }
    }

    /**
     * The **public key** derived from this secret key.
     */
    val pk = PublicKey(this)

    /**
     * Secondary constructor that generates a new random 32-byte secret key.
     */
    constructor() : this(
        ByteArray(32).let(::random)
    )

    /**
     * Signs the provided [message] using the secret key.
     *
     * @param message The byte array of the message to sign.
     * @return The resulting signature as a byte array.
     */
    fun sign(message: ByteArray): ByteArray = ByteArray(64).also {
        Ed25519.sign(this.bytes, 0, message, 0, message.size, it, 0)
    }

    companion object {
        /** A new random secret key. */
        fun generate(): SecretKey = SecretKey()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SecretKey && bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String = bytes.base64UrlSafe()

    /**
     * Derives a new, distinct `SecretKey` from this secret key for a specific [identifier].
     *
     * The UTF-8 bytes of the [identifier] are hashed with [blake2b] to 32 bytes,
     * using the current secret key's bytes.
     *
     * @param identifier A string label used to differentiate the derived key.
     * @return A new `SecretKey` object.
     */
    fun derive(identifier: String): SecretKey =
        SecretKey(
            identifier.encodeToByteArray().run {
                blake2b(this, 32, this@SecretKey.bytes)
            }
        )

    /**
     * Decrypts a message encrypted with [PublicKey.encrypt] for this key's public key.
     *
     * **The ciphertext structure is:**
     * 1. **Offset 0-31:** The **sender's** 32-byte ephemeral public key (`fpk`).
     * 2. **Offset 32-47:** The 16-byte authentication tag.
     * 3. **Offset 48-end:** The encrypted payload.
     *
     * @param message The encrypted message payload.
     * @return The decrypted plaintext byte array.
     * @throws NullPointerException if the authentication tag does not match.
     */
    fun decrypt(message: ByteArray): ByteArray {
        val combined = this.bytes + this.pk.bytes
        var plainText: ByteArray? = ByteArray(message.size - 48)

        val size = message.size
        var tStart = 0
        var mStart = 0
        val fpk = message.copyOfRange(0, 32)

        // 24-byte digest of the sender's and this key's public key
        val accumulator = Blake2bDigest(null, 24, null, null)
        accumulator.update(
            fpk,
            0,
            32
        )
        accumulator.update(
            combined,
            32,
            32
        )
        val digest = ByteArray(24).also { accumulator.doFinal(it, 0) }
        val messageSize = size - 32
        val fpk2sk = scalarMult(combined, fpk)
        val skm = hsalsa20(fpk2sk)
        val stream = XSalsa20Engine().apply { init(false, ParametersWithIV(KeyParameter(skm), digest)) }
        val keyStreamBlock = ByteArray(64)
        stream.processBytes(ByteArray(64), 0, 64, keyStreamBlock, 0)
        val tag = ByteArray(16)
        var toProcess = size - 48
        Poly1305().apply {
            init(KeyParameter(keyStreamBlock, 0, 32))
            update(message, 48, toProcess)
            doFinal(tag, 0)
        }
        val verifiedPlainText = if (!java.security.MessageDigest.isEqual(message.copyOfRange(32, 48), tag)) {
            null
        } else {
            val m = plainText!!
            toProcess = min(toProcess, 32)
            while (mStart < toProcess) {
                m[tStart++] = (message[48 + mStart].toInt() xor keyStreamBlock[mStart + 32].toInt()).toUByte().toByte()
                mStart++
            }
            if (messageSize > 48) {
                stream.processBytes(
                    message,
                    80,
                    size - 80,
                    m,
                    32
                )
            }
            plainText
        }
        plainText = verifiedPlainText
        return plainText!!
    }
}
