/*
 * Pairs a hash algorithm with a signature algorithm and an optional object identifier. Equality
 * and hashing use all three fields.
 */
package signature

import asn1.Oid

class HashAndSign(val hash: HashAlgorithm, val sign: SignAlgorithm, val oid: Oid?) {

    /**
     * Built from the enum constant names, e.g. SHA256 and ECDSA give SHA256withECDSA.
     */
    val name: String = hash.name.plus("with").plus(sign.name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HashAndSign) return false

        if (hash != other.hash) return false
        if (sign != other.sign) return false
        if (oid != other.oid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + sign.hashCode()
        // A null oid, or an oid with a null value, adds 0.
        result = 31 * result + (oid?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HashAndSign(hash=$hash, sign=$sign, oid=$oid)"
    }

    companion object
}
