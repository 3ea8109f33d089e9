/*
 * Converts PagingInfo2 to and from any kotlinx.serialization format by hand, in the same shape the
 * serialization plugin generates. The descriptor fixes a serial name and five string elements, and
 * their order gives the indices 0 to 4. Those indices are used by deserialize, serialize and
 * childSerializers alike, so all four must keep the same order. Decoding records each element it
 * reads in a bitmask and fails unless all five were present. The serial name is a fixed string, so
 * renaming PagingInfo2 does not change it.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PagingInfoSerializer : GeneratedSerializer<PagingInfo2> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.PagingInfo"
    ) {
        element<String>("currentPage")
        element<String>("endIndex")
        element<String>("pageCount")
        element<String>("recordCount")
        element<String>("startIndex")
    }

    public override fun deserialize(decoder: Decoder): PagingInfo2 {
        val descriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded; 0x1f means all five bits are set.
        var bitDecoded0: Int
        var currentPage: String? = null
        var endIndex: String? = null
        var pageCount: String? = null
        var recordCount: String? = null
        var startIndex: String? = null
        bitDecoded0 = 0
        var done0 = false
        while (!done0) {
            // Formats may deliver elements in any order, so the loop runs until decodeElementIndex
            // returns -1 (decoding done). A repeated key overwrites the earlier value. Any index
            // outside 0 to 4 throws.
            when (val inputElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> done0 = true
                0 -> {
                    currentPage = composite.decodeStringElement(descriptor, 0)
                    bitDecoded0 = bitDecoded0 or 0x1
                }

                1 -> {
                    endIndex = composite.decodeStringElement(descriptor, 1)
                    bitDecoded0 = bitDecoded0 or 0x2
                }

                2 -> {
                    pageCount = composite.decodeStringElement(descriptor, 2)
                    bitDecoded0 = bitDecoded0 or 0x4
                }

                3 -> {
                    recordCount = composite.decodeStringElement(descriptor, 3)
                    bitDecoded0 = bitDecoded0 or 0x8
                }

                4 -> {
                    startIndex = composite.decodeStringElement(descriptor, 4)
                    bitDecoded0 = bitDecoded0 or 0x10
                }

                else -> throw SerializationException("An unknown field for index $inputElementIndex")
            }
        }
        // The structure is closed before the completeness check, so the decoder has consumed the
        // whole object first.
        composite.endStructure(descriptor)
        // All five fields are required.
        if (bitDecoded0 != 0x1f) {
            // For example, if only currentPage and pageCount arrived, the mask is 0x5. It differs
            // from 0x1f, and the exception names the missing endIndex, recordCount and startIndex.
            throwMissingFieldException(bitDecoded0, 0x1f, descriptor)
        }
        // The non-null assertions cannot fail, because the mask check above has already passed.
        return PagingInfo2(
            currentPage!!, endIndex!!, pageCount!!,
            recordCount!!, startIndex!!
        )
    }

    /**
     * These serializers are listed in descriptor element order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer()
        )
    }

    /**
     * All five elements are written unconditionally, so the output always holds every key, in
     * index order.
     */
    public override fun serialize(encoder: Encoder, obj: PagingInfo2) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.currentPage)
        composite.encodeStringElement(descriptor, 1, obj.endIndex)
        composite.encodeStringElement(descriptor, 2, obj.pageCount)
        composite.encodeStringElement(descriptor, 3, obj.recordCount)
        composite.encodeStringElement(descriptor, 4, obj.startIndex)
        composite.endStructure(descriptor)
    }
}
