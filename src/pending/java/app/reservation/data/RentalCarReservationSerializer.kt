// Written the way the serialization plugin generates serializers, so it uses the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes RentalCarReservation as eleven indexed elements. Six of them (0, 1, 3, 4, 8, 9)
 * go through non-null encode and decode calls, and the other five go through the nullable ones.
 */
object RentalCarReservationSerializer : GeneratedSerializer<RentalCarReservation> {
  /**
   * The serial name and the element names set in init are what the format sees, so renaming an
   * element changes the key it expects.
   */
  override val descriptor: SerialDescriptor =
      object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseReservation.RentalCarReservation",
      this, 11) {
        init {
          addElement("serviceType", false)
          addElement("reservationId", false)
          addElement("providerNameInPrimaryLang", false)
          addElement("itineraries", false)
          addElement("status", false)
          addElement("carClass", false)
          addElement("carBodyType", false)
          addElement("carEnterpriseClass", false)
          addElement("quickActions", false)
          addElement("notifications", false)
          addElement("providerId", false)
        }
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Element 3's serializer is taken from slot 3 of RentalCarReservation.childSerializers, and
    // the !! throws if that slot is null.
    val targetSerialDesc0 = RentalCarReservation.childSerializers
    // Positions must match the addElement order. The elements without .nullable here are the ones
    // decoded without null handling below.
    return arrayOf(ServiceTypeSerializer, StringSerializer, StringSerializer.nullable,
        targetSerialDesc0[3]!!, ReservationStatusSerializer, StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, TrueKeySetSerializer, EnumSetSerializer,
        StringSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): RentalCarReservation {
    val desc = descriptor
    val targetSerialDesc0 = RentalCarReservation.childSerializers
    // beginStructure must precede the element reads and endStructure must follow them; the decoder
    // is used only between the two calls.
    val input = decoder.beginStructure(desc)
    // Bit i records element i. For example, a reservation carrying only serviceType, reservationId
    // and status yields 0x1 or 0x2 or 0x10 = 0x13.
    var bitMask0 = 0
    var local0: ServiceType? = null
    var local1: String? = null
    var local2: String? = null
    var local3: List<RentalCarReservation.Itinerary>? = null
    var local4: ReservationStatus? = null
    var local5: String? = null
    var local6: String? = null
    var local7: String? = null
    var local8: Set<QuickActionType>? = null
    var local9: Set<NotificationType>? = null
    var local10: String? = null
    loop@while(true) {
      // Any index outside 0..10 throws UnknownFieldException.
      when (val index = input.decodeElementIndex(desc)) {
        DECODE_DONE -> break@loop
        0 -> {
          local0 = input.decodeSerializableElement(desc, 0, ServiceTypeSerializer, local0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          // reservationId is read as a primitive string rather than through a nullable serializer.
          local1 = input.decodeStringElement(desc, 1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(desc, 2, StringSerializer, local2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          // The cast to KSerializer<List<Itinerary>> is unchecked, so slot 3 must really produce
          // that list type for later uses of local3 to hold.
          local3 = input.decodeSerializableElement(desc, 3,
              targetSerialDesc0[3] as KSerializer<List<RentalCarReservation.Itinerary>>, local3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeSerializableElement(desc, 4, ReservationStatusSerializer, local4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          local5 = input.decodeNullableSerializableElement(desc, 5, StringSerializer, local5)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          local6 = input.decodeNullableSerializableElement(desc, 6, StringSerializer, local6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          local7 = input.decodeNullableSerializableElement(desc, 7, StringSerializer, local7)
          bitMask0 = bitMask0 or 0x80
        }
        8 -> {
          // quickActions and notifications use TrueKeySetSerializer and EnumSetSerializer, which
          // yield sets of QuickActionType and NotificationType.
          local8 = input.decodeSerializableElement(desc, 8, TrueKeySetSerializer, local8)
          bitMask0 = bitMask0 or 0x100
        }
        9 -> {
          local9 = input.decodeSerializableElement(desc, 9, EnumSetSerializer, local9)
          bitMask0 = bitMask0 or 0x200
        }
        10 -> {
          local10 = input.decodeNullableSerializableElement(desc, 10, StringSerializer, local10)
          bitMask0 = bitMask0 or 0x400
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // The mask and all eleven locals go to the RentalCarReservation constructor. Any of the locals
    // may still be null when its key was absent.
    return RentalCarReservation(bitMask0, local0, local1, local2, local3, local4, local5, local6,
        local7, local8, local9, local10)
  }

  override fun serialize(encoder: Encoder, obj: RentalCarReservation) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeSerializableElement(desc, 0, ServiceTypeSerializer, obj.serviceType)
    // encodeStringElement takes a non-null String, so obj.reservationId is written as a plain
    // string.
    output.encodeStringElement(desc, 1, obj.reservationId)
    output.encodeNullableSerializableElement(desc, 2, StringSerializer, obj.providerNameInPrimaryLang)
    // serialize reads childSerializers[3] directly, with the same cast as deserialize, so both
    // directions use one list serializer.
    output.encodeSerializableElement(desc, 3,
        RentalCarReservation.childSerializers[3] as KSerializer<List<RentalCarReservation.Itinerary>>,
        obj.itineraries)
    // status, like serviceType, is written through its own serializer without a nullable wrapper.
    output.encodeSerializableElement(desc, 4, ReservationStatusSerializer, obj.status)
    output.encodeNullableSerializableElement(desc, 5, StringSerializer, obj.carClass)
    output.encodeNullableSerializableElement(desc, 6, StringSerializer, obj.carBodyType)
    output.encodeNullableSerializableElement(desc, 7, StringSerializer, obj.carEnterpriseClass)
    output.encodeSerializableElement(desc, 8, TrueKeySetSerializer, obj.quickActions)
    output.encodeSerializableElement(desc, 9, EnumSetSerializer, obj.notifications)
    // providerId is the last element, index 10, which matches bit 0x400 on the read side.
    output.encodeNullableSerializableElement(desc, 10, StringSerializer, obj.providerId)
    output.endStructure(desc)
  }
}
