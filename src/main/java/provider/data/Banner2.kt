/*
 * Holds two URL strings, imageUrl and modalSsiUrl, which HometownTaxBannerSerializer2 reads and
 * writes. One constructor takes decoded values plus a bitmask of the elements seen, and it rejects
 * incomplete input. The other constructor takes imageUrl alone and sets modalSsiUrl empty.
 * Equality, hashing and text form all cover both fields.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package provider.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HometownTaxBannerSerializer2::class)
class Banner2 {
    val imageUrl: String
    val modalSsiUrl: String

    constructor(seenMask: Int, imageUrl: String?, modalSsiUrl: String?) {
        // both elements are required
        if (3 != (seenMask and 3)) {
            // Both low bits must be set. A mask of 1 keeps 1, not 3, so this throws before either
            // !! runs.
            throwMissingFieldException(seenMask, 3, HometownTaxBannerSerializer2.descriptor)
        }
        this.imageUrl = imageUrl!!
        this.modalSsiUrl = modalSsiUrl!!
    }

    constructor(imageUrl: String) {
        this.imageUrl = imageUrl
        this.modalSsiUrl = ""
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner2) return false

        if (imageUrl != other.imageUrl) return false
        if (modalSsiUrl != other.modalSsiUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + modalSsiUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Banner(imageUrl=$imageUrl, modalSsiUrl=$modalSsiUrl)"
    }
}
