/*
 * Maps six enum types onto one serializer class, choosing the type by the integer kind given at
 * construction. Each kind encodes its enum as the constant's name in a primitive STRING
 * descriptor. The descriptor, deserialize and serialize all switch on the same kind, so one
 * instance always reads and writes the same enum type. Any kind outside 0–4 falls into the else
 * branches and behaves as kind 5. The companion exposes one ready-made instance per kind.
 */
package app.review.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes the review enums by name; unrecognized names decode to UNKNOWN.
 */
class ReviewEnumSerializer(val kind: Int) : KSerializer<Any> {
    /**
     * A getter, so each access builds a new descriptor from kind.
     */
    override val descriptor: SerialDescriptor
        get() = when (kind) {
            0 -> PrimitiveSerialDescriptor("Review.AdditionalInfo", PrimitiveKind.STRING)
            1 -> PrimitiveSerialDescriptor("Review.AgeGroup", PrimitiveKind.STRING)
            2 -> PrimitiveSerialDescriptor("Review.ReviewCompanion", PrimitiveKind.STRING)
            3 -> PrimitiveSerialDescriptor("Review.Gender", PrimitiveKind.STRING)
            4 -> PrimitiveSerialDescriptor("Review.Purpose", PrimitiveKind.STRING)
            else -> PrimitiveSerialDescriptor("Review.Rating", PrimitiveKind.STRING)
        }

    override fun deserialize(decoder: Decoder): Any =
        when (kind) {
            // valueOf needs an exact, case-sensitive constant name. Kotlinx SerializationException
            // also extends IllegalArgumentException, so a failed decodeString also ends in the
            // UNKNOWN value here.
            0 ->
                try {
                    MealOption.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    MealOption.UNKNOWN
                }

            // Example: kind 1 reading "X", which is not an AgeGroup constant name, returns
            // AgeGroup.UNKNOWN rather than failing.
            1 ->
                try {
                    AgeGroup.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    AgeGroup.UNKNOWN
                }

            2 ->
                try {
                    CancellationOption.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    CancellationOption.UNKNOWN
                }

            3 ->
                try {
                    Gender2.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    Gender2.UNKNOWN
                }

            4 ->
                try {
                    AmenityOption.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    AmenityOption.UNKNOWN
                }

            else ->
                try {
                    ReviewReply.valueOf(decoder.decodeString())
                } catch (e: IllegalArgumentException) {
                    ReviewReply.UNKNOWN
                }
        }

    /**
     * The cast must match the kind; a value of another enum type throws ClassCastException before
     * anything is encoded.
     */
    override fun serialize(encoder: Encoder, value: Any) =
        when (kind) {
            0 -> encoder.encodeString((value as MealOption).name)
            1 -> encoder.encodeString((value as AgeGroup).name)
            2 -> encoder.encodeString((value as CancellationOption).name)
            3 -> encoder.encodeString((value as Gender2).name)
            4 -> encoder.encodeString((value as AmenityOption).name)
            else -> encoder.encodeString((value as ReviewReply).name)
        }

    /**
     * Kinds 0 through 5 match the branch order of the when expressions above.
     */
    companion object {
        val additionalInfoSerializer = ReviewEnumSerializer(0)
        val ageGroupSerializer = ReviewEnumSerializer(1)
        val reviewCompanionSerializer = ReviewEnumSerializer(2)
        val genderSerializer = ReviewEnumSerializer(3)
        val purposeSerializer = ReviewEnumSerializer(4)
        val ratingSerializer = ReviewEnumSerializer(5)
    }
}
