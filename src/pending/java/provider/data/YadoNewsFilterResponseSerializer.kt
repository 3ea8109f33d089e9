/*
 * Hand-written kotlinx.serialization serializer for YadoNewsFilterResponse, a required Long
 * providerId and a nullable list of Long tags. The tags serializer is not built here but read from
 * slot 1 of the companion's serializers array. So childSerializers, deserialize and serialize all
 * depend on that array keeping tags at index 1. Decoding records the fields that arrived in a
 * bitmask passed to the constructor; encoding always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object YadoNewsFilterResponseSerializer : GeneratedSerializer<YadoNewsFilterResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.YadoNewsFilterResponse",
        YadoNewsFilterResponseSerializer,
        2
    ).apply {
        addElement("providerId", isOptional = false)
        addElement("tags", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The unchecked cast is needed because nullable applies to a serializer typed with a
        // non-null Any, while the array holds KSerializer<Any?>.
        @Suppress("UNCHECKED_CAST")
        val tmp1: KSerializer<*> =
            (YadoNewsFilterResponse.Companion.serializers[1] as KSerializer<Any>).nullable
        return arrayOf(LongSerializer, tmp1)
    }

    override fun deserialize(decoder: Decoder): YadoNewsFilterResponse {
        val serializers: Array<KSerializer<Any?>> = YadoNewsFilterResponse.Companion.serializers
        val decoder2 = decoder.beginStructure(descriptor)
        // Starts at 0L because the Long is primitive here; if providerId never arrives, 0L is
        // passed on with bit 1 clear in the mask.
        var field0 = 0L
        var complete = true
        var field1: List<Long>? = null
        var index = 0

        while (complete) {
            when (val idx = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    // The literal indices 0 and 1 equal idx in their branches, so this matches the
                    // other serializers.
                    field0 = decoder2.decodeLongElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    // Passes the plain serializers[1]; decodeNullableSerializableElement itself
                    // lets a null through.
                    field1 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1],
                        field1
                    ) as List<Long>?
                    index = index or 2
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        decoder2.endStructure(descriptor)
        return YadoNewsFilterResponse(
            index,
            field0,
            field1
        )
    }

    override fun serialize(encoder: Encoder, `value`: YadoNewsFilterResponse) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeLongElement(descriptor, 0, value.providerId)
        encoder2.encodeNullableSerializableElement(
            descriptor,
            1,
            YadoNewsFilterResponse.Companion.serializers[1],
            value.tags
        )
        encoder2.endStructure(descriptor)
    }
}
