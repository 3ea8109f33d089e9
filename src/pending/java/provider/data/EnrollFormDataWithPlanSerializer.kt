/*
 * Converts EnrollFormDataWithPlan to and from any kotlinx.serialization format through a
 * twelve-element class descriptor, whose indices 0 to 11 fix the order of the fields. serialize
 * writes every element in index order. deserialize reads elements in whatever order the decoder
 * reports them and records each one in a bit mask. It builds the object only after all twelve have
 * been seen. childSerializers lists the element serializers in the same index order as the
 * descriptor, so the descriptor, childSerializers, deserialize and serialize must all be kept
 * aligned whenever a field is added, removed or moved.
 */
package provider.data

import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EnrollFormDataWithPlanSerializer : GeneratedSerializer<EnrollFormDataWithPlan> {
    /**
     * Formats such as JSON use the serial name and the element names as keys, so renaming an
     * element stops it from matching data encoded under the old name. Every element is
     * non-optional, which is why decoding requires all twelve.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "jp.co.valvilio.travel.andro.provider.data.EnrollFormData.EnrollFormDataWithPlan"
        ) {
            element("price", Int.serializer().descriptor, isOptional = false)
            element("membershipPrice", Int.serializer().descriptor, isOptional = false)
            element("memberId", Int.serializer().descriptor, isOptional = false)
            element("paymentType", Int.serializer().descriptor, isOptional = false)
            element("discountId", Int.serializer().descriptor, isOptional = false)
            element("hotelNo", Long.serializer().descriptor, isOptional = false)
            element("planId", Long.serializer().descriptor, isOptional = false)
            element("roomCode", String.serializer().descriptor, isOptional = false)
            element("checkInDate", String.serializer().descriptor, isOptional = false)
            element("checkOutDate", String.serializer().descriptor, isOptional = false)
            // Guests is the only nested structure, and its own serializer handles the fields
            // inside it.
            element("guests", Guests.serializer().descriptor, isOptional = false)
            element("childWithoutFreeNum", Int.serializer().descriptor, isOptional = false)
        }

    /**
     * Array positions line up with element indices; for example, position 5 is the Long serializer
     * for hotelNo and position 10 is the Guests serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Long.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Guests.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): EnrollFormDataWithPlan {
        return decoder.decodeStructure(descriptor) {
            // Element i sets bit 1 shl i, so reading price, hotelNo and guests gives 0x1 or 0x20
            // or 0x400, which is 0x421.
            var seen = 0
            // These primitive defaults are placeholders only, because the mask check below rejects
            // any input that leaves one of them unset.
            var price =  0
            var membershipPrice =  0
            var memberId =  0
            var paymentType =  0
            var discountId =  0
            var hotelNo =  0L
            var planId =  0L
            // The strings are lateinit because they have no neutral default; they cannot be read
            // unassigned, since the mask check throws before construction.
            lateinit var roomCode: String
            lateinit var checkInDate: String
            lateinit var checkOutDate: String
            // Guests is nullable so it can be passed as the previous value to
            // decodeSerializableElement and unwrapped with !! after the mask check.
            var guests: Guests? = null
            var childWithoutFreeNum = 0

            // Indices come from the descriptor, so key order in the input does not matter; a
            // repeated element is decoded again, and the later read replaces the variable.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        price =  decodeIntElement(descriptor, i)
                        seen = seen or 0x1
                    }
                    1 -> {
                        membershipPrice =  decodeIntElement(descriptor, i)
                        seen = seen or 0x2
                    }
                    2 -> {
                        memberId = decodeIntElement(descriptor, i)
                        seen = seen or 0x4
                    }
                    3 -> {
                        paymentType = decodeIntElement(descriptor, i)
                        seen = seen or 0x8
                    }
                    4 -> {
                        discountId = decodeIntElement(descriptor, i)
                        seen = seen or 0x10
                    }
                    5 -> {
                        hotelNo =  decodeLongElement(descriptor, i)
                        seen = seen or 0x20
                    }
                    6 -> {
                        planId = decodeLongElement(descriptor, i)
                        seen = seen or 0x40
                    }
                    7 -> {
                        roomCode = decodeStringElement(descriptor, i)
                        seen = seen or 0x80
                    }
                    8 -> {
                        checkInDate = decodeStringElement(descriptor, i)
                        seen = seen or 0x100
                    }
                    9 -> {
                        checkOutDate = decodeStringElement(descriptor, i)
                        seen = seen or 0x200
                    }
                    10 -> {
                        // The current guests value is passed as the old value, which
                        // decodeSerializableElement receives when the element appears more than
                        // once.
                        guests =
                            decodeSerializableElement(
                                descriptor,
                                i,
                                Guests.serializer(),
                                guests)
                        seen = seen or 0x400
                    }
                    11 -> {
                        childWithoutFreeNum = decodeIntElement(descriptor, i)
                        seen = seen or 0x800
                    }
                    // DECODE_DONE ends the loop, and any index outside 0 to 11 throws
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }

            // All twelve elements are required
            if ((seen and 0xfff) != 0xfff) {
                // Compares seen against the goal mask 0xfff to report the absent elements; for
                // example, seen 0xbff lacks bit 0x400, so guests is reported missing.
                throwMissingFieldException(seen, 0xfff, descriptor)
            }

            // Arguments follow the constructor's order, and guests!! cannot throw here because bit
            // 0x400 is set only after guests has been assigned.
            EnrollFormDataWithPlan(price, membershipPrice, memberId, paymentType, discountId, hotelNo, planId, roomCode, checkInDate, checkOutDate, guests!!, childWithoutFreeNum)
        }
    }

    /**
     * Writes all twelve elements without condition, in index order, and the format decides how
     * each index maps to a key.
     */
    override fun serialize(encoder: Encoder, value: EnrollFormDataWithPlan) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.price)
            encodeIntElement(descriptor, 1, value.membershipPrice)
            encodeIntElement(descriptor, 2, value.memberId)
            encodeIntElement(descriptor, 3, value.paymentType)
            encodeIntElement(descriptor, 4, value.discountId)
            encodeLongElement(descriptor, 5, value.hotelNo)
            encodeLongElement(descriptor, 6, value.planId)
            encodeStringElement(descriptor, 7, value.roomCode)
            encodeStringElement(descriptor, 8, value.checkInDate)
            encodeStringElement(descriptor, 9, value.checkOutDate)
            // Guests is encoded through its nested serializer at index 10, matching its entry in
            // the descriptor.
            encodeSerializableElement(descriptor, 10, Guests.serializer(), value.guests)
            encodeIntElement(descriptor, 11, value.childWithoutFreeNum)
        }
    }
}
