/*
 * Encodes Header as a two-element structure, with Status at index 0 and StatusMsg at index 1. The
 * status value uses the serializer that Header's childSerializers supplies, and the message is a
 * nullable String. Decoding gathers elements in any order, marks each one seen in a bit set, and
 * throws unless both keys arrived, while still letting either value be null. Encoding writes both
 * elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object HeaderSerializer : GeneratedSerializer<Header> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Header", this, 2)
            .apply {
                // Serial names start with a capital letter, so input keys are matched against
                // these spellings rather than the Kotlin property names.
                addElement("Status", false)
                addElement("StatusMsg", false)
            }

    // The serializer for "Status" is kept by Header
    @Suppress("UNCHECKED_CAST")
    private val statusSerializer: KSerializer<HeaderStatus>
        get() = Header.childSerializers()[0] as KSerializer<HeaderStatus>

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            statusSerializer.nullable,
            String.serializer().nullable
        )

    @Suppress("MagicNumber")
    override fun deserialize(decoder: Decoder): Header {
        val struct = decoder.beginStructure(descriptor)
        // The serializer is fetched once, so the getter's childSerializers call and cast run only
        // once per decode.
        val Status = statusSerializer
        var status: HeaderStatus? = null
        var isLoop = true
        var statusMsg: String? = null
        // Bit set of the elements read, to report missing required fields
        var seen = 0
        while (isLoop) {
            val i = struct.decodeElementIndex(descriptor)
            // Bit i records index i. The -1 end marker sets nothing.
            if (i >= 0) seen = seen or (1 shl i)
            when (i) {
                -1 -> isLoop = false
                0 -> status = struct.decodeNullableSerializableElement(descriptor, i, Status, status)
                1 -> statusMsg = struct.decodeNullableSerializableElement(descriptor, i, String.serializer(), statusMsg)
                else -> throw UnknownFieldException(i)
            }
        }
        struct.endStructure(descriptor)
        // 0x3 needs both bits. A payload with StatusMsg alone gives seen 0x2 and is rejected for
        // missing Status.
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        return Header(status, statusMsg)
    }

    override fun serialize(encoder: Encoder, value: Header) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, statusSerializer, value.status)
        struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.statusMsg)
        struct.endStructure(descriptor)
    }
}
