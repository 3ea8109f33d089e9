/*
 * Encodes and decodes Notifications as a structure of two required lists of Notification, announce
 * at index 0 and maintenance at index 1. descriptor, childSerializers, deserialize and serialize
 * all rely on those indices, so they must change together. Decoding accepts the elements in any
 * order, marks each one seen in a bitmask and rejects input missing either. Encoding always writes
 * announce, then maintenance.
 */
package app.flow3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NotificationsSerializer : GeneratedSerializer<Notifications> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.notification.data.Notifications", this, 2).apply {
            // The false flag marks each element as not optional, matching the mask check after
            // decoding.
            addElement("announce", false)
            addElement("maintenance", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(Notification.serializer()), ListSerializer(Notification.serializer()))

    override fun deserialize(decoder: Decoder): Notifications {
        val composite = decoder.beginStructure(descriptor)
        var announce: List<Notification>? = null
        var maintenance: List<Notification>? = null
        // Bit 1 means announce was read and bit 2 means maintenance. Input with only announce
        // leaves 1, and 1 and 3 is 1, not 3, so decoding fails.
        var seen = 0

        loop@ while (true) {
            // Loops until the decoder reports DECODE_DONE; any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    announce = composite.decodeSerializableElement(
                        descriptor, 0, ListSerializer(Notification.serializer()), announce
                    )
                    seen = seen or 1
                }
                1 -> {
                    maintenance = composite.decodeSerializableElement(
                        descriptor, 1, ListSerializer(Notification.serializer()), maintenance
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Both elements are required.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both non-null assertions hold here, since each bit is set only after its list is
        // assigned.
        return Notifications(announce!!, maintenance!!)
    }

    override fun serialize(encoder: Encoder, value: Notifications) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ListSerializer(Notification.serializer()), value.announce)
        composite.encodeSerializableElement(descriptor, 1, ListSerializer(Notification.serializer()), value.maintenance)
        composite.endStructure(descriptor)
    }
}
