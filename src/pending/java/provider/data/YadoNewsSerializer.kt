/*
 * Converts YadoNews to and from a structure with a required Long providerId and an optional list
 * of YadoNewsEntity. Decoding gathers whichever elements appear, tracks them in a bit mask and
 * hands the mask, id and list to the YadoNews constructor. Encoding always writes providerId and
 * writes the list only when the format asks for defaults or the list is not empty.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YadoNewsSerializer : GeneratedSerializer<YadoNews> {

    /**
     * The second argument of addElement marks optionality: providerId must be present, and
     * yadoNewsList may be left out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNews", this, 2).apply {
            addElement("providerId", false)
            addElement("yadoNewsList", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 of YadoNews.serializers is the same list serializer that decode and encode use.
        val listSerializer = YadoNews.serializers[1]
        return arrayOf(Long.serializer(), listSerializer)
    }

    override fun deserialize(decoder: Decoder): YadoNews {
        val structure = decoder.beginStructure(descriptor)
        val serializers = YadoNews.serializers
        // providerId stays 0 and the list stays null when their elements are absent.
        var providerId = 0L
        var yadoNewsList: List<YadoNewsEntity>? = null
        // Bit mask of the elements that were present in the input
        var state = 0

        while (true) {
            val element = structure.decodeElementIndex(descriptor)
            if (element == -1) break
            // providerId sets bit 1 and the list sets bit 2; for example, input holding only
            // providerId ends with state 1.
            val fieldBit = 1 shl element
            when (element) {
                0 -> {
                    providerId = structure.decodeLongElement(descriptor, 0)
                    state = state or fieldBit
                }

                1 -> {
                    // Decoded without a nullable wrapper, unlike the url and meal list elements
                    // decoded with nullable calls.
                    yadoNewsList = structure.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1],
                        yadoNewsList
                    ) as List<YadoNewsEntity>?
                    state = state or fieldBit
                }

                else -> throw UnknownFieldException(element)
            }
        }

        structure.endStructure(descriptor)
        return YadoNews(state, providerId, yadoNewsList)
    }

    override fun serialize(encoder: Encoder, value: YadoNews) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeLongElement(descriptor, 0, value.providerId)
        // The list is optional and skipped while it still holds its empty default
        val shouldEncodeList =
            structure.shouldEncodeElementDefault(descriptor, 1) || value.yadoNewsList != emptyList<YadoNewsEntity>()
        // Example: with a format that skips defaults, an empty list is left out and the output
        // holds only providerId, while a list with one entry is written; a format that encodes
        // defaults also writes the empty list.
        if (shouldEncodeList) {
            structure.encodeSerializableElement(
                descriptor,
                1,
                YadoNews.serializers[1],
                value.yadoNewsList
            )
        }
        structure.endStructure(descriptor)
    }
}
