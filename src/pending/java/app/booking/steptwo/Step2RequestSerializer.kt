/*
 * Hand-written kotlinx.serialization serializer for Step2Request. It holds two Long identifiers,
 * four Strings, a room count, a list of GuestNumDetail and a nullable memberRank. As in
 * GuestNumDetailSerializer, descriptor indices 0 to 8 must line up with childSerializers, with the
 * when branches and encode calls, and with the constructor's argument order. A missing key decodes
 * to 0, 0L, an empty string, an empty list or null. serialize leaves out any field that equals one
 * of those values, unless the format asks for defaults to be encoded. The list at index 7 is
 * handed to ListSerializer over GuestNumDetailSerializer, so each element goes through that
 * object.
 */
package app.booking.steptwo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object Step2RequestSerializer : GeneratedSerializer<Step2Request> {
    /**
     * The fixed serial name keeps the descriptor's name independent of the Kotlin package. Each
     * element is marked optional, so decoding accepts input without it.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.requests.Step2Request", this, 9) {
            init {
                addElement("providerId", true)
                addElement("roomCode", true)
                addElement("checkinDate", true)
                addElement("checkoutDate", true)
                addElement("roomNum", true)
                addElement("planId", true)
                addElement("bookingType", true)
                addElement("guestNumDetails", true)
                addElement("memberRank", true)
            }
        }

    /**
     * Index 7 wraps GuestNumDetailSerializer in a list serializer. Index 8 is nullable, so an
     * explicit null is accepted for memberRank.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Long.serializer(),
            String.serializer(),
            ListSerializer(GuestNumDetailSerializer),
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Step2Request {
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var shouldContinue = true
        // These starting values are the defaults that deserialize returns for absent keys.
        // serialize checks against the same values when deciding what to omit.
        var providerId = 0L
        var roomCode = ""
        var checkinDate = ""
        var checkoutDate = ""
        var roomNum = 0
        var planId = 0L
        var bookingType = ""
        var guestNumDetails = listOf<GuestNumDetail>()
        var memberRank: String? = null

        while (shouldContinue) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> providerId = composite.decodeLongElement(descriptor, 0)
                1 -> roomCode = composite.decodeStringElement(descriptor, 1)
                2 -> checkinDate = composite.decodeStringElement(descriptor, 2)
                3 -> checkoutDate = composite.decodeStringElement(descriptor, 3)
                4 -> roomNum = composite.decodeIntElement(descriptor, 4)
                5 -> planId = composite.decodeLongElement(descriptor, 5)
                6 -> bookingType = composite.decodeStringElement(descriptor, 6)
                // A new ListSerializer is built for each call, and the current list is passed in
                // as the previous value for the decoder.
                7 -> guestNumDetails = composite.decodeSerializableElement(descriptor, 7, ListSerializer(GuestNumDetailSerializer), guestNumDetails)
                // Reading memberRank as nullable lets a JSON null come through as null instead of
                // failing.
                8 -> memberRank = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), memberRank)
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }


        // Closing the structure lets the decoder finish the object before the result is built.
        composite.endStructure(descriptor)
        // The arguments are positional and must stay in descriptor order.
        return Step2Request(
            providerId,
            roomCode,
            checkinDate,
            checkoutDate,
            roomNum,
            planId,
            bookingType,
            guestNumDetails,
            memberRank)
    }

    /**
     * Example: providerId=123, roomNum=1, memberRank=null and every other field at its default
     * encode as {"providerId":123,"roomNum":1} with default settings.
     */
    override fun serialize(encoder: Encoder, value: Step2Request) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.providerId != 0L) {
            output.encodeLongElement(descriptor, 0, value.providerId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.roomCode != "") {
            output.encodeStringElement(descriptor, 1, value.roomCode)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.checkinDate != "") {
            output.encodeStringElement(descriptor, 2, value.checkinDate)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.checkoutDate != "") {
            output.encodeStringElement(descriptor, 3, value.checkoutDate)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.roomNum != 0) {
            output.encodeIntElement(descriptor, 4, value.roomNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.planId != 0L) {
            output.encodeLongElement(descriptor, 5, value.planId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.bookingType != "") {
            output.encodeStringElement(descriptor, 6, value.bookingType)
        }

        // List equality compares contents, so any empty list counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.guestNumDetails != listOf<GuestNumDetail>()) {
            output.encodeSerializableElement(descriptor, 7, ListSerializer(GuestNumDetailSerializer), value.guestNumDetails)
        }

        // A null memberRank is skipped unless defaults are encoded. In that case it is written as
        // an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.memberRank != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.memberRank)
        }

        output.endStructure(descriptor)
    }
}
