/*
 * Converts UserReview to and from a structure of five elements: entryUrl, postDeadline, status,
 * provider and reservation, at indices 0 to 4. postDeadline goes through LocalDateSerializer,
 * provider through ReviewProvider's serializer, and reservation through
 * ReviewReservationSerializer. status uses the enum serializer at position 2 of
 * UserReview.serializers. Writing leaves out status while it is UNKNOWN unless defaults are
 * requested. Reading records each element in a bit mask, and all four elements other than status
 * are required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import app.review.media.UserReviewStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer

/**
 * Serializer for type [UserReview] that omits [UserReviewStatus.UNKNOWN] unless defaults are encoded.
 *
 */
@OptIn(InternalSerializationApi::class)
internal object UserReviewSerializer : GeneratedSerializer<UserReview> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.review.common.data.responses.UserReview", this, 5
    ).apply {
        addElement("entryUrl", false)
        addElement("postDeadline", false)
        // Only status is optional; every other element is required and is checked by the mask test
        // in deserialize.
        addElement("status", true)
        addElement("provider", false)
        addElement("reservation", false)
    }

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UserReview) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.entryUrl)
        encodeSerializableElement(descriptor, 1, LocalDateSerializer, value.postDeadline)
        // status is skipped while it equals UNKNOWN, which is also the value deserialize assumes
        // when the key is absent, so both directions agree.
        if (shouldEncodeElementDefault(descriptor, 2) || value.status != UserReviewStatus.UNKNOWN) {
            encodeSerializableElement(
                descriptor, 2, UserReview.serializers[2] as KSerializer<UserReviewStatus>, value.status
            )
        }
        encodeSerializableElement(descriptor, 3, ReviewProvider.serializer(), value.provider)
        encodeSerializableElement(descriptor, 4, ReviewReservationSerializer, value.reservation)
    }

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserReview = decoder.decodeStructure(descriptor) {
        val serializers = UserReview.serializers
        // Bit i records element i: 0x1 entryUrl, 0x2 postDeadline, 0x4 status, 0x8 provider, 0x10
        // reservation.
        var seen = 0
        var status: UserReviewStatus = UserReviewStatus.UNKNOWN
        // These stay unset until decoded. The mask check runs before the constructor reads them,
        // so an absent key raises a missing-field error instead of an uninitialized-property
        // error.
        lateinit var entryUrl: String
        lateinit var postDeadline: LocalDate
        lateinit var provider: ReviewProvider
        lateinit var reservation: ReviewReservation

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    entryUrl = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    postDeadline = decodeSerializableElement(descriptor, 1, LocalDateSerializer)
                    seen = seen or 0x2
                }
                2 -> {
                    status = decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<UserReviewStatus>)
                    seen = seen or 0x4
                }
                3 -> {
                    provider = decodeSerializableElement(descriptor, 3, ReviewProvider.serializer())
                    seen = seen or 0x8
                }
                4 -> {
                    reservation = decodeSerializableElement(descriptor, 4, ReviewReservationSerializer)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // every element except status must be present
        if ((seen and 0x1b) != 0x1b) {
            // 0x1b is 0x1, 0x2, 0x8 and 0x10 together, leaving out the status bit. For example,
            // input holding entryUrl, status, provider and reservation gives seen 0x1d; 0x1d and
            // 0x1b is 0x19, so postDeadline is reported missing.
            throwMissingFieldException(seen, 0x1b, descriptor)
        }

        UserReview(entryUrl, postDeadline, status, provider, reservation)
    }

    /**
     * The entries follow the descriptor's index order and use the same serializers as serialize
     * and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        LocalDateSerializer,
        UserReview.serializers[2],
        ReviewProvider.serializer(),
        ReviewReservationSerializer
    )
}
