/*
 * Converts AdjCharges to and from a six-element structure: two nullable strings, adjDate and
 * adjMemberCategory, and four nullable Money amounts written through MoneyAsDoubleSerializer.
 * Every element is declared non-optional, yet every one may hold null. serialize hands all six to
 * the encoder, and deserialize collects whatever arrives into untyped locals plus a bit mask of
 * the indexes it saw. Both go to AdjCharges' mask-taking constructor.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object AdjChargesSerializer : GeneratedSerializer<AdjCharges> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.AdjCharges",
            this,
            6
        )
        // The order of these calls fixes indexes 0 to 5, and serialize, deserialize and
        // childSerializers rely on those numbers. Inserting a name here shifts every later index.
        generated.addElement("adjDate", false)
        generated.addElement("adjMemberCategory", false)
        generated.addElement("beforeAdjCharge", false)
        generated.addElement("afterAdjCharge", false)
        generated.addElement("adjCharge", false)
        generated.addElement("adjRefundCharge", false)
        descriptor = generated
    }

    override fun serialize(encoder: Encoder, value: AdjCharges) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each element is passed to the encoder even when its value is null. Whether a null key
        // actually appears in the output depends on the format.
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.adjDate)
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.adjMemberCategory)
        composite.encodeNullableSerializableElement(descriptor, 2, MoneyAsDoubleSerializer, value.beforeAdjCharge)
        composite.encodeNullableSerializableElement(descriptor, 3, MoneyAsDoubleSerializer, value.afterAdjCharge)
        composite.encodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, value.adjCharge)
        composite.encodeNullableSerializableElement(descriptor, 5, MoneyAsDoubleSerializer, value.adjRefundCharge)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdjCharges {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var adjDate: Any? = null
        var adjMemberCategory: Any? = null
        var beforeAdjCharge: Any? = null
        var afterAdjCharge: Any? = null
        var adjCharge: Any? = null
        var adjRefundCharge: Any? = null
        var reading = 1
        // The loop reads elements in any order until the decoder returns -1. An unexpected index
        // throws UnknownFieldException instead of being skipped.
        while (reading != 0) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = 0
                0 -> {
                    // The value already held is passed as the previous value, so a repeated
                    // adjDate key goes through the serializer with what was read before.
                    adjDate = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, adjDate)
                    // Each index sets its own bit: 1, 2, 4, 8, 16, 32. For example, input with
                    // only adjDate and adjCharge gives 1 or 16 = 17, and the other four locals
                    // stay null.
                    seen = seen or 1
                }
                1 -> {
                    adjMemberCategory = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, adjMemberCategory)
                    seen = seen or 2
                }
                2 -> {
                    beforeAdjCharge = composite.decodeNullableSerializableElement(descriptor, 2, MoneyAsDoubleSerializer, beforeAdjCharge)
                    seen = seen or 4
                }
                3 -> {
                    afterAdjCharge = composite.decodeNullableSerializableElement(descriptor, 3, MoneyAsDoubleSerializer, afterAdjCharge)
                    seen = seen or 8
                }
                4 -> {
                    adjCharge = composite.decodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, adjCharge)
                    seen = seen or 16
                }
                5 -> {
                    adjRefundCharge = composite.decodeNullableSerializableElement(descriptor, 5, MoneyAsDoubleSerializer, adjRefundCharge)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // These casts hold because each local holds either null or the value its index's
        // serializer returned. The mask comes first, matching the constructor's parameter order.
        return AdjCharges(
            seen,
            adjDate as String?,
            adjMemberCategory as String?,
            beforeAdjCharge as Money?,
            afterAdjCharge as Money?,
            adjCharge as Money?,
            adjRefundCharge as Money?
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The entries follow descriptor index order. Each one is wrapped as nullable because
        // serialize writes all six elements through the nullable encode call.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable
        )
    }
}
