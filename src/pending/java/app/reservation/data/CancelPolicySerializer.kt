/*
 * Decodes and encodes CancelPolicy2 by hand through the kotlinx.serialization plugin interface,
 * mapping six elements by fixed index. The descriptor, childSerializers, deserialize and serialize
 * must all agree on that index order, because each method refers to elements only by number. The
 * serializer for the specials list is borrowed from CancelPolicy2's own childSerializers at index
 * 5, so this code also depends on that class keeping specials in that position. Decoding records
 * which elements appeared in a bitmask and rejects input that lacks any of them.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CancelPolicySerializer : GeneratedSerializer<CancelPolicy2> {
    /**
     * Element order here defines indices 0 to 5, which are used everywhere below. The names are
     * the keys expected in input and written on output.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CancelPolicy", CancelPolicySerializer, 6).apply {
            addElement("cancelPercent", isOptional = false)
            addElement("cancelCharge", isOptional = false)
            addElement("cancelPeriod", isOptional = false)
            addElement("cancelTargetEndDate", isOptional = false)
            addElement("cancelTargetStrDate", isOptional = false)
            addElement("specials", isOptional = false)
        }

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast at index 5 is unchecked. If CancelPolicy2 reorders its properties, the wrong
        // serializer goes unnoticed until data is actually decoded or encoded.
        val optionalSerializersTemplate = CancelPolicy2.childSerializers()
        return arrayOf(
            Int.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            String.serializer().nullable,
            LocalDateTimeSerializer.nullable,
            LocalDateTimeSerializer.nullable,
            (optionalSerializersTemplate[5] as KSerializer<List<Specials2>>).nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CancelPolicy2 = decoder.decodeStructure(descriptor) {
        val optionalSerializersTemplate = CancelPolicy2.childSerializers()
        var cancelPercent: Int? = null
        var cancelCharge: Money? = null
        var cancelPeriod: String? = null
        var cancelTargetEndDate: LocalDateTime? = null
        var cancelTargetStrDate: LocalDateTime? = null
        var specials: List<Specials2>? = null
        // Bit i is set when element i arrives. For example, input holding only cancelPercent and
        // specials gives 1 or 0x20 = 0x21, which fails the 0x3f check below.
        var seen = 0

        while (true) {
            // Elements come back in input order, not descriptor order. The loop therefore runs
            // until DECODE_DONE, and any index outside 0 to 5 throws UnknownFieldException.
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    cancelPercent = decodeNullableSerializableElement(descriptor, index, Int.serializer(), cancelPercent)
                    seen = seen or 1
                }
                1 -> {
                    cancelCharge = decodeNullableSerializableElement(descriptor, index, MoneyAsDoubleSerializer, cancelCharge)
                    seen = seen or 2
                }
                2 -> {
                    cancelPeriod = decodeNullableSerializableElement(descriptor, index, String.serializer(), cancelPeriod)
                    seen = seen or 4
                }
                3 -> {
                    cancelTargetEndDate = decodeNullableSerializableElement(descriptor, index, LocalDateTimeSerializer, cancelTargetEndDate)
                    seen = seen or 8
                }
                4 -> {
                    cancelTargetStrDate = decodeNullableSerializableElement(descriptor, index, LocalDateTimeSerializer, cancelTargetStrDate)
                    seen = seen or 0x10
                }
                5 -> {
                    // Uses the template fetched once at the start of this decode rather than
                    // reading CancelPolicy2.childSerializers again for each element.
                    specials = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        optionalSerializersTemplate[5] as KSerializer<List<Specials2>>,
                        specials,
                    )
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // All six elements are required, even though each may be null
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)

        // Every property is nullable, so once the mask check passes, each decoded value is handed
        // over as it is, null included.
        CancelPolicy2(
            cancelPercent = cancelPercent,
            cancelCharge = cancelCharge,
            cancelPeriod = cancelPeriod,
            cancelTargetEndDate = cancelTargetEndDate,
            cancelTargetStrDate = cancelTargetStrDate,
            specials = specials,
        )
    }

    /**
     * Writes all six elements in index order and passes nulls to the encoder instead of skipping
     * them. Unlike deserialize, it fetches CancelPolicy2.childSerializers again for the specials
     * element on each call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CancelPolicy2) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.cancelPercent)
        encodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, value.cancelCharge)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cancelPeriod)
        encodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer, value.cancelTargetEndDate)
        encodeNullableSerializableElement(descriptor, 4, LocalDateTimeSerializer, value.cancelTargetStrDate)
        encodeNullableSerializableElement(
            descriptor,
            5,
            CancelPolicy2.childSerializers()[5] as KSerializer<List<Specials2>>,
            value.specials,
        )
    }
}
