/*
 * Converts Room to and from a 20-element structure for kotlinx.serialization. The descriptor,
 * childSerializers, the decode loop and the Room constructor call all rely on one index order, so
 * adding or moving an element means changing all four. Decoding gathers each element into a local
 * in whatever order it arrives, then builds Room after endStructure. Encoding hands the element
 * writing to Room's write$Self$data_release between beginStructure and endStructure.
 */
package provider.data

import jp.co.valvilio.travel.andro.common.utils.HtmlStringSerializer
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.search.data.PaymentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

internal object RoomSerializer : GeneratedSerializer<Room> {
    /**
     * The second argument of addElement marks an element as optional in the descriptor. Only four
     * are marked: sizeUnit, bathroomType, paymentType and discountMembership.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Room", this, 20).apply {
        addElement("code", false)
        addElement("name", false)
        addElement("type", false)
        addElement("description", false)
        addElement("size", false)
        addElement("sizeUnit", true)
        addElement("minCapacity", false)
        addElement("maxCapacity", false)
        addElement("bathroomType", true)
        addElement("isSmoking", false)
        addElement("isNonSmoking", false)
        addElement("tags", false)
        addElement("media", false)
        addElement("price", false)
        addElement("availabilityCount", false)
        addElement("bookingStepUrl", false)
        addElement("childWithoutFreeNum", false)
        addElement("paymentType", true)
        addElement("undatedCalendarAdultNum", false)
        addElement("discountMembership", true)
    }

    /**
     * Entry i is the serializer for element i. The nullable wrappers match the elements that are
     * decoded with decodeNullableSerializableElement, while bathroomType's serializer is non-null
     * because the loop reads it with decodeSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, HtmlStringSerializer, RoomType.serializer().nullable, HtmlStringSerializer.nullable, DoubleSerializer.nullable, RoomSizeUnit.serializer().nullable, IntSerializer, IntSerializer, BathroomType.serializer(), BooleanSerializer,
            BooleanSerializer, ListSerializer(String.serializer()).nullable, ListSerializer(String.serializer()).nullable, PriceSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, PaymentType.serializer().nullable, IntSerializer,
            DiscountMembership.serializer().nullable)

    override fun deserialize(decoder: Decoder): Room {
        decoder.beginStructure(descriptor).run {
            var code: String? = null
            var name: String? = null
            var type: RoomType? = null
            var description: String? = null
            var size: Double? = null
            var sizeUnit: RoomSizeUnit? = null
            // Primitive fields start at 0 or false and keep that value if their element never
            // arrives, because the loop does not track which indices it has seen.
            var minCapacity = 0
            var maxCapacity = 0
            var bathroomType: BathroomType? = null
            var isSmoking = false
            var isNonSmoking = false
            var tags: List<String>? = null
            var media: List<String>? = null
            var price: Price? = null
            var availabilityCount: Int? = null
            var bookingStepUrl: String? = null
            var childWithoutFreeNum: Int? = null
            var paymentType: PaymentType? = null
            var undatedCalendarAdultNum = 0
            var discountMembership: DiscountMembership? = null
            var active = true
            // Each pass decodes whichever index the decoder reports next, so input order does not
            // matter, and a repeated index overwrites the earlier value.
            while (active) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> active = false
                    0 -> code = decodeStringElement(descriptor, index)
                    // name is non-null but goes through HtmlStringSerializer, as description does.
                    // The current value is passed in as the old value.
                    1 -> name = decodeSerializableElement(descriptor, index, HtmlStringSerializer, name)
                    // The nullable variants accept an explicit null in the input and store it as
                    // null.
                    2 -> type = decodeNullableSerializableElement(descriptor, index, RoomType.serializer(), type)
                    3 -> description = decodeNullableSerializableElement(descriptor, index, HtmlStringSerializer, description)
                    4 -> size = decodeNullableSerializableElement(descriptor, index, DoubleSerializer, size)
                    5 -> sizeUnit = decodeNullableSerializableElement(descriptor, index, RoomSizeUnit.serializer(), sizeUnit)
                    6 -> minCapacity = decodeIntElement(descriptor, index)
                    7 -> maxCapacity = decodeIntElement(descriptor, index)
                    // Optional in the descriptor: when absent, the constructor call below falls
                    // back to NO_BATH_TOILET.
                    8 -> bathroomType = decodeSerializableElement(descriptor, index, BathroomType.serializer(), bathroomType)
                    9 -> isSmoking = decodeBooleanElement(descriptor, index)
                    10 -> isNonSmoking = decodeBooleanElement(descriptor, index)
                    11 -> tags = decodeNullableSerializableElement(descriptor, index, ListSerializer(String.serializer()), tags)
                    12 -> media = decodeNullableSerializableElement(descriptor, index, ListSerializer(String.serializer()), media)
                    13 -> price = decodeNullableSerializableElement(descriptor, index, PriceSerializer, price)
                    14 -> availabilityCount = decodeNullableSerializableElement(descriptor, index, IntSerializer, availabilityCount)
                    15 -> bookingStepUrl = decodeNullableSerializableElement(descriptor, index, StringSerializer, bookingStepUrl)
                    16 -> childWithoutFreeNum = decodeNullableSerializableElement(descriptor, index, IntSerializer, childWithoutFreeNum)
                    17 -> paymentType = decodeNullableSerializableElement(descriptor, index, PaymentType.serializer(), paymentType)
                    // Unlike childWithoutFreeNum, this count is a plain Int, so it cannot be null.
                    18 -> undatedCalendarAdultNum = decodeIntElement(descriptor, index)
                    19 -> discountMembership = decodeNullableSerializableElement(descriptor, index, DiscountMembership.serializer(), discountMembership)
                    else -> throw UnknownFieldException(index)
                }
            }
            // Called once the loop has consumed every element. Room is built only after this, so a
            // missing code or name surfaces after the structure is closed.
            endStructure(descriptor)
            // code and name throw NullPointerException when absent, and an absent bathroomType
            // becomes NO_BATH_TOILET. Arguments follow the descriptor's index order.
            return Room(code!!, name!!, type, description, size, sizeUnit, minCapacity, maxCapacity, bathroomType ?: BathroomType.NO_BATH_TOILET, isSmoking, isNonSmoking, tags, media, price, availabilityCount, bookingStepUrl, childWithoutFreeNum, paymentType, undatedCalendarAdultNum, discountMembership)
        }
    }

    override fun serialize(encoder: Encoder, value: Room) {
        encoder.beginStructure(descriptor).run {
            // Room's write$Self$data_release decides which elements are written and how; this
            // method only opens and closes the structure around that call.
            Room.`write$Self$data_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
