/*
 * Converts OverseasHotelReservation to and from an 18-element structure holding the service type,
 * reservation id, provider names, dates, hotel itineraries, guest counts, status, quickActions,
 * notifications, two coupon statuses, providerId and qrCodeId. The descriptor in init fixes each
 * element's index and marks only the two coupon statuses as optional. serialize writes elements in
 * index order and may skip the optional pair. deserialize accepts elements in any order, tracks
 * arrivals in an 18-bit mask, then calls the OverseasHotelReservation constructor with the values
 * rearranged away from index order. Itineraries nest through DefaultHotelItinerarySerializer.
 */
package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object OverseasHotelReservationSerializer : GeneratedSerializer<OverseasHotelReservation> {
	override val descriptor: SerialDescriptor
	init {
		// The second addElement argument, true, marks an element as optional; here that applies
		// only to hometownTaxCouponStatus (14) and mobileCouponStatus (15).
		val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseReservation.HotelReservation.OverseasHotelReservation", this, 18)
		serialDesc.addElement("serviceType", false)
		serialDesc.addElement("reservationId", false)
		serialDesc.addElement("providerNameInPrimaryLang", false)
		serialDesc.addElement("providerNameInSecondaryLang", false)
		serialDesc.addElement("reservedDate", false)
		serialDesc.addElement("itineraries", false)
		serialDesc.addElement("noOfAdults", false)
		serialDesc.addElement("noOfChildren", false)
		serialDesc.addElement("noOfGuest", false)
		serialDesc.addElement("noOfRooms", false)
		serialDesc.addElement("guestName", false)
		serialDesc.addElement("status", false)
		serialDesc.addElement("quickActions", false)
		serialDesc.addElement("notifications", false)
		serialDesc.addElement("hometownTaxCouponStatus", true)
		serialDesc.addElement("mobileCouponStatus", true)
		serialDesc.addElement("providerId", false)
		serialDesc.addElement("qrCodeId", false)
		descriptor = serialDesc
	}

	/**
	 * Entries line up with indexes 0 to 17; index 5 wraps DefaultHotelItinerarySerializer in a
	 * ListSerializer, and each nullable wrapper matches an element that goes through the nullable
	 * encode and decode path.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ServiceTypeSerializer,
		String.serializer(),
		String.serializer().nullable,
		String.serializer().nullable,
		LocalDateSerializer,
		ListSerializer(DefaultHotelItinerarySerializer),
		Int.serializer(),
		Int.serializer(),
		Int.serializer(),
		Int.serializer().nullable,
		String.serializer().nullable,
		ReservationStatusSerializer,
		TrueKeySetSerializer,
		EnumSetSerializer,
		CouponStatus.serializer().nullable,
		CouponStatus.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable
	)

	override fun serialize(encoder: Encoder, value: OverseasHotelReservation) {
		@Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
		encoder.encodeSerializableElement(descriptor, 0, ServiceTypeSerializer, value.serviceType)
		encoder.encodeStringElement(descriptor, 1, value.reservationId)
		encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.providerNameInPrimaryLang)
		encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.providerNameInSecondaryLang)
		encoder.encodeSerializableElement(descriptor, 4, LocalDateSerializer, value.reservedDate)
		// A new ListSerializer is built on every call, here and in deserialize, and each list item
		// is written by DefaultHotelItinerarySerializer.
		encoder.encodeSerializableElement(descriptor, 5, ListSerializer(DefaultHotelItinerarySerializer), value.itineraries)
		// The guest counts at indexes 6 to 8 are plain ints, while noOfRooms at index 9 is
		// nullable.
		encoder.encodeIntElement(descriptor, 6, value.noOfAdults)
		encoder.encodeIntElement(descriptor, 7, value.noOfChildren)
		encoder.encodeIntElement(descriptor, 8, value.noOfGuest)
		encoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.noOfRooms)
		encoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.guestName)
		encoder.encodeSerializableElement(descriptor, 11, ReservationStatusSerializer, value.status)
		encoder.encodeSerializableElement(descriptor, 12, TrueKeySetSerializer, value.quickActions)
		encoder.encodeSerializableElement(descriptor, 13, EnumSetSerializer, value.notifications)

		// Optional elements are written only when set or when the format asks for defaults
		if (encoder.shouldEncodeElementDefault(descriptor, 14) || value.hometownTaxCouponStatus != null) {
			// For example, with a format that omits defaults and a null hometownTaxCouponStatus,
			// index 14 is not written; on reading, index 14 is then never reported and bit 0x4000
			// stays clear.
			encoder.encodeNullableSerializableElement(descriptor, 14, CouponStatus.serializer(), value.hometownTaxCouponStatus)
		}

		if (encoder.shouldEncodeElementDefault(descriptor, 15) || value.mobileCouponStatus != null) {
			encoder.encodeNullableSerializableElement(descriptor, 15, CouponStatus.serializer(), value.mobileCouponStatus)
		}

		// providerId and qrCodeId are not optional, so each is passed to the encoder even when
		// null.
		encoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.providerId)
		encoder.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.qrCodeId)
		encoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): OverseasHotelReservation {
		// Bit n of seen0 marks index n, from 0x1 for serviceType to 0x20000 for qrCodeId. For
		// example, an input holding every element except the two coupon statuses gives 0x3FFFF
		// minus 0xC000, which is 0x33FFF.
		var seen0 = 0
		val localDesc = descriptor
		@Suppress("NAME_SHADOWING") var decoder = decoder.beginStructure(localDesc)
		var local0: ServiceType? = null
		var local1: String? = null
		var local2: String? = null
		var local3: String? = null
		var local4: LocalDate? = null
		var local5: List<DefaultHotelItinerary>? = null
		// The three guest counts are non-null ints, so they start at 0 rather than null; a missing
		// count shows only as a clear mask bit.
		var local6 = 0
		var local7 = 0
		var local8 = 0
		var local9: Int? = null
		var local10: String? = null
		var local11: ReservationStatus? = null
		var local12: Set<TrueKey>? = null
		var local13: Set<Notification>? = null
		var local14: CouponStatus? = null
		var local15: CouponStatus? = null
		var local16: String? = null
		var local17: String? = null
		var input = true
		while (input) {
			when (val index = decoder.decodeElementIndex(localDesc)) {
				-1 -> input = false
				0 -> {
					local0 = decoder.decodeSerializableElement(localDesc, 0, ServiceTypeSerializer, local0)
					seen0 = seen0 or 0x1

				}
				1 -> {
					local1 = decoder.decodeStringElement(localDesc, 1)
					seen0 = seen0 or 0x2

				}
				2 -> {
					local2 = decoder.decodeNullableSerializableElement(localDesc, 2, String.serializer(), local2)
					seen0 = seen0 or 0x4

				}
				3 -> {
					local3 = decoder.decodeNullableSerializableElement(localDesc, 3, String.serializer(), local3)
					seen0 = seen0 or 0x8

				}
				4 -> {
					local4 = decoder.decodeSerializableElement(localDesc, 4, LocalDateSerializer, local4)
					seen0 = seen0 or 0x10

				}
				5 -> {
					local5 = decoder.decodeSerializableElement(localDesc, 5, ListSerializer(DefaultHotelItinerarySerializer), local5)
					seen0 = seen0 or 0x20

				}
				6 -> {
					local6 = decoder.decodeIntElement(localDesc, 6)
					seen0 = seen0 or 0x40

				}
				7 -> {
					local7 = decoder.decodeIntElement(localDesc, 7)
					seen0 = seen0 or 0x80

				}
				8 -> {
					local8 = decoder.decodeIntElement(localDesc, 8)
					seen0 = seen0 or 0x100

				}
				9 -> {
					local9 = decoder.decodeNullableSerializableElement(localDesc, 9, Int.serializer(), local9)
					seen0 = seen0 or 0x200

				}
				10 -> {
					local10 = decoder.decodeNullableSerializableElement(localDesc, 10, String.serializer(), local10)
					seen0 = seen0 or 0x400

				}
				11 -> {
					local11 = decoder.decodeSerializableElement(localDesc, 11, ReservationStatusSerializer, local11)
					seen0 = seen0 or 0x800

				}
				12 -> {
					local12 = decoder.decodeSerializableElement(localDesc, 12, TrueKeySetSerializer, local12)
					seen0 = seen0 or 0x1000

				}
				13 -> {
					local13 = decoder.decodeSerializableElement(localDesc, 13, EnumSetSerializer, local13)
					seen0 = seen0 or 0x2000

				}
				14 -> {
					// Index 14, hometownTaxCouponStatus, is stored in local15 and index 15 in
					// local14; the constructor call below passes local15 before local14, so the
					// two values reach it in index order.
					local15 = decoder.decodeNullableSerializableElement(localDesc, 14, CouponStatus.serializer(), local15)
					seen0 = seen0 or 0x4000

				}
				15 -> {
					local14 = decoder.decodeNullableSerializableElement(localDesc, 15, CouponStatus.serializer(), local14)
					seen0 = seen0 or 0x8000

				}
				16 -> {
					local16 = decoder.decodeNullableSerializableElement(localDesc, 16, String.serializer(), local16)
					seen0 = seen0 or 0x10000

				}
				17 -> {
					local17 = decoder.decodeNullableSerializableElement(localDesc, 17, String.serializer(), local17)
					seen0 = seen0 or 0x20000

				}
				else -> throw UnknownFieldException(index)
			}
		}

		decoder.endStructure(localDesc)
		// Arguments are not in index order: after the mask come the counts (6 to 9), ids and names
		// (1, 2, 3, 10, 16, 17), date and itineraries (4, 5), the two sets (12, 13), coupon
		// statuses (14, 15), status (11) and serviceType (0).
		return OverseasHotelReservation(
			seen0, 
			local6, 
			local7, 
			local8, 
			local9, 
			local1, 
			local2, 
			local3, 
			local10, 
			local16, 
			local17, 
			local4, 
			local5, 
			local12, 
			local13, 
			local15, 
			local14, 
			local11, 
			local0
		)
	}
}
