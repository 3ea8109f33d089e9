/*
 * Reads and writes a Carrier as a nine-element structure: three strings, two Boolean flags, two
 * logo strings, an Int notice and noticeUrl. deserialize accepts elements in whatever order the
 * decoder gives them, records each index in a bit mask, and builds Carrier only when all nine
 * arrived. serialize writes them in index order, and childSerializers lists the matching nullable
 * serializers. All four members refer to elements only by position, so their index order must stay
 * aligned.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CarrierSerializer : GeneratedSerializer<Carrier> {
    /**
     * Each addElement passes false for isOptional, which matches the all-required mask check in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Carrier", this, 9).apply {
            addElement("codeShare", false)
            addElement("carrier", false)
            addElement("carrierName", false)
            addElement("codeShareFlg", false)
            addElement("partnerFlg", false)
            addElement("carrierLogo", false)
            addElement("carrierLogoImageUrl", false)
            addElement("notice", false)
            addElement("noticeUrl", false)
        }


    override fun deserialize(decoder: Decoder): Carrier {
        val descriptor = descriptor
        // The local decoder shadows the parameter, so every element read below goes through the
        // composite decoder returned by beginStructure.
        val decoder = decoder.beginStructure(descriptor)
        var input0: String? = null
        var input1: String? = null
        var input2: String? = null
        var input3: Boolean? = null
        var input4: Boolean? = null
        var input5: String? = null
        var input6: String? = null
        var input7: Int? = null
        var input8: String? = null
        // The loop keeps running until decodeElementIndex returns DECODE_DONE, which clears this
        // flag.
        var seen0 = true
        // Each element index owns one bit: index 0 sets 0x1 and index 8 sets 0x100, so all nine
        // together give 0x1ff.
        var seenMask = 0
        var pos: Int
        val serializer1 = String.serializer()
        do {
            pos = decoder.decodeElementIndex(descriptor)
            when (pos) {
                CompositeDecoder.DECODE_DONE -> seen0 = false
                0 -> {
                    // The previous value is passed along. A repeated element sets the same bit
                    // again, so it is never counted twice.
                    input0 = decoder.decodeNullableSerializableElement(descriptor, 0, serializer1, input0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    input1 = decoder.decodeNullableSerializableElement(descriptor, 1, serializer1, input1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    input2 = decoder.decodeNullableSerializableElement(descriptor, 2, serializer1, input2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    // The flags decode as nullable Booleans, so an explicit null still counts as
                    // present and sets its bit.
                    input3 = decoder.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), input3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    input4 = decoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), input4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    input5 = decoder.decodeNullableSerializableElement(descriptor, 5, serializer1, input5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    input6 = decoder.decodeNullableSerializableElement(descriptor, 6, serializer1, input6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    // notice is the only Int element, so its serializer differs from the string
                    // ones around it.
                    input7 = decoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), input7)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    input8 = decoder.decodeNullableSerializableElement(descriptor, 8, serializer1, input8)
                    seenMask = seenMask or 0x100
                }
                else -> throw UnknownFieldException(pos)
            }
        } while (seen0)
        // endStructure runs before the mask check, so the structure is fully closed even when the
        // method then throws.
        decoder.endStructure(descriptor)
        // all nine elements are required
        if ((seenMask and 0x1ff) != 0x1ff) {
            // Example: if only noticeUrl is absent, seenMask is 0xff, which differs from 0x1ff, so
            // the exception reports noticeUrl as missing.
            throwMissingFieldException(seenMask, 0x1ff, descriptor)
        }
        // Arguments follow element index order, so reordering the descriptor's elements means
        // reordering these as well.
        return Carrier(input0, input1, input2, input3, input4, input5, input6, input7, input8)
    }


    override fun serialize(encoder: Encoder, value: Carrier) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializer1 = String.serializer()
        // All nine elements are handed to the encoder in index order, null values included.
        composite.encodeNullableSerializableElement(descriptor, 0, serializer1, value.codeShare)
        composite.encodeNullableSerializableElement(descriptor, 1, serializer1, value.carrier)
        composite.encodeNullableSerializableElement(descriptor, 2, serializer1, value.carrierName)
        composite.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.codeShareFlg)
        composite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.partnerFlg)
        composite.encodeNullableSerializableElement(descriptor, 5, serializer1, value.carrierLogo)
        composite.encodeNullableSerializableElement(descriptor, 6, serializer1, value.carrierLogoImageUrl)
        composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.notice)
        composite.encodeNullableSerializableElement(descriptor, 8, serializer1, value.noticeUrl)
        composite.endStructure(descriptor)
    }


    /**
     * Entries follow element index order, and each is nullable because deserialize and serialize
     * treat every Carrier property as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer1 = String.serializer()
        return arrayOf(
            serializer1.nullable,
            serializer1.nullable,
            serializer1.nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            serializer1.nullable,
            serializer1.nullable,
            Int.serializer().nullable,
            serializer1.nullable
        )
    }
}
