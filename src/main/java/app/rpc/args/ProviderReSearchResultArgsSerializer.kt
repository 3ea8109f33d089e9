// Builds on kotlinx.serialization's internal, plugin-facing serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.rpc.args

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for ProviderReSearchResultArgs in the plugin-generated form, covering
 * one required Boolean element.
 */
object ProviderReSearchResultArgsSerializer : GeneratedSerializer<ProviderReSearchResultArgs> {
    /**
     * The serial name and the single non-optional element isFromMapView fix the structure, and
     * index 0 everywhere below refers to this element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.common.navigation.ProviderReSearchResultArgs",
                this, 1).apply {
            addElement("isFromMapView", false)
        }

    /**
     * The serializer order must match the descriptor's element indices: index 0 is Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ProviderReSearchResultArgs {
        val desc = descriptor
        val binput = decoder.beginStructure(desc)
        var bits0 = 0
        var isFromMapView = false
        var done0 = false
        // Reads element indices until DECODE_DONE, and any index other than 0 throws
        // UnknownFieldException; for empty input, bits0 stays 0 and isFromMapView stays false when
        // passed on.
        while (!done0) {
            val index = binput.decodeElementIndex(desc)
            when (index) {
                0 -> {
                    isFromMapView = binput.decodeBooleanElement(desc, 0)
                    bits0 = bits0 or 0b1
                }
                CompositeDecoder.DECODE_DONE -> done0 = true
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be closed after the loop so the decoder can finish reading it.
        binput.endStructure(desc)
        // The seen-fields mask lets the constructor reject a missing field
        return ProviderReSearchResultArgs(bits0, isFromMapView)
    }

    /**
     * Always writes the one element at index 0, between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ProviderReSearchResultArgs) {
        val desc = descriptor
        val bout = encoder.beginStructure(desc)
        bout.encodeBooleanElement(desc, 0, value.isFromMapView)
        bout.endStructure(desc)
    }
}
