/*
 * Serializes ProviderHistory as seven elements, decoding them in any order into typed locals and
 * recording each in one bit of a mask. Only areaName, index 4, is optional. It is left out of the
 * required-mask check, falls back to an empty string when absent, and on encode is written only
 * when non-empty or when the format asks for defaults. minPrice may be null, but its key is still
 * required. Property names providerId, minPrice and thumbnailUrl map to the serial names id, price
 * and thumbnail.
 */
package provider.data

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

@OptIn(InternalSerializationApi::class)
object ProviderHistorySerializer : GeneratedSerializer<ProviderHistory> {
    /**
     * The order of the addElement calls fixes indexes 0 through 6, which must line up with the
     * childSerializers array and the index branches below; areaName is the only element flagged
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ProviderHistory", this, 7).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("price", false)
            addElement("thumbnail", false)
            addElement("areaName", true)
            addElement("reviewScore", false)
            addElement("totalReviews", false)
        }

    /**
     * Index 2 is a nullable Double matching minPrice, and every other entry is non-null, in the
     * same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        Double.serializer().nullable,
        String.serializer(),
        String.serializer(),
        Double.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): ProviderHistory {
        val composite = decoder.beginStructure(this.descriptor)
        var flag = true
        var index = 0
        var seen = 0
        // The primitive locals start at zero and change only when their element is decoded; the
        // mask check rejects any input that would leave them at those starting values.
        var providerId = 0L
        var name: String? = null
        var minPrice: Double? = null
        var thumbnailUrl: String? = null
        // areaName stays null when absent, and the constructor call turns that into an empty
        // string.
        var areaName: String? = null
        var reviewScore = 0.0
        var totalReviews = 0

        while (flag) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false

                0 -> {
                    providerId = composite.decodeLongElement(this.descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    name = composite.decodeStringElement(this.descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    // A null price at this key is accepted and still sets bit 0x4, so minPrice can
                    // be null without failing the required check.
                    minPrice = composite.decodeNullableSerializableElement(this.descriptor, 2, Double.serializer(), minPrice)
                    seen = seen or 0x4
                }

                3 -> {
                    thumbnailUrl = composite.decodeStringElement(this.descriptor, 3)
                    seen = seen or 0x8
                }

                4 -> {
                    areaName = composite.decodeStringElement(this.descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    reviewScore = composite.decodeDoubleElement(this.descriptor, 5)
                    seen = seen or 0x20
                }

                6 -> {
                    totalReviews = composite.decodeIntElement(this.descriptor, 6)
                    seen = seen or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(this.descriptor)
        // Every element except the optional areaName is required
        if ((seen and 0x6F) != 0x6F) {
            // 0x6F is 0x7F with the areaName bit 0x10 cleared. For example, input with every
            // element except totalReviews and areaName gives seen 0x2F; 0x2F and 0x6F is 0x2F, so
            // totalReviews is reported missing.
            throwMissingFieldException(seen, 0x6F, this.descriptor)
        }
        // A missing areaName becomes an empty string, which is the value the encoder omits.
        return ProviderHistory(providerId, name!!, minPrice, thumbnailUrl!!, areaName ?: "", reviewScore, totalReviews)
    }

    override fun serialize(encoder: Encoder, value: ProviderHistory) {
        val composite = encoder.beginStructure(this.descriptor)

        composite.encodeLongElement(this.descriptor, 0, value.providerId)
        composite.encodeStringElement(this.descriptor, 1, value.name)
        composite.encodeNullableSerializableElement(this.descriptor, 2, Double.serializer(), value.minPrice)
        composite.encodeStringElement(this.descriptor, 3, value.thumbnailUrl)
        // An empty areaName is skipped unless the format requests defaults, so encoding an empty
        // areaName and decoding the result gives an empty string again.
        if (composite.shouldEncodeElementDefault(this.descriptor, 4) || value.areaName != "") {
            composite.encodeStringElement(this.descriptor, 4, value.areaName)
        }
        composite.encodeDoubleElement(this.descriptor, 5, value.reviewScore)
        composite.encodeIntElement(this.descriptor, 6, value.totalReviews)

        composite.endStructure(this.descriptor)
    }
}
