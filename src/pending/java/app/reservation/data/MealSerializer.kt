/*
 * Converts Meal to and from kotlinx.serialization formats as a three-element structure: category,
 * meal and options. Indices fixed by the descriptor tie childSerializers, serialize and
 * deserialize together, and options is handled by the serializer held at slot 2 of
 * Meal.serializers. Reading tolerates any element order and passes a bit mask of the indices seen
 * to Meal's serialization constructor.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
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

// Serializer for Meal; all three elements are nullable.
@OptIn(InternalSerializationApi::class)
object MealSerializer : GeneratedSerializer<Meal> {
    /**
     * Slot 2 of Meal.serializers is cast to KSerializer<Any> so the .nullable wrapper can be
     * applied; the list order must follow the element indices.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Meal.serializers
        return arrayOf<KSerializer<*>>(
            CategoryTypeSerializer.nullable,
            String.serializer().nullable,
            (serializers[2] as KSerializer<Any>).nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.MealInfoPerDay.Meal", this, 3)
        .apply {
            // Although every value may be null, each element is registered as not optional.
            addElement("category", false)
            addElement("meal", false)
            addElement("options", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Meal) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = Meal.serializers
        output.encodeNullableSerializableElement(descriptor, 0, CategoryTypeSerializer, value.category)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.meal)
        // The same slot-2 serializer is cast again; a null options value is passed to the encoder
        // as null.
        output.encodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<Any>, value.options)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Meal {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = Meal.serializers
        var bitMask0 = 0
        var meal: String? = null
        var options: List<*>? = null
        // category is typed GuestType2 and filled from CategoryTypeSerializer.
        var category: GuestType2? = null

        var loop = true
        while (loop) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    category = composite.decodeNullableSerializableElement(descriptor, element, CategoryTypeSerializer, category)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    meal = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        String.serializer(),
                        meal
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    // element equals 2 here, so serializers[element] is the options serializer;
                    // its result is cast to List<*>? and narrowed to List<MealOption> when Meal is
                    // built.
                    options = composite.decodeNullableSerializableElement(descriptor, element, serializers[element], options) as List<*>?
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                else -> throw UnknownFieldException(element)
            }
        }
        composite.endStructure(descriptor)
        // seen carries the bit mask; for example input with only meal and options gives 2 + 4 = 6,
        // leaving bit 0 for category clear.
        return Meal(
            seen = bitMask0,
            category = category,
            meal = meal,
            options = options as List<MealOption>?,
            serializationConstructorMarker = null
        )
    }
}
