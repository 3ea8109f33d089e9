/*
 * Reads and writes YadoNewsData as a three-element structure: total and limit as ints, and data
 * through YadoNewsSerializer. deserialize takes the elements in whatever order the decoder reports
 * them and ORs one bit per element into mask. It then passes mask, total (held in flag), limit and
 * the decoded news to the YadoNewsData constructor. serialize writes all three elements in
 * descriptor order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YadoNewsDataSerializer : GeneratedSerializer<YadoNewsData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsData", this, 3).apply {
            addElement("total", false)
            addElement("limit", false)
            addElement("data", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, IntSerializer, YadoNewsSerializer)

    override fun deserialize(decoder: Decoder): YadoNewsData {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var anyMore: Boolean
        var yadoNews: YadoNews? = null
        var limit: Int = 0
        // Bit mask of the elements that were present in the input
        var mask: Int = 0
        // flag holds the decoded total itself, not a set of bits, and stays 0 if total is absent.
        var flag: Int = 0
        anyMore = true
        while (anyMore) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> anyMore = false
                0 -> {
                    mask = mask or 1
                    flag = composite.decodeIntElement(descriptor, 0)
                }
                1 -> {
                    mask = mask or 2
                    limit = composite.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    // Bits 1, 2 and 4 mark total, limit and data. For example, total and data
                    // without limit give a mask of 5, and limit stays 0.
                    mask = mask or 4
                    yadoNews = composite.decodeSerializableElement(descriptor, 2, YadoNewsSerializer, yadoNews)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return YadoNewsData(mask, flag, limit, yadoNews)
    }

    override fun serialize(encoder: Encoder, value: YadoNewsData) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.total)
        composite.encodeIntElement(descriptor, 1, value.limit)
        // deserialize leaves yadoNews null when data is missing, but serialize always writes data
        // from value.data.
        composite.encodeSerializableElement(descriptor, 2, YadoNewsSerializer, value.data)
        composite.endStructure(descriptor)
    }
}
