package r10.one.auth.internal

import crypto.spec.Constants
import crypto.spec.CryptoOps
import crypto.spec.MacAccumulator
import crypto.spec.StateParameterSpec
import mac.StreamXor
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
        CryptoOps.scalarMult(sk.bytes, CryptoOps.BASE_POINT)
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
    ): Boolean = CryptoOps.verifySignature(
        this.bytes,
        message,
        signature
    )

    fun encrypt(
        message: ByteArray
    ): ByteArray {
        val pk = bytes
        val sk = SecureRandom().let { rng ->
            ByteArray(32).also(rng::nextBytes)
        }
        val fpk = CryptoOps.scalarMult(sk, CryptoOps.BASE_POINT)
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
            cipherText,
            0,
            32
        )
        accumulator.update(
            pk,
            0,
            32
        )
        val digest = accumulator.digest()
        val sk2sk = CryptoOps.scalarMult(fsk, pk)
        var tmp=CryptoOps.K_CONST
        var tmp2=CryptoOps.L_CONST
        CryptoOps.multiplyMod(
            sk2sk,
            tmp,
            sk2sk,
            tmp2
        )
        val skm = ByteArray(32)
        CryptoOps.multiplyMod(
            skm,
            digest,
            sk2sk,
            tmp2
        )
        val rn = ByteArray(16)
        for (i in 0 until 8) rn[i] = digest[i + 16]
        tmp=ByteArray(64)
        CryptoOps.deriveStream(
            tmp,
            rn,
            skm
        )
        var tStart = 32
        var mStart = 0
        var mStart2 = 48
        var mEnd = min(size, 32)
        while (mStart < mEnd)
            cipherText[mStart2++] = (message[mStart++].toInt() xor tmp[tStart++].toInt()).toUByte().toByte()
        if (size > 32) CryptoOps.xorStream(
            cipherText,
            80,
            message,
            32,
            size - 32,
            rn,
            skm
        )
        StreamXor.process(
            tmp,
            cipherText,
            32,
            cipherText,
            48,
            size
        )
        return cipherText
    }
}
