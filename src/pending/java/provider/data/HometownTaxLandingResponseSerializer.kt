/*
 * Serializes HometownTaxLandingResponse, a structure with a single required element, through
 * kotlinx.serialization's internal generated-serializer API. Its one element is delegated in both
 * directions to HometownTaxCommonSerializer. deserialize loops over the decoder's indices, records
 * whether index 0 was seen and fails if it was not.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object HometownTaxLandingResponseSerializer : GeneratedSerializer<HometownTaxLandingResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxLandingResponse", this, 1)
            .also { it.addElement("hometownTaxCommon", isOptional = false) }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        kotlin.arrayOf(HometownTaxCommonSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HometownTaxLandingResponse =
        decoder.beginStructure(descriptor).let { composite_decoder ->
            var obj_0: HometownTaxCommon? = null
            // bit mask of the elements that were read
            var seen = 0
            var loop = true

            while (loop) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so the
                // decoder must report no extra elements.
                when (val index = composite_decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The element is decoded as a non-nullable value, so a null
                        // hometownTaxCommon fails here; previousValue lets a repeated key reach
                        // the nested deserializer.
                        obj_0 = composite_decoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = HometownTaxCommonSerializer,
                            previousValue = obj_0
                        )
                        // Assigning 1 rather than or-ing has the same effect, since index 0 is the
                        // only bit.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            composite_decoder.endStructure(descriptor)

            // Input without hometownTaxCommon reaches here with seen = 0 and throws a
            // missing-field error.
            if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)

            // obj_0!! cannot throw, because the check above has confirmed index 0 was decoded into
            // a non-null value.
            HometownTaxLandingResponse(
                hometownTaxCommon = obj_0!!
            )
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: HometownTaxLandingResponse) {
        val descriptor = descriptor
        val composite_encoder = encoder.beginStructure(descriptor)

        // The single element is written through the same nested serializer that deserialize reads
        // with.
        composite_encoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = HometownTaxCommonSerializer,
            value = value.hometownTaxCommon
        )

        composite_encoder.endStructure(descriptor)
    }
}
