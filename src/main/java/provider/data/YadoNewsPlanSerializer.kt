// Builds on kotlinx.serialization's internal, plugin-facing serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package provider.data

import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for YadoNewsPlan that also exposes its per-element serializers through
 * GeneratedSerializer.
 */
object YadoNewsPlanSerializer : GeneratedSerializer<YadoNewsPlan> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan", this, 7).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("priceCondition", false)
            addElement("unit", false)
            addElement("price", false)
            addElement("imageUrl", false)
            addElement("salePlan", false)
        }

    /**
     * The order must match the descriptor indexes 0 to 6; id, imageUrl and salePlan are wrapped as
     * nullable to match their Kotlin types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            DoubleSerializer,
            StringSerializer.nullable,
            SalePlan.serializer().nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and records each one in a bitmask,
     * then checks that all seven arrived before building the plan.
     */
    override fun deserialize(decoder: Decoder): YadoNewsPlan {
        val c = decoder.beginStructure(descriptor)

        // Bits of the elements that were decoded
        var seen = 0
        // Each value starts as null and stays null until its element is read.
        var id: Int? = null
        var name: String? = null
        var priceCondition: String? = null
        var unit: String? = null
        var price: Double? = null
        var imageUrl: String? = null
        var salePlan: SalePlan? = null

        loop@ while (true) {
            when (val e = c.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed as the previous value so the decoder can merge
                    // into it or overwrite it.
                    id = c.decodeNullableSerializableElement(descriptor, e, IntSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    name = c.decodeStringElement(descriptor, e)
                    seen = seen or 2
                }
                2 -> {
                    priceCondition = c.decodeStringElement(descriptor, e)
                    seen = seen or 4
                }
                3 -> {
                    unit = c.decodeStringElement(descriptor, e)
                    seen = seen or 8
                }
                4 -> {
                    price = c.decodeDoubleElement(descriptor, e)
                    seen = seen or 0x10
                }
                5 -> {
                    imageUrl = c.decodeNullableSerializableElement(descriptor, e, StringSerializer, imageUrl)
                    seen = seen or 0x20
                }
                6 -> {
                    salePlan = c.decodeNullableSerializableElement(descriptor, e, SalePlan.serializer(), salePlan)
                    seen = seen or 0x40
                }
                // The decoder signals the end of the structure, which is the only way out of the
                // loop.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(e)
            }
        }
        // Must follow the loop so the decoder can finish reading the structure before the field
        // check.
        c.endStructure(descriptor)

        // Every element is required, the nullable ones too
        if ((seen and 0x7f) != 0x7f) {
            // Receives the seen mask and the full mask so it can name the missing elements; if
            // only price is absent, seen is 0x6f and the check fails.
            throwMissingFieldException(seen, 0x7f, descriptor)
        }

        // Each !! follows a required element that the mask check proved was decoded as non-null,
        // while id, imageUrl and salePlan may still be null here.
        return YadoNewsPlan(
            id,
            name!!,
            priceCondition!!,
            unit!!,
            price!!,
            imageUrl,
            salePlan,
        )
    }

    /**
     * Writes all seven elements in index order, including nulls, mirroring the required-element
     * check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: YadoNewsPlan) {
        val c = encoder.beginStructure(descriptor)

        c.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.id)
        c.encodeStringElement(descriptor, 1, value.name)
        c.encodeStringElement(descriptor, 2, value.priceCondition)
        c.encodeStringElement(descriptor, 3, value.unit)
        c.encodeDoubleElement(descriptor, 4, value.price)
        c.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.imageUrl)
        c.encodeNullableSerializableElement(descriptor, 6, SalePlan.serializer(), value.salePlan)

        // Closes the structure opened at the start of the method.
        c.endStructure(descriptor)
    }
}
