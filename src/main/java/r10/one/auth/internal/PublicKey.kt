/*
 * Wraps a 32-byte X25519 public key and encrypts messages to it anonymously: each call makes a
 * fresh ephemeral key pair, agrees a shared secret with this key, and seals the message with
 * XSalsa20 and Poly1305. The nonce is a BLAKE2b digest of both public keys, so SecretKey.decrypt
 * can rebuild it from the ephemeral key stored at the front of the output.
 */
package r10.one.auth.internal

import org.bouncycastle.crypto.digests.Blake2bDigest
import org.bouncycastle.crypto.engines.Salsa20Engine
import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.math.ec.rfc7748.X25519
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.bouncycastle.util.Pack
import r10.one.auth.internal.base64.base64UrlSafe
import java.security.SecureRandom
import kotlin.math.min

data class PublicKey(
    val bytes: ByteArray
) {

    init {
        require(bytes.size == 32) { "Invalid key size" }
    }

    constructor(
        sk: SecretKey
    ) : this(
        ByteArray(32).also { X25519.scalarMultBase(sk.bytes, 0, it, 0) }
    )

    override fun equals(other: Any?): Boolean {
        return this === other || other is PublicKey && bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

    override fun toString(): String = bytes.base64UrlSafe()

    fun verify(
        message: ByteArray,
        signature: ByteArray
    ): Boolean = Ed25519.verify(
        signature, 0,
        this.bytes, 0,
        message, 0, message.size
    )

    fun encrypt(
        message: ByteArray
    ): ByteArray {
        val pk = bytes
        val sk = SecureRandom().let { rng ->
            ByteArray(32).also(rng::nextBytes)
        }
        val fpk = ByteArray(32).also { X25519.scalarMultBase(sk, 0, it, 0) }
        // Ephemeral secret in 0-31 and its public key in 32-63; scalarMult reads only the first
        // half, and the second half is copied into the output.
        val fsk = ByteArray(64).run {
            sk.copyInto(
                destination = this,
                endIndex = 32
            )

            fpk.copyInto(
                destination = this,
                destinationOffset = 32,
                endIndex = 32
            )

            this
        }
        val size = message.size
        // Output layout: ephemeral public key (0-31), tag (32-47), encrypted message (48-)
        val cipherText = ByteArray(48 + size)
        fsk.copyInto(
            destination = cipherText,
            startIndex = 32,
            endIndex = 64
        )
        // 24-byte digest of the ephemeral and the recipient public key
        val accumulator = Blake2bDigest(null, 24, null, null)
        accumulator.update(
            cipherText,
            0,
            32
        )
        accumulator.update(
            pk,
            0,
            32
        )
        // The receiver hashes the same two keys to get this 24-byte nonce, so the nonce itself is
        // never sent.
        val digest = ByteArray(24).also { accumulator.doFinal(it, 0) }
        val sk2sk = scalarMult(fsk, pk)
        // shared key: HSalsa20 of the X25519 result with a zero nonce; XSalsa20 derives the
        // per-message key from it and the digest as nonce
        val skm = hsalsa20(sk2sk)
        val stream = XSalsa20Engine().apply { init(true, ParametersWithIV(KeyParameter(skm), digest)) }
        val keyStreamBlock = ByteArray(64)
        // Encrypting 64 zero bytes yields the first keystream block: bytes 0-31 key Poly1305 and
        // bytes 32-63 mask the first 32 message bytes.
        stream.processBytes(ByteArray(64), 0, 64, keyStreamBlock, 0)
        var tStart = 32
        var mStart = 0
        var cStart = 48
        // For a 10-byte message, mEnd is 10 and the loop masks it with keystream bytes 32-41 into
        // output 48-57; no stream call follows.
        var mEnd = min(size, 32)
        while (mStart < mEnd)
            cipherText[cStart++] = (message[mStart++].toInt() xor keyStreamBlock[tStart++].toInt()).toUByte().toByte()
        // For 100 bytes, the remaining 68 go from message offset 32 to output offset 80, with the
        // engine continuing at keystream byte 64.
        if (size > 32) stream.processBytes(
            message,
            32,
            size - 32,
            cipherText,
            80
        )
        // The tag covers only the encrypted bytes and is written at 32-47; an empty message gives
        // a 48-byte output tagged over nothing.
        Poly1305().apply {
            init(KeyParameter(keyStreamBlock, 0, 32))
            update(cipherText, 48, size)
            doFinal(cipherText, 32)
        }
        return cipherText
    }
}

/** X25519 of the first 32 bytes of [sk] with the point [pk]. */
internal fun scalarMult(sk: ByteArray, pk: ByteArray): ByteArray =
    ByteArray(32).also { X25519.scalarMult(sk, 0, pk, 0, it, 0) }

/** HSalsa20 of [key] with a 16-byte [input] (zero by default), as NaCl's box derives its key. */
internal fun hsalsa20(key: ByteArray, input: ByteArray = ByteArray(16)): ByteArray {
    val state = IntArray(16)
    val sigma = "expand 32-byte k".encodeToByteArray()
    intArrayOf(0, 5, 10, 15).forEachIndexed { i, at -> state[at] = Pack.littleEndianToInt(sigma, i * 4) }
    Pack.littleEndianToInt(key, 0, state, 1, 4)
    Pack.littleEndianToInt(input, 0, state, 6, 4)
    Pack.littleEndianToInt(key, 16, state, 11, 4)
    val x = IntArray(16)
    Salsa20Engine.salsaCore(20, state, x)
    // BouncyCastle's salsaCore adds the input to the rounds' result; subtracting state removes
    // that addition, and the eight words kept form the 32-byte HSalsa20 output.
    val out = intArrayOf(0, 5, 10, 15, 6, 7, 8, 9).map { x[it] - state[it] }.toIntArray()
    return Pack.intToLittleEndian(out)
}

/** BLAKE2b of [message] with [size] bytes of output, keyed with [key]. */
internal fun blake2b(message: ByteArray, size: Int, key: ByteArray?): ByteArray =
    ByteArray(size).also {
        Blake2bDigest(key, size, null, null).apply { update(message, 0, message.size) }.doFinal(it, 0)
    }

/** Fills [bytes] with secure random bytes. */
internal fun random(bytes: ByteArray): ByteArray = bytes.also { SecureRandom().nextBytes(it) }

/**
 * Both functions would compile to a static random(byte[]) in this file's class, so the extension
 * gets another JVM name.
 */
@JvmName("randomBytes")
internal fun ByteArray.random(): ByteArray = random(this)
