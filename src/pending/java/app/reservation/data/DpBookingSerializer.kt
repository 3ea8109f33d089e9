/*
 * Converts a DpBooking to and from any kotlinx.serialization format by spelling out its 43
 * elements by hand. The init block builds the descriptor that fixes each element's name and index,
 * and childSerializers, deserialize and serialize all address elements by those same indices, so
 * the four must change together. Decoding takes elements in whatever order the decoder yields
 * them, records each one in two bit masks, and hands the masks plus the values to the DpBooking
 * constructor. Encoding writes all 43 elements in index order, with nullable fields going through
 * the nullable-aware calls and the three list fields through serializers taken from
 * DpBooking.childSerializers.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object DpBookingSerializer : GeneratedSerializer<DpBooking> {
  /**
   * Assigned once in the object's init block and then read by every encode and decode call, so it
   * is fixed for the life of the process.
   */
  override val descriptor: SerialDescriptor

  init {
    // The count 43 must equal the number of addElement calls that follow, and each call's position
    // becomes that element's index: "adultNum" is 0 and "paymentDetails" is 42. The false argument
    // marks each element as not optional in the descriptor.
    val serialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.DpBooking", this, 43)
    serialDescriptor.addElement("adultNum", false)
    serialDescriptor.addElement("agent", false)
    serialDescriptor.addElement("apiResponseDate", false)
    serialDescriptor.addElement("bookingDate", false)
    serialDescriptor.addElement("bookingId", false)
    serialDescriptor.addElement("bookingStatus", false)
    serialDescriptor.addElement("cancelPolicies", false)
    serialDescriptor.addElement("confirmKey", false)
    serialDescriptor.addElement("confirmKeyReturn", false)
    serialDescriptor.addElement("confirmMessage", false)
    serialDescriptor.addElement("couponApplicationEligible", false)
    serialDescriptor.addElement("pnrReferenceNo", false)
    serialDescriptor.addElement("qrPrintStatus", false)
    serialDescriptor.addElement("freeInfantNum", false)
    serialDescriptor.addElement("hiClassesChildNum", false)
    serialDescriptor.addElement("infantUnnecessaryNum", false)
    serialDescriptor.addElement("infantWFNum", false)
    serialDescriptor.addElement("infantWMFNum", false)
    serialDescriptor.addElement("infantWMNum", false)
    serialDescriptor.addElement("itineraries", false)
    serialDescriptor.addElement("lowClassesChildNum", false)
    serialDescriptor.addElement("members", false)
    serialDescriptor.addElement("message", false)
    serialDescriptor.addElement("passbook", false)
    serialDescriptor.addElement("payCharge", false)
    serialDescriptor.addElement("payment", false)
    serialDescriptor.addElement("paymentStatus", false)
    serialDescriptor.addElement("paymentLimitDate", false)
    serialDescriptor.addElement("personNumTotal", false)
    serialDescriptor.addElement("pointUsing", false)
    serialDescriptor.addElement("couponUsing", false)
    serialDescriptor.addElement("pointEligibleAmount", false)
    serialDescriptor.addElement("rakutenPoint", false)
    serialDescriptor.addElement("ticketReissued", false)
    serialDescriptor.addElement("totalAdultNum", false)
    serialDescriptor.addElement("totalChildNum", false)
    serialDescriptor.addElement("totalInfantNum", false)
    serialDescriptor.addElement("tourDays", false)
    serialDescriptor.addElement("tourEndDate", false)
    serialDescriptor.addElement("tourStartDate", false)
    serialDescriptor.addElement("cancelDate", false)
    serialDescriptor.addElement("transport", false)
    serialDescriptor.addElement("paymentDetails", false)
    // Published only after all 43 elements are added, so no caller sees a partly built descriptor.
    descriptor = serialDescriptor
  }

  /**
   * Returns one serializer per element, in descriptor index order; a wrong position pairs an
   * element with the wrong serializer. Non-null Int fields use IntSerializer directly, and
   * nullable ones are wrapped with .nullable. Indices 6, 19 and 21 (cancelPolicies, itineraries,
   * members) are taken from DpBooking.childSerializers rather than built here.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = DpBooking.childSerializers
    return arrayOf(IntSerializer, AgentTypeSerializer.nullable, LocalDateTimeSerializer, LocalDateTimeSerializer, StringSerializer, StringSerializer.nullable, serializers[6].nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer, serializers[19].nullable, IntSerializer, serializers[21].nullable, MessageSerializer.nullable, IntSerializer.nullable, PayChargeSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer, IntSerializer.nullable, IntSerializer.nullable, MoneyAsDoubleSerializer.nullable, MoneyAsDoubleSerializer.nullable, BooleanSerializer.nullable, IntSerializer, IntSerializer, IntSerializer, IntSerializer, LocalDateTimeSerializer, LocalDateTimeSerializer, LocalDateTimeSerializer.nullable, StringSerializer.nullable,
      TourPaymentDetailsSerializer.nullable
    )
  }

  /**
   * Reads elements in a loop until the decoder signals the end, stores each into a local chosen by
   * its index, then builds the object from those locals and the bit masks.
   */
  override fun deserialize(decoder: Decoder): DpBooking {
    // The composite decoder is scoped to this one object. endStructure must be called on it after
    // the loop.
    var order: CompositeDecoder = decoder.beginStructure(descriptor)
    // Only positions 6, 19 and 21 of this array are read below, the same three that
    // childSerializers takes from it.
    val serializers = DpBooking.childSerializers
    var readNext = true
    // Bit masks of the elements read: seen0 covers elements 0-31, seen1 elements 32-42.
    var seen0 = 0
    var seen1 = 0
    // Int fields start at 0 and object fields at null. An element that never appears in the input
    // keeps this placeholder and leaves its bit clear in the masks.
    var adultNum = 0
    var agent: AgentType? = null
    var apiResponseDate: LocalDateTime? = null
    var bookingDate: LocalDateTime? = null
    var bookingId: String? = null
    var bookingStatus: String? = null
    var cancelPolicies: List<*>? = null
    var confirmKey: String? = null
    var confirmKeyReturn: String? = null
    var confirmMessage: String? = null
    var couponApplicationEligible: Boolean? = null
    var pnrReferenceNo: String? = null
    var qrPrintStatus: String? = null
    var freeInfantNum = 0
    var hiClassesChildNum = 0
    var infantUnnecessaryNum = 0
    var infantWFNum = 0
    var infantWMFNum = 0
    var infantWMNum = 0
    var itineraries: List<*>? = null
    var lowClassesChildNum = 0
    var members: List<*>? = null
    var message: Message? = null
    var passbook: Int? = null
    var payCharge: PayCharge? = null
    var payment: String? = null
    var paymentStatus: String? = null
    var paymentLimitDate: String? = null
    var personNumTotal = 0
    var pointUsing: Int? = null
    var couponUsing: Int? = null
    var pointEligibleAmount: Money? = null
    var rewardPoint: Money? = null
    var ticketReissued: Boolean? = null
    var totalAdultNum = 0
    var totalChildNum = 0
    var totalInfantNum = 0
    var tourDays = 0
    var tourEndDate: LocalDateTime? = null
    var tourStartDate: LocalDateTime? = null
    var cancelDate: LocalDateTime? = null
    var transport: String? = null
    var paymentDetails: TourPaymentDetails? = null
    while (readNext) {
      // Returns the index of the next element present in the input, or -1 once there are no more.
      // Because formats such as JSON can give keys in any order, a loop with a when on the index
      // is used rather than a fixed sequence of reads.
      val elementIndex = order.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> readNext = false
        0 -> {
          adultNum = order.decodeIntElement(descriptor, 0)
          // Each branch sets bit number index in the mask: index 0 sets 1, index 4 sets 16.
          seen0 = seen0 or 1
        }
        1 -> {
          // The current value is passed in so that, if the same key appears twice, the element
          // serializer receives the earlier result. The nullable call accepts an explicit null in
          // the input.
          agent = order.decodeNullableSerializableElement(
            descriptor, 1, AgentTypeSerializer, agent
          )
          seen0 = seen0 or 2
        }
        2 -> {
          // This element goes through the non-nullable call, so an explicit null here is not
          // accepted, even though the local stays null until the element is read.
          apiResponseDate = order.decodeSerializableElement(descriptor, 2, LocalDateTimeSerializer, apiResponseDate)
          seen0 = seen0 or 4
        }
        3 -> {
          bookingDate = order.decodeSerializableElement(descriptor, 3, LocalDateTimeSerializer, bookingDate)
          seen0 = seen0 or 8
        }
        4 -> {
          // bookingId is read as a plain string with no null handling, unlike the nullable string
          // elements that follow.
          bookingId = order.decodeStringElement(descriptor, 4)
          seen0 = seen0 or 16
        }
        5 -> {
          bookingStatus = order.decodeNullableSerializableElement(descriptor, 5, StringSerializer, bookingStatus)
          seen0 = seen0 or 32
        }
        6 -> {
          // serializers[6] is typed KSerializer<*>, so the decoded result is cast to List<*>? to
          // fit the local.
          cancelPolicies = order.decodeNullableSerializableElement(descriptor, 6, serializers[6], cancelPolicies) as List<*>?
          seen0 = seen0 or 64
        }
        7 -> {
          confirmKey = order.decodeNullableSerializableElement(descriptor, 7, StringSerializer, confirmKey)
          seen0 = seen0 or 128
        }
        8 -> {
          confirmKeyReturn = order.decodeNullableSerializableElement(descriptor, 8, StringSerializer, confirmKeyReturn)
          seen0 = seen0 or 256
        }
        9 -> {
          confirmMessage = order.decodeNullableSerializableElement(descriptor, 9, StringSerializer, confirmMessage)
          seen0 = seen0 or 512
        }
        10 -> {
          couponApplicationEligible = order.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, couponApplicationEligible)
          seen0 = seen0 or 1024
        }
        11 -> {
          pnrReferenceNo = order.decodeNullableSerializableElement(descriptor, 11, StringSerializer, pnrReferenceNo)
          seen0 = seen0 or 2048
        }
        12 -> {
          qrPrintStatus = order.decodeNullableSerializableElement(descriptor, 12, StringSerializer, qrPrintStatus)
          seen0 = seen0 or 4096
        }
        13 -> {
          freeInfantNum = order.decodeIntElement(descriptor, 13)
          seen0 = seen0 or 8192
        }
        14 -> {
          hiClassesChildNum = order.decodeIntElement(descriptor, 14)
          seen0 = seen0 or 16384
        }
        15 -> {
          infantUnnecessaryNum = order.decodeIntElement(descriptor, 15)
          // Writing the constant first gives the same result: 32768 is 1 shl 15.
          seen0 = 32768 or seen0
        }
        16 -> {
          infantWFNum = order.decodeIntElement(descriptor, 16)
          seen0 = 65536 or seen0
        }
        17 -> {
          infantWMFNum = order.decodeIntElement(descriptor, 17)
          seen0 = 131072 or seen0
        }
        18 -> {
          infantWMNum = order.decodeIntElement(descriptor, 18)
          seen0 = 262144 or seen0
        }
        19 -> {
          // The same unchecked cast as for cancelPolicies, applied to the serializer at position
          // 19.
          itineraries = order.decodeNullableSerializableElement(descriptor, 19, serializers[19], itineraries) as List<*>?
          seen0 = 524288 or seen0
        }
        20 -> {
          lowClassesChildNum = order.decodeIntElement(descriptor, 20)
          seen0 = 1048576 or seen0
        }
        21 -> {
          members = order.decodeNullableSerializableElement(descriptor, 21, serializers[21], members) as List<*>?
          seen0 = 2097152 or seen0
        }
        22 -> {
          message = order.decodeNullableSerializableElement(descriptor, 22, MessageSerializer, message)
          seen0 = 4194304 or seen0
        }
        23 -> {
          passbook = order.decodeNullableSerializableElement(descriptor, 23, IntSerializer, passbook)
          seen0 = 8388608 or seen0
        }
        24 -> {
          payCharge = order.decodeNullableSerializableElement(descriptor, 24, PayChargeSerializer, payCharge)
          seen0 = 16777216 or seen0
        }
        25 -> {
          payment = order.decodeNullableSerializableElement(descriptor, 25, StringSerializer, payment)
          seen0 = 33554432 or seen0
        }
        26 -> {
          paymentStatus = order.decodeNullableSerializableElement(descriptor, 26, StringSerializer, paymentStatus)
          seen0 = 67108864 or seen0
        }
        27 -> {
          paymentLimitDate = order.decodeNullableSerializableElement(descriptor, 27, StringSerializer, paymentLimitDate)
          seen0 = 134217728 or seen0
        }
        28 -> {
          personNumTotal = order.decodeIntElement(descriptor, 28)
          seen0 = 268435456 or seen0
        }
        29 -> {
          pointUsing = order.decodeNullableSerializableElement(descriptor, 29, IntSerializer, pointUsing)
          seen0 = 536870912 or seen0
        }
        30 -> {
          couponUsing = order.decodeNullableSerializableElement(descriptor, 30, IntSerializer, couponUsing)
          seen0 = 1073741824 or seen0
        }
        31 -> {
          pointEligibleAmount = order.decodeNullableSerializableElement(descriptor, 31, MoneyAsDoubleSerializer, pointEligibleAmount)
          // Bit 31 is the sign bit, so Int.MIN_VALUE is 1 shl 31 and seen0 turns negative. When
          // all of elements 0-31 are read, seen0 equals -1.
          seen0 = Int.MIN_VALUE or seen0
        }
        32 -> {
          // From index 32 onward the bits go into seen1 at position index minus 32, so index 32
          // sets 1. The local's name differs from the element's serial name, and the index alone
          // decides which element lands here.
          rewardPoint = order.decodeNullableSerializableElement(descriptor, 32, MoneyAsDoubleSerializer, rewardPoint)
          seen1 = seen1 or 1
        }
        33 -> {
          ticketReissued = order.decodeNullableSerializableElement(descriptor, 33, BooleanSerializer, ticketReissued)
          seen1 = seen1 or 2
        }
        34 -> {
          totalAdultNum = order.decodeIntElement(descriptor, 34)
          seen1 = seen1 or 4
        }
        35 -> {
          totalChildNum = order.decodeIntElement(descriptor, 35)
          seen1 = seen1 or 8
        }
        36 -> {
          totalInfantNum = order.decodeIntElement(descriptor, 36)
          seen1 = seen1 or 16
        }
        37 -> {
          tourDays = order.decodeIntElement(descriptor, 37)
          seen1 = seen1 or 32
        }
        38 -> {
          tourEndDate = order.decodeSerializableElement(descriptor, 38, LocalDateTimeSerializer, tourEndDate)
          seen1 = seen1 or 64
        }
        39 -> {
          tourStartDate = order.decodeSerializableElement(descriptor, 39, LocalDateTimeSerializer, tourStartDate)
          seen1 = seen1 or 128
        }
        40 -> {
          // cancelDate is nullable, unlike the two tour dates at 38 and 39, which use the
          // non-nullable call.
          cancelDate = order.decodeNullableSerializableElement(descriptor, 40, LocalDateTimeSerializer, cancelDate)
          seen1 = seen1 or 256
        }
        41 -> {
          transport = order.decodeNullableSerializableElement(descriptor, 41, StringSerializer, transport)
          seen1 = seen1 or 512
        }
        42 -> {
          paymentDetails = order.decodeNullableSerializableElement(
            descriptor, 42, TourPaymentDetailsSerializer, paymentDetails
          )
          // 1024 is 1 shl (42 - 32). When all of elements 32-42 are read, seen1 equals 2047.
          seen1 = seen1 or 1024
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Called only after the loop ends on -1, so the decoder finishes the structure it opened at
    // the start.
    order.endStructure(descriptor)
    // Arguments go in the constructor's order: the two masks first, then all 43 values in
    // descriptor index order. Reordering them would silently swap fields of the same type.
    return DpBooking(seen0, seen1, adultNum, agent, apiResponseDate, bookingDate, bookingId, bookingStatus, cancelPolicies, confirmKey, confirmKeyReturn, confirmMessage, couponApplicationEligible, pnrReferenceNo, qrPrintStatus, freeInfantNum, hiClassesChildNum, infantUnnecessaryNum, infantWFNum, infantWMFNum, infantWMNum, itineraries, lowClassesChildNum, members, message, passbook, payCharge, payment, paymentStatus, paymentLimitDate, personNumTotal, pointUsing, couponUsing, pointEligibleAmount, rewardPoint, ticketReissued, totalAdultNum, totalChildNum, totalInfantNum, tourDays, tourEndDate, tourStartDate, cancelDate, transport, paymentDetails)
  }

  /**
   * Writes every element in descriptor index order with no check for defaults, so each of the 43
   * elements is always emitted. Decode uses the same indices and serializers as this method.
   */
  override fun serialize(encoder: Encoder, value: DpBooking) {
    val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
    // The same array as in deserialize, so list elements are written with the same serializer
    // instances used to read them.
    val serializers = DpBooking.childSerializers
    beginStructure.encodeIntElement(descriptor, 0, value.adultNum)
    // Null values are passed to the nullable call rather than skipped. The format decides how a
    // null is written.
    beginStructure.encodeNullableSerializableElement(
      descriptor, 1, AgentTypeSerializer, value.agent
    )
    beginStructure.encodeSerializableElement(
      descriptor,
      2,
      LocalDateTimeSerializer,
      value.apiResponseDate
    )
    beginStructure.encodeSerializableElement(descriptor, 3, LocalDateTimeSerializer, value.bookingDate)
    // bookingId is written as a plain string, matching the non-nullable read in deserialize.
    beginStructure.encodeStringElement(descriptor, 4, value.bookingId)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 5, StringSerializer, value.bookingStatus
    )
    // Index 6 takes its serializer from the shared array, as deserialize does.
    beginStructure.encodeNullableSerializableElement(
      descriptor, 6, serializers[6], value.cancelPolicies
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 7, StringSerializer, value.confirmKey
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 8, StringSerializer, value.confirmKeyReturn
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 9, StringSerializer, value.confirmMessage
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 10, BooleanSerializer, value.couponApplicationEligible
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 11, StringSerializer, value.pnrReferenceNo
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 12, StringSerializer, value.qrPrintStatus
    )
    beginStructure.encodeIntElement(descriptor, 13, value.freeInfantNum)
    beginStructure.encodeIntElement(descriptor, 14, value.hiClassesChildNum)
    beginStructure.encodeIntElement(descriptor, 15, value.infantUnnecessaryNum)
    beginStructure.encodeIntElement(descriptor, 16, value.infantWFNum)
    beginStructure.encodeIntElement(descriptor, 17, value.infantWMFNum)
    beginStructure.encodeIntElement(descriptor, 18, value.infantWMNum)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 19, serializers[19], value.itineraries
    )
    beginStructure.encodeIntElement(descriptor, 20, value.lowClassesChildNum)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 21, serializers[21], value.members
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 22, MessageSerializer, value.message
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 23, IntSerializer, value.passbook
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 24, PayChargeSerializer, value.payCharge
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 25, StringSerializer, value.payment
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 26, StringSerializer, value.paymentStatus
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 27, StringSerializer, value.paymentLimitDate
    )
    beginStructure.encodeIntElement(descriptor, 28, value.personNumTotal)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 29, IntSerializer, value.pointUsing
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 30, IntSerializer, value.couponUsing
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 31, MoneyAsDoubleSerializer, value.pointEligibleAmount
    )
    // Index 32 is written from rewardPoint, the same local-to-index pairing that deserialize uses.
    beginStructure.encodeNullableSerializableElement(
      descriptor, 32, MoneyAsDoubleSerializer, value.rewardPoint
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 33, BooleanSerializer, value.ticketReissued
    )
    beginStructure.encodeIntElement(descriptor, 34, value.totalAdultNum)
    beginStructure.encodeIntElement(descriptor, 35, value.totalChildNum)
    beginStructure.encodeIntElement(descriptor, 36, value.totalInfantNum)
    beginStructure.encodeIntElement(descriptor, 37, value.tourDays)
    // tourEndDate (38) is written before tourStartDate (39) because the order follows the
    // descriptor, not the dates' meaning.
    beginStructure.encodeSerializableElement(descriptor, 38, LocalDateTimeSerializer, value.tourEndDate)
    beginStructure.encodeSerializableElement(descriptor, 39, LocalDateTimeSerializer, value.tourStartDate)
    beginStructure.encodeNullableSerializableElement(
      descriptor, 40, LocalDateTimeSerializer, value.cancelDate
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 41, StringSerializer, value.transport
    )
    beginStructure.encodeNullableSerializableElement(
      descriptor, 42, TourPaymentDetailsSerializer, value.paymentDetails
    )
    // Closes the structure opened by beginStructure. Every element must be written before this
    // call.
    beginStructure.endStructure(descriptor)
  }
}
