/*
 * Serializer for AdjMembers with two nullable elements: a category string and a Money charge
 * written as a double through MoneyAsDoubleSerializer. The descriptor fixes the element names and
 * indices, and childSerializers, deserialize and serialize must all use that same order.
 * deserialize accepts elements in whatever order the decoder reports them and records each index
 * it sees in a bit mask. That mask goes to the AdjMembers constructor along with the values.
 * serialize writes both elements in index order, including null values.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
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

@OptIn(InternalSerializationApi::class)
public object AdjMembersSerializer : GeneratedSerializer<AdjMembers> {
    /**
     * Index 0 is adjMemberCategory and index 1 is adjCharge; the false flag marks neither element
     * as optional in the descriptor.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.AdjMembers", this, 2).apply {
        addElement("adjMemberCategory", false)
        addElement("adjCharge", false)
    }

    /**
     * Same order as the descriptor, and both wrapped with nullable so that null values can be
     * encoded and decoded.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable, MoneyAsDoubleSerializer.nullable)
    }

    public override fun deserialize(decoder: Decoder): AdjMembers {
        var adjMemberCategory: String? = null
        var adjCharge: Money? = null
        val input = decoder.beginStructure(descriptor)
        var done = false
        // Bit 0x1 marks element 0 and bit 0x2 marks element 1; input holding only adjCharge ends
        // with a mask of 0x2.
        var bitMask = 0
        while (!done) {
            // A return of -1 means the structure has no more elements; any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // The value read so far is passed as the previous value, which the decoder can
                    // use when the same key appears twice.
                    adjMemberCategory = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), adjMemberCategory)
                    bitMask = (bitMask or 0x1)
                }
                1 -> {
                    adjCharge = input.decodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, adjCharge)
                    bitMask = (bitMask or 0x2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop has finished and before the object is built, so
        // the decoder can close the structure it opened.
        input.endStructure(descriptor)
        return AdjMembers(bitMask, adjMemberCategory, adjCharge)
    }

    public override fun serialize(encoder: Encoder, value: AdjMembers) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.adjMemberCategory)
        output.encodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, value.adjCharge)
        output.endStructure(descriptor)
    }
}
