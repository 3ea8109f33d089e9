package r10.one.auth.internal

import crypto.spec.Constants
import crypto.spec.CryptoOps
import crypto.spec.MacAccumulator
import crypto.spec.StateParameterSpec
import mac.StreamXor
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
    fun sign(message: ByteArray): ByteArray = CryptoOps.sign(
        this.bytes,
        message
    )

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
        val accumulator = MacAccumulator(
            StateParameterSpec().also {
                it.prepare()
                val key = it.bytes
                key[0] = 24
                val first = CryptoOps.readLong(key, 0)
                val state = it.state
                state[0] = first
                state[0] = first xor Constants.IV[0]
            }
        )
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
        val digest = accumulator.digest()
        val messageSize = size - 32
        val fpk2sk = CryptoOps.scalarMult(combined, fpk)
        var tmp = CryptoOps.K_CONST
        var tmp2 = CryptoOps.L_CONST
        CryptoOps.multiplyMod(
            fpk2sk,
            tmp,
            fpk2sk,
            tmp2
        )
        val skm = ByteArray(32)
        CryptoOps.multiplyMod(
            skm,
            digest,
            fpk2sk,
            tmp2
        )
        val rn = ByteArray(16)
        for (i in 0 until 8) rn[i] = digest[i + 16]
        tmp = ByteArray(64)
        CryptoOps.deriveStream(
            tmp,
            rn,
            skm
        )
        val tag = ByteArray(16)
        var toProcess = size - 48
        StreamXor.process(
            tmp,
            tag,
            0,
            message,
            48,
            toProcess
        )
        val arg = if (CryptoOps.compare(32, 16, message, tag) != 0) {
            null
        } else {
            val m = plainText!!
            toProcess = min(toProcess, 32)
            while (mStart < toProcess) {
                m[tStart++] = (message[48 + mStart].toInt() xor tmp[mStart + 32].toInt()).toUByte().toByte()
                mStart++
            }
            if (messageSize > 32) {
                CryptoOps.xorStream(
                    m,
                    32,
                    message,
                    80,
                    size - 80,
                    rn,
                    skm
                )
            }
            plainText
        }
        plainText = arg
        return plainText!!
    }
}
