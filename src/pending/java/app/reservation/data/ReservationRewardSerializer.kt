/*
 * Serializes the Reward type by hand as a four-element structure of rewardCode, rewardTitle, a
 * reward flag and rewardContent. Every element is nullable. Index 0 uses RewardCodeSerializer and
 * indices 1 and 3 use the String serializer. Index 2 reuses the serializer at position 2 of
 * Reward.serializers(). Decoding tracks each index in a bitmask and requires all four to be
 * present, while still allowing each value to be null. Encoding always hands all four elements to
 * the encoder in index order.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Needed for the casts of element[2] to KSerializer<RewardFlag>, which cannot be checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object ReservationRewardSerializer : GeneratedSerializer<ReservationDetail.Body.Booking.Reward> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.Reward",
            this,
            4
        ).apply {
            // Each element is marked non-optional, which matches the check that all four must be
            // seen.
            addElement("rewardCode", false)
            addElement("rewardTitle", false)
            addElement("rakutenRewardFlg", false)
            addElement("rewardContent", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 2 is used; the cast is unchecked, so a mismatched entry would only fail when
        // values pass through it.
        val element = ReservationDetail.Body.Booking.Reward.serializers()
        val stringSerializer = String.serializer()
        // The order must match the descriptor indices 0 to 3.
        return arrayOf(
            RewardCodeSerializer.nullable,
            stringSerializer.nullable,
            (element[2] as KSerializer<RewardFlag>).nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReservationDetail.Body.Booking.Reward {
        val sd = descriptor
        val element = ReservationDetail.Body.Booking.Reward.serializers()
        val stringSerializer = String.serializer()
        val composite = decoder.beginStructure(sd)

        // Elements may come in any order; unknown indices fall through to UnknownFieldException.
        var cursor = composite.decodeElementIndex(sd)
        var rewardCode: RewardCode? = null
        var rewardTitle: String? = null
        var rakutenRewardFlag: RewardFlag? = null
        var rewardContent: String? = null

        // Index 0 sets bit 1, index 1 sets bit 2, index 2 sets bit 4 and index 3 sets bit 8. For
        // example, a payload missing rewardContent leaves seen at 7, which fails the check against
        // 15.
        var seen = 0
        while (cursor != DECODE_DONE) {
            when (cursor) {
                0 -> {
                    // The nullable variant accepts an explicit null, which still counts as seen.
                    rewardCode = composite.decodeNullableSerializableElement<RewardCode>(
                        sd,
                        0,
                        RewardCodeSerializer,
                        rewardCode
                    )
                    seen = seen or 1
                }

                1 -> {
                    rewardTitle =
                        composite.decodeNullableSerializableElement<String>(
                            sd,
                            1,
                            stringSerializer,
                            rewardTitle
                        )
                    seen = seen or 2
                }

                2 -> {
                    // The element type is inferred from the cast serializer, which is the same one
                    // used in childSerializers.
                    rakutenRewardFlag = composite.decodeNullableSerializableElement(
                        sd,
                        2,
                        element[2] as KSerializer<RewardFlag>,
                        rakutenRewardFlag
                    )
                    seen = seen or 4
                }

                3 -> {
                    rewardContent = composite.decodeNullableSerializableElement(
                        sd,
                        3,
                        stringSerializer,
                        rewardContent
                    )
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(cursor)
            }
            cursor = composite.decodeElementIndex(sd)
        }

        // The structure is closed before the completeness check.
        composite.endStructure(sd)

        // All four elements are required, even though their values may be null
        if (seen != 15) throwMissingFieldException(seen, 15, sd)
        // Values are passed straight through, so any of them may be null.
        return ReservationDetail.Body.Booking.Reward(
            rewardCode,
            rewardTitle,
            rakutenRewardFlag,
            rewardContent
        )
    }

    override fun serialize(encoder: Encoder, value: ReservationDetail.Body.Booking.Reward) {
        val sd = descriptor
        val element = ReservationDetail.Body.Booking.Reward.serializers()
        val stringSerializer = String.serializer()

        val composite = encoder.beginStructure(sd)

        // Null values are still handed to the encoder through the nullable variant, so every index
        // is emitted in order 0 to 3.
        composite.encodeNullableSerializableElement(sd, 0, RewardCodeSerializer, value.rewardCode)
        composite.encodeNullableSerializableElement(sd, 1, stringSerializer, value.rewardTitle)
        composite.encodeNullableSerializableElement(sd, 2, element[2] as KSerializer<RewardFlag>, value.rakutenRewardFlag)
        composite.encodeNullableSerializableElement(sd, 3, stringSerializer, value.rewardContent)

        composite.endStructure(sd)
    }
}
