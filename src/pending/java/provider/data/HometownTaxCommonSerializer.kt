/*
 * Hand-written kotlinx.serialization serializer for HometownTaxCommon, a two-field structure of
 * banner and modal. The descriptor lists both fields as required. Deserialize reads the fields in
 * whatever order the decoder yields them and records which arrived in a bitmask. Serialize always
 * writes both, in index order. The file-level suppression lets it reach the library's internal
 * GeneratedSerializer and descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object HometownTaxCommonSerializer : GeneratedSerializer<HometownTaxCommon> {
    /**
     * Element order here fixes the indices 0 and 1 used by both deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.HometownTaxCommon",
        HometownTaxCommonSerializer,
        2
    ).apply {
        addElement("banner", isOptional = false)
        addElement("modal", isOptional = false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(BannerSerializer, ModalSerializer)

    override fun deserialize(decoder: Decoder): HometownTaxCommon {
        val decoder2 = decoder.beginStructure(descriptor)
        var field0: Banner? = null
        var field1: Modal? = null
        // Loop flag: stays true until the decoder reports DECODE_DONE.
        var complete = true
        // Bitmask of seen fields, bit 1 for banner and bit 2 for modal; a body with only banner
        // gives 1, and one with both gives 3.
        var index = 0

        while (complete) {
            when (val idx = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    // The previous value is passed back in, so a repeated key is handed the
                    // earlier result.
                    field0 = decoder2.decodeSerializableElement(
                        descriptor,
                        idx,
                        BannerSerializer,
                        field0
                    ) as Banner?
                    index = index or 1
                }

                1 -> {
                    field1 = decoder2.decodeSerializableElement(
                        descriptor,
                        idx,
                        ModalSerializer,
                        field1
                    ) as Modal?
                    index = index or 2
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        decoder2.endStructure(descriptor)
        return HometownTaxCommon(
            index,
            field0,
            field1
        )
    }

    override fun serialize(encoder: Encoder, value: HometownTaxCommon) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeSerializableElement(descriptor, 0, BannerSerializer, value.banner)
        encoder2.encodeSerializableElement(descriptor, 1, ModalSerializer, value.modal)
        encoder2.endStructure(descriptor)
    }
}
