/*
 * Lists the known hash/signature pairs with their identifiers, and looks up a pair of wire codes,
 * returning a listed entry or building one without an identifier.
 */
package signature

import asn1.AsnException
import asn1.Oid

/**
 * Each combination appears once, so firstOrNull can match at most one entry. SHA512 and SHA1
 * appear only with RSA.
 */
val algorithms = listOf(
    HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.ECDSA, Oid.ECDSA_SHA384),
    HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.ECDSA, Oid.ECDSA_SHA256),
    HashAndSign(HashAlgorithm.SHA512, SignAlgorithm.RSA, Oid.RSA_SHA512),
    HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.RSA, Oid.RSA_SHA384),
    HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.RSA, Oid.RSA_SHA256),
    HashAndSign(HashAlgorithm.SHA1, SignAlgorithm.RSA, Oid.RSA_SHA1)
)

// Unknown hash codes throw, unknown sign codes give null
fun HashAndSign.Companion.find(hash: Byte, sign: Byte): HashAndSign? = if (sign == 0.toByte()) {
    // A sign code of zero throws IllegalStateException before any lookup.
    error("Anonymous signature not allowed.")
} else {
    algorithms.firstOrNull { it.hash.code == hash && it.sign.code == sign }
        ?: run {
            // Reached for unlisted pairs, e.g. the codes for SHA512 with ECDSA. The result then
            // has a null oid.
            val h = HashAlgorithm.values().firstOrNull { it.code == hash }
                ?: throw AsnException("Unknown hash algorithm: $hash", 0)
            SignAlgorithm.values().firstOrNull { it.code == sign }?.let { s ->
                HashAndSign(h, s, null)
            }
        }
}
