/*
 * Reads and writes CarBooking as a 42-element structure with kotlinx.serialization. The descriptor
 * fixes each element's key and index, childSerializers lists each element's serializer in that
 * index order, and deserialize and serialize use the same indices and serializers element by
 * element. Deserialize collects values into locals while recording which indices arrived in two
 * bit masks, then hands the masks and values to CarBooking's constructor. Any change to an element
 * has to be made at the same index in all four places.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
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

/**
 * Implements GeneratedSerializer so callers can ask for childSerializers as well as the
 * descriptor; as an object it is one shared instance, and its only state is the descriptor, since
 * decoding keeps everything in locals.
 */
object CarBookingSerializer : GeneratedSerializer<CarBooking> {
  /**
   * The serial name is the string given here, and 42 must equal the number of addElement calls
   * below, which assign indices 0 to 41 in call order, each with isOptional false. Keys are the
   * wire names: bookingStatus feeds bookingStatusForDisplay and carCampaigeName feeds
   * carCampaignName, so renaming a local or property does not change the JSON.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CarBooking", this, 42).apply {
    // Index 0; the position of each addElement call is the index every decode and encode branch
    // uses for that key.
    addElement("bookingId", false)
    addElement("bookingStatusCd", false)
    addElement("bookingStatus", false)
    addElement("bookingDate", false)
    addElement("carCompanyName", false)
    addElement("tcUrl", false)
    addElement("rentDate", false)
    addElement("rentOffice", false)
    addElement("rentOfficeTel", false)
    addElement("returnDate", false)
    addElement("returnOffice", false)
    addElement("returnOfficeTel", false)
    addElement("carType", false)
    addElement("carRemarks", false)
    addElement("carCampaigeName", false)
    addElement("carClass", false)
    addElement("carOption", false)
    addElement("carTypeDetails", false)
    addElement("exemptionClause", false)
    addElement("exemptionClauseUrl", false)
    addElement("payCharge", false)
    addElement("totalCharge", false)
    addElement("couponUsing", false)
    addElement("usedPoint", false)
    addElement("balancePrice", false)
    addElement("rakutenPoint", false)
    addElement("name", false)
    addElement("telNo", false)
    addElement("email", false)
    addElement("driverName", false)
    addElement("driverNameKana", false)
    addElement("driverTelNo", false)
    addElement("personNum", false)
    addElement("flightNo", false)
    addElement("rentOfficeAddress", false)
    addElement("rentOfficeHours", false)
    addElement("rentOfficeMap", false)
    addElement("returnOfficeAddress", false)
    addElement("returnOfficeHours", false)
    addElement("returnOfficeMap", false)
    // Index 40, handled with MoneySerializer, unlike index 22 (couponUsing), which uses
    // MoneyAsDoubleSerializer.
    addElement("pointEligibleAmount", false)
    // Index 41, the last; its serializer is looked up from CarBooking.serializers rather than
    // named here.
    addElement("coupons", false)
  }

  /**
   * Element serializers in index order, 42 entries matching the descriptor: plain
   * String.serializer() where the decode branch calls decodeStringElement, nullable wrappers where
   * it calls decodeNullableSerializableElement. For example, entry 1 is
   * BookingStatusCdSerializer.nullable and entry 3 is LocalDateTimeSerializer without a wrapper,
   * as in branches 1 and 3. The last entry casts CarBooking.serializers[41] to a List<Coupon>
   * serializer; because of generic erasure that cast does not check the element type at runtime.
   */
  override fun childSerializers(): Array<out KSerializer<*>> =
      arrayOf(String.serializer(), BookingStatusCdSerializer.nullable, String.serializer(), LocalDateTimeSerializer, String.serializer(), String.serializer().nullable, LocalDateTimeSerializer, String.serializer(), String.serializer().nullable, LocalDateTimeSerializer, String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, MoneyAsDoubleSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, MoneySerializer.nullable, (CarBooking.serializers[41] as KSerializer<List<Coupon>>).nullable)

  /**
   * Loops over decodeElementIndex, so elements may arrive in any order and any subset; each branch
   * overwrites its local and sets that element's bit. An element that never arrives leaves its
   * local null, even one such as bookingId that serialize writes as a non-null String, and that
   * null reaches CarBooking's constructor with its bit cleared.
   */
  override fun deserialize(decoder: Decoder): CarBooking {
    val serialClassDesc = descriptor
    var bookingId: String? = null
    var bookingStatusCd: BookingStatusCd? = null
    var bookingStatusForDisplay: String? = null
    var bookingDate: LocalDateTime? = null
    var carCompanyName: String? = null
    var tcUrl: String? = null
    var rentDate: LocalDateTime? = null
    var rentOffice: String? = null
    var rentOfficeTel: String? = null
    var returnDate: LocalDateTime? = null
    var returnOffice: String? = null
    var returnOfficeTel: String? = null
    var carType: String? = null
    var carRemarks: String? = null
    var carCampaignName: String? = null
    var carClass: String? = null
    var carOption: String? = null
    var carTypeDetails: String? = null
    var exemptionClause: String? = null
    var exemptionClauseUrl: String? = null
    var payCharge: String? = null
    var totalCharge: String? = null
    var couponUsing: Money? = null
    var usedPoint: String? = null
    var balancePrice: String? = null
    var rakutenPoint: String? = null
    var name: String? = null
    var telNo: String? = null
    var email: String? = null
    var driverName: String? = null
    var driverNameKana: String? = null
    var driverTelNo: String? = null
    var personNum: String? = null
    var flightNo: String? = null
    var rentOfficeAddress: String? = null
    var rentOfficeHours: String? = null
    var rentOfficeMap: String? = null
    var returnOfficeAddress: String? = null
    var returnOfficeHours: String? = null
    var returnOfficeMap: String? = null
    var pointEligibleAmount: Money? = null
    var coupons: List<Coupon>? = null
    // Bit masks of the elements read so far: fields 0..31 and 32..41
    var seen0 = 0
    // Element 32 maps to bit 0 here and element 41 to bit 9, so only the low 10 bits are ever set.
    var seen1 = 0

    // Every element read goes through inputView rather than decoder, and this call is paired with
    // endStructure after the loop.
    val inputView = decoder.beginStructure(serialClassDesc)
    while (true) {
      // The decoder chooses the order, which for JSON follows the key order of the input, so no
      // branch may depend on another having run. Any index outside 0 to 41, including
      // CompositeDecoder.UNKNOWN_NAME, reaches the else branch and throws UnknownFieldException.
      when (val index = inputView.decodeElementIndex(serialClassDesc)) {
        // DECODE_DONE ends the loop; repeated keys are not rejected here, so a later occurrence
        // overwrites the earlier value and sets the same bit again.
        CompositeDecoder.DECODE_DONE -> break
        // Required strings use decodeStringElement, whose result type is a non-null String; after
        // this branch bit 0 of seen0 is set, so a mask of 0 becomes 1.
        0 -> { bookingId = inputView.decodeStringElement(serialClassDesc, 0); seen0 = seen0 or (1 shl 0) }
        // Nullable elements pass the current local as the previous value, which is null on the
        // first read; BookingStatusCdSerializer is the same serializer serialize uses at index 1.
        1 -> { bookingStatusCd = inputView.decodeNullableSerializableElement(serialClassDesc, 1, BookingStatusCdSerializer, bookingStatusCd); seen0 = seen0 or (1 shl 1) }
        2 -> { bookingStatusForDisplay = inputView.decodeStringElement(serialClassDesc, 2); seen0 = seen0 or (1 shl 2) }
        // Dates at indices 3, 6 and 9 are non-nullable elements decoded by
        // LocalDateTimeSerializer, with no nullable wrapper, matching childSerializers.
        3 -> { bookingDate = inputView.decodeSerializableElement(serialClassDesc, 3, LocalDateTimeSerializer, bookingDate); seen0 = seen0 or (1 shl 3) }
        4 -> { carCompanyName = inputView.decodeStringElement(serialClassDesc, 4); seen0 = seen0 or (1 shl 4) }
        5 -> { tcUrl = inputView.decodeNullableSerializableElement(serialClassDesc, 5, String.serializer(), tcUrl); seen0 = seen0 or (1 shl 5) }
        6 -> { rentDate = inputView.decodeSerializableElement(serialClassDesc, 6, LocalDateTimeSerializer, rentDate); seen0 = seen0 or (1 shl 6) }
        7 -> { rentOffice = inputView.decodeStringElement(serialClassDesc, 7); seen0 = seen0 or (1 shl 7) }
        8 -> { rentOfficeTel = inputView.decodeNullableSerializableElement(serialClassDesc, 8, String.serializer(), rentOfficeTel); seen0 = seen0 or (1 shl 8) }
        9 -> { returnDate = inputView.decodeSerializableElement(serialClassDesc, 9, LocalDateTimeSerializer, returnDate); seen0 = seen0 or (1 shl 9) }
        10 -> { returnOffice = inputView.decodeStringElement(serialClassDesc, 10); seen0 = seen0 or (1 shl 10) }
        11 -> { returnOfficeTel = inputView.decodeNullableSerializableElement(serialClassDesc, 11, String.serializer(), returnOfficeTel); seen0 = seen0 or (1 shl 11) }
        12 -> { carType = inputView.decodeStringElement(serialClassDesc, 12); seen0 = seen0 or (1 shl 12) }
        13 -> { carRemarks = inputView.decodeStringElement(serialClassDesc, 13); seen0 = seen0 or (1 shl 13) }
        14 -> { carCampaignName = inputView.decodeNullableSerializableElement(serialClassDesc, 14, String.serializer(), carCampaignName); seen0 = seen0 or (1 shl 14) }
        15 -> { carClass = inputView.decodeStringElement(serialClassDesc, 15); seen0 = seen0 or (1 shl 15) }
        16 -> { carOption = inputView.decodeStringElement(serialClassDesc, 16); seen0 = seen0 or (1 shl 16) }
        17 -> { carTypeDetails = inputView.decodeStringElement(serialClassDesc, 17); seen0 = seen0 or (1 shl 17) }
        18 -> { exemptionClause = inputView.decodeNullableSerializableElement(serialClassDesc, 18, String.serializer(), exemptionClause); seen0 = seen0 or (1 shl 18) }
        19 -> { exemptionClauseUrl = inputView.decodeNullableSerializableElement(serialClassDesc, 19, String.serializer(), exemptionClauseUrl); seen0 = seen0 or (1 shl 19) }
        20 -> { payCharge = inputView.decodeNullableSerializableElement(serialClassDesc, 20, String.serializer(), payCharge); seen0 = seen0 or (1 shl 20) }
        21 -> { totalCharge = inputView.decodeNullableSerializableElement(serialClassDesc, 21, String.serializer(), totalCharge); seen0 = seen0 or (1 shl 21) }
        // couponUsing reads Money through MoneyAsDoubleSerializer while pointEligibleAmount at 40
        // uses MoneySerializer; each must stay paired with the same serializer in serialize and
        // childSerializers.
        22 -> { couponUsing = inputView.decodeNullableSerializableElement(serialClassDesc, 22, MoneyAsDoubleSerializer, couponUsing); seen0 = seen0 or (1 shl 22) }
        23 -> { usedPoint = inputView.decodeNullableSerializableElement(serialClassDesc, 23, String.serializer(), usedPoint); seen0 = seen0 or (1 shl 23) }
        24 -> { balancePrice = inputView.decodeNullableSerializableElement(serialClassDesc, 24, String.serializer(), balancePrice); seen0 = seen0 or (1 shl 24) }
        25 -> { rakutenPoint = inputView.decodeNullableSerializableElement(serialClassDesc, 25, String.serializer(), rakutenPoint); seen0 = seen0 or (1 shl 25) }
        26 -> { name = inputView.decodeNullableSerializableElement(serialClassDesc, 26, String.serializer(), name); seen0 = seen0 or (1 shl 26) }
        27 -> { telNo = inputView.decodeNullableSerializableElement(serialClassDesc, 27, String.serializer(), telNo); seen0 = seen0 or (1 shl 27) }
        28 -> { email = inputView.decodeNullableSerializableElement(serialClassDesc, 28, String.serializer(), email); seen0 = seen0 or (1 shl 28) }
        29 -> { driverName = inputView.decodeNullableSerializableElement(serialClassDesc, 29, String.serializer(), driverName); seen0 = seen0 or (1 shl 29) }
        30 -> { driverNameKana = inputView.decodeNullableSerializableElement(serialClassDesc, 30, String.serializer(), driverNameKana); seen0 = seen0 or (1 shl 30) }
        // Bit 31 is the sign bit of an Int, so after this branch seen0 is negative; 1 shl 31 alone
        // is -2147483648, and it still carries the flag.
        31 -> { driverTelNo = inputView.decodeNullableSerializableElement(serialClassDesc, 31, String.serializer(), driverTelNo); seen0 = seen0 or (1 shl 31) }
        // From here on, bits go into seen1 at index minus 32: element 32 sets bit 0 (value 1), and
        // element 35 sets bit 3 (value 8).
        32 -> { personNum = inputView.decodeNullableSerializableElement(serialClassDesc, 32, String.serializer(), personNum); seen1 = seen1 or (1 shl 0) }
        33 -> { flightNo = inputView.decodeNullableSerializableElement(serialClassDesc, 33, String.serializer(), flightNo); seen1 = seen1 or (1 shl 1) }
        34 -> { rentOfficeAddress = inputView.decodeNullableSerializableElement(serialClassDesc, 34, String.serializer(), rentOfficeAddress); seen1 = seen1 or (1 shl 2) }
        35 -> { rentOfficeHours = inputView.decodeNullableSerializableElement(serialClassDesc, 35, String.serializer(), rentOfficeHours); seen1 = seen1 or (1 shl 3) }
        36 -> { rentOfficeMap = inputView.decodeNullableSerializableElement(serialClassDesc, 36, String.serializer(), rentOfficeMap); seen1 = seen1 or (1 shl 4) }
        37 -> { returnOfficeAddress = inputView.decodeNullableSerializableElement(serialClassDesc, 37, String.serializer(), returnOfficeAddress); seen1 = seen1 or (1 shl 5) }
        38 -> { returnOfficeHours = inputView.decodeNullableSerializableElement(serialClassDesc, 38, String.serializer(), returnOfficeHours); seen1 = seen1 or (1 shl 6) }
        39 -> { returnOfficeMap = inputView.decodeNullableSerializableElement(serialClassDesc, 39, String.serializer(), returnOfficeMap); seen1 = seen1 or (1 shl 7) }
        // Reads the Money with MoneySerializer, the same serializer found at childSerializers
        // position 40 and in serialize.
        40 -> { pointEligibleAmount = inputView.decodeNullableSerializableElement(serialClassDesc, 40, MoneySerializer, pointEligibleAmount); seen1 = seen1 or (1 shl 8) }
        // The coupon list serializer comes from CarBooking.serializers[41], the same lookup as in
        // childSerializers and serialize. Bit 9 is the last flag, so when every element arrives
        // seen1 equals 1023 and seen0 equals -1.
        41 -> { coupons = inputView.decodeNullableSerializableElement(serialClassDesc, 41, CarBooking.serializers[41] as KSerializer<List<Coupon>>, coupons); seen1 = seen1 or (1 shl 9) }
        else -> throw UnknownFieldException(index)
      }
    }
    // Runs only after DECODE_DONE; an exception thrown inside the loop skips it and propagates to
    // the caller.
    inputView.endStructure(serialClassDesc)
    // Passes the two masks first and then the 42 values in element-index order, so swapping two
    // locals of the same type here would compile and quietly mismatch fields. For example, input
    // holding only bookingId and coupons gives seen0 = 1 and seen1 = 512, with every other value
    // argument null.
    return CarBooking(seen0, seen1, bookingId, bookingStatusCd, bookingStatusForDisplay, bookingDate, carCompanyName, tcUrl, rentDate, rentOffice, rentOfficeTel, returnDate, returnOffice, returnOfficeTel, carType, carRemarks, carCampaignName, carClass, carOption, carTypeDetails, exemptionClause, exemptionClauseUrl, payCharge,
        totalCharge, couponUsing, usedPoint, balancePrice, rakutenPoint, name, telNo, email, driverName, driverNameKana, driverTelNo, personNum, flightNo, rentOfficeAddress, rentOfficeHours, rentOfficeMap, returnOfficeAddress, returnOfficeHours, returnOfficeMap,
        pointEligibleAmount, coupons)
  }

  /**
   * Writes every element in index order, each with the same serializer as childSerializers. This
   * side keeps no presence mask, so nullable properties go to encodeNullableSerializableElement
   * even when null, and the encoder decides how to write them.
   */
  override fun serialize(encoder: Encoder, value: CarBooking) {
    val serialClassDesc = descriptor
    val outputView = encoder.beginStructure(serialClassDesc)
    // Required elements 0, 2, 4, 7, 10, 12, 13, 15, 16 and 17 use encodeStringElement, matching
    // the decodeStringElement branches.
    outputView.encodeStringElement(serialClassDesc, 0, value.bookingId)
    outputView.encodeNullableSerializableElement(serialClassDesc, 1, BookingStatusCdSerializer, value.bookingStatusCd)
    outputView.encodeStringElement(serialClassDesc, 2, value.bookingStatusForDisplay)
    // Dates at 3, 6 and 9 are written through LocalDateTimeSerializer as non-null values.
    outputView.encodeSerializableElement(serialClassDesc, 3, LocalDateTimeSerializer, value.bookingDate)
    outputView.encodeStringElement(serialClassDesc, 4, value.carCompanyName)
    outputView.encodeNullableSerializableElement(serialClassDesc, 5, String.serializer(), value.tcUrl)
    outputView.encodeSerializableElement(serialClassDesc, 6, LocalDateTimeSerializer, value.rentDate)
    outputView.encodeStringElement(serialClassDesc, 7, value.rentOffice)
    outputView.encodeNullableSerializableElement(serialClassDesc, 8, String.serializer(), value.rentOfficeTel)
    outputView.encodeSerializableElement(serialClassDesc, 9, LocalDateTimeSerializer, value.returnDate)
    outputView.encodeStringElement(serialClassDesc, 10, value.returnOffice)
    outputView.encodeNullableSerializableElement(serialClassDesc, 11, String.serializer(), value.returnOfficeTel)
    outputView.encodeStringElement(serialClassDesc, 12, value.carType)
    outputView.encodeStringElement(serialClassDesc, 13, value.carRemarks)
    outputView.encodeNullableSerializableElement(serialClassDesc, 14, String.serializer(), value.carCampaignName)
    outputView.encodeStringElement(serialClassDesc, 15, value.carClass)
    outputView.encodeStringElement(serialClassDesc, 16, value.carOption)
    outputView.encodeStringElement(serialClassDesc, 17, value.carTypeDetails)
    outputView.encodeNullableSerializableElement(serialClassDesc, 18, String.serializer(), value.exemptionClause)
    outputView.encodeNullableSerializableElement(serialClassDesc, 19, String.serializer(), value.exemptionClauseUrl)
    outputView.encodeNullableSerializableElement(serialClassDesc, 20, String.serializer(), value.payCharge)
    outputView.encodeNullableSerializableElement(serialClassDesc, 21, String.serializer(), value.totalCharge)
    // Uses MoneyAsDoubleSerializer, which must match branch 22 on the read side for a value
    // written here to read back.
    outputView.encodeNullableSerializableElement(serialClassDesc, 22, MoneyAsDoubleSerializer, value.couponUsing)
    outputView.encodeNullableSerializableElement(serialClassDesc, 23, String.serializer(), value.usedPoint)
    outputView.encodeNullableSerializableElement(serialClassDesc, 24, String.serializer(), value.balancePrice)
    outputView.encodeNullableSerializableElement(serialClassDesc, 25, String.serializer(), value.rakutenPoint)
    outputView.encodeNullableSerializableElement(serialClassDesc, 26, String.serializer(), value.name)
    outputView.encodeNullableSerializableElement(serialClassDesc, 27, String.serializer(), value.telNo)
    outputView.encodeNullableSerializableElement(serialClassDesc, 28, String.serializer(), value.email)
    outputView.encodeNullableSerializableElement(serialClassDesc, 29, String.serializer(), value.driverName)
    outputView.encodeNullableSerializableElement(serialClassDesc, 30, String.serializer(), value.driverNameKana)
    outputView.encodeNullableSerializableElement(serialClassDesc, 31, String.serializer(), value.driverTelNo)
    outputView.encodeNullableSerializableElement(serialClassDesc, 32, String.serializer(), value.personNum)
    outputView.encodeNullableSerializableElement(serialClassDesc, 33, String.serializer(), value.flightNo)
    outputView.encodeNullableSerializableElement(serialClassDesc, 34, String.serializer(), value.rentOfficeAddress)
    outputView.encodeNullableSerializableElement(serialClassDesc, 35, String.serializer(), value.rentOfficeHours)
    outputView.encodeNullableSerializableElement(serialClassDesc, 36, String.serializer(), value.rentOfficeMap)
    outputView.encodeNullableSerializableElement(serialClassDesc, 37, String.serializer(), value.returnOfficeAddress)
    outputView.encodeNullableSerializableElement(serialClassDesc, 38, String.serializer(), value.returnOfficeHours)
    outputView.encodeNullableSerializableElement(serialClassDesc, 39, String.serializer(), value.returnOfficeMap)
    outputView.encodeNullableSerializableElement(serialClassDesc, 40, MoneySerializer, value.pointEligibleAmount)
    // The same unchecked cast of CarBooking.serializers[41] as on the read side.
    outputView.encodeNullableSerializableElement(serialClassDesc, 41, CarBooking.serializers[41] as KSerializer<List<Coupon>>, value.coupons)
    // Closes the structure opened at the top; a format such as JSON writes its closing token here.
    outputView.endStructure(serialClassDesc)
  }
}
