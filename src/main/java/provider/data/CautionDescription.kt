/*
 * Holds a content string with two style flags, isBold and isRed, decoded by
 * CautionDescriptionSerializer. The serializer passes in a bitmask of the elements it saw, and the
 * init block rejects the value unless all three were present.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package provider.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The parameter order (content, seenMask, isBold, isRed) differs from the field order and must
 * match the serializer's call.
 */
@Serializable(with = CautionDescriptionSerializer::class)
class CautionDescription(
        content: String?,
        seenMask: Int,
        isBold: Boolean,
        isRed: Boolean,
) {
    @JvmField
    val isBold: Boolean
    val isRed: Boolean
    val content: String

    init {
        // all three elements are required
        if (7 != (seenMask and 7)) {
            // For example, a mask of 5 (isBold and content seen) stays 5, not 7, so construction
            // fails here.
            throwMissingFieldException(seenMask, 7, CautionDescriptionSerializer.descriptor)
        }
        this.isBold = isBold
        this.isRed = isRed
        this.content = content!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CautionDescription) return false

        if (isBold != other.isBold) return false
        if (isRed != other.isRed) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isBold.hashCode()
        result = 31 * result + isRed.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "CautionDescription(isBold=$isBold, isRed=$isRed, content=$content)"
    }

    companion object
}
