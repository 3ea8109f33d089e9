/*
 * Enum of two enrollment states, wired to kotlinx.serialization through its nested ordinal-based
 * serializer object.
 */
package jp.co.valvilio.travel.andro.promotion.data

import jp.co.valvilio.travel.andro.common.utils.EnumOrdinalSerializer
import kotlinx.serialization.Serializable

@Serializable(MemberStatus.Serializer::class)
enum class MemberStatus {
    /**
     * Ordinal 0, ENROLLED is 1; reordering entries changes the serialized values.
     */
    UNENROLLED,
    ENROLLED;

    // Serialized by ordinal; UNENROLLED is the fallback value
    object Serializer : EnumOrdinalSerializer<MemberStatus>(
        "MemberStatus",
        entries.toTypedArray(),
        UNENROLLED
    )
}
