/*
 * Converts Booking3 values to and from any kotlinx.serialization format as one structure of 77
 * elements, indexed 0 to 76. The descriptor fixes each element's key and index, and
 * childSerializers returns one serializer per index in the same order. Deserialize and serialize
 * both dispatch on those indices, so all four must change together whenever an element is added,
 * removed or moved. Decoding accepts elements in any order, keeps each in a local, records which
 * indices appeared in three Int bit masks, and builds a Booking3 only after the structure is
 * closed. Encoding writes all 77 elements in index order.
 */
package app.reservation.data

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Currency

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.CurrencySerializer
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Keeps no mutable state of its own: deserialize and serialize hold all their working values in
 * locals, so this single object can serve many calls. The descriptor receives this object as its
 * owner and takes its per-element descriptors from childSerializers(). That ties the descriptor's
 * view of each element to the order of that array.
 */
object ReservationBookingBodySerializer : GeneratedSerializer<Booking3> {
    /**
     * The serial name is a fixed string passed in here, not taken from the Kotlin class or
     * package, so moving or renaming this class leaves it unchanged. The count 77 sizes the
     * descriptor's per-element tables and has to equal the number of addElement calls below. The
     * order of those calls assigns the indices: the first call gets 0 and the last gets 76.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking",
        this,
        77
    ).apply {
        // Index 0. These strings are the keys a format matches on input and writes on output. The
        // rest of this object refers to elements only by index, so renaming a key changes the wire
        // format without touching anything else here. Reordering the calls, by contrast, shifts
        // every later index.
        addElement("address", isOptional = false)
        // isOptional = false on every element tells formats that none of them has a default value.
        // Deserialize itself does not reject absent elements; it only records which ones were
        // present, in the seen masks it passes to the constructor.
        addElement("adultNum", isOptional = false)
        // Index 2, the first of eight list-valued elements (2, 12, 23, 28, 41, 42, 47 and 61).
        // Their serializers are taken from Booking3.childSerializers at the same positions rather
        // than being named in this object.
        addElement("allRooms", isOptional = false)
        // Index 3. allRoomsCancelFee here and currentRoomCancelFee at 26 are CancelFee values,
        // while cancelFee at 9 is a Money amount, so these three similarly named elements use
        // different serializers.
        addElement("allRoomsCancelFee", isOptional = false)
        addElement("allRoomsRefundAmount", isOptional = false)
        addElement("bookingDate", isOptional = false)
        // Index 6. It is one of exactly three elements, with hotelName (33) and hotelNo (34),
        // whose entry in childSerializers is StringSerializer without .nullable. Both methods use
        // the dedicated string calls for these three.
        addElement("bookingId", isOptional = false)
        addElement("bookingStatus", isOptional = false)
        addElement("cancelDate", isOptional = false)
        addElement("cancelFee", isOptional = false)
        addElement("cancelPayment", isOptional = false)
        addElement("cancelPolicy", isOptional = false)
        addElement("cancelPolicyNew", isOptional = false)
        addElement("cancelUnavailableReason", isOptional = false)
        addElement("cancelable", isOptional = false)
        addElement("checkIn", isOptional = false)
        // Index 16 is carried as a plain string. checkOutTime (18) and defaultCheckOutTime (29) go
        // through LocalTimeSerializer instead, so the check-in and check-out times arrive as
        // different types.
        addElement("checkInTime", isOptional = false)
        addElement("checkOut", isOptional = false)
        addElement("checkOutTime", isOptional = false)
        addElement("childNum", isOptional = false)
        addElement("contact", isOptional = false)
        addElement("couponApplicationEligible", isOptional = false)
        addElement("couponUsing", isOptional = false)
        addElement("coupons", isOptional = false)
        addElement("creditCardPayment", isOptional = false)
        addElement("currency", isOptional = false)
        addElement("currentRoomCancelFee", isOptional = false)
        addElement("currentRoomRefundAmount", isOptional = false)
        addElement("dailyCharge", isOptional = false)
        addElement("defaultCheckOutTime", isOptional = false)
        addElement("hasReceipt", isOptional = false)
        // Index 31 is the last element tracked in bitMask1. Its seen bit is 1 shl 31, the Int sign
        // bit.
        addElement("hotelAccess", isOptional = false)
        // Index 32 is the first element tracked in bitMask2, where 32 % 32 = 0 puts its seen bit
        // at bit 0.
        addElement("hotelImageUrl", isOptional = false)
        addElement("hotelName", isOptional = false)
        addElement("hotelNo", isOptional = false)
        addElement("hotelTelNo", isOptional = false)
        addElement("invoiceQualified", isOptional = false)
        // Index 37. Its seen bit is 37 % 32 = 5 in bitMask2, which has the value 32.
        addElement("isRMPActive", isOptional = false)
        addElement("latitude", isOptional = false)
        addElement("lodgerName", isOptional = false)
        addElement("longitude", isOptional = false)
        addElement("mealCharges", isOptional = false)
        addElement("mealInfoPerDay", isOptional = false)
        addElement("memberRankRewards", isOptional = false)
        addElement("memo1", isOptional = false)
        addElement("memo2", isOptional = false)
        addElement("newBookingId", isOptional = false)
        addElement("notices", isOptional = false)
        addElement("oldBookingId", isOptional = false)
        addElement("paidCard", isOptional = false)
        addElement("paidLocal", isOptional = false)
        addElement("payBackAmount", isOptional = false)
        addElement("payBackQrCodeData", isOptional = false)
        addElement("payCharge", isOptional = false)
        addElement("paymentMethod", isOptional = false)
        addElement("paymentStatus", isOptional = false)
        addElement("personNumTotal", isOptional = false)
        addElement("planDetail", isOptional = false)
        // Index 58 is the only element read and written with LongSerializer. The counts adultNum,
        // childNum and personNumTotal are all Int.
        addElement("planId", isOptional = false)
        addElement("planName", isOptional = false)
        addElement("pointEligibleAmount", isOptional = false)
        addElement("pointInfos", isOptional = false)
        addElement("pointUsing", isOptional = false)
        // Index 63 closes bitMask2: 63 % 32 = 31, so its seen bit is again the sign bit.
        addElement("postalCode", isOptional = false)
        // Index 64 opens bitMask3 at bit 0; indices 64 to 76 use bits 0 to 12 of that mask.
        addElement("qrcodeActdata", isOptional = false)
        addElement("rakutenPoint", isOptional = false)
        addElement("receiptIssued", isOptional = false)
        // Index 67. Keys are compared exactly, so input must spell this key as written here for
        // the element to be recognised.
        addElement("recieptPolicy", isOptional = false)
        addElement("refundAmount", isOptional = false)
        addElement("remarkPet", isOptional = false)
        addElement("remarkStay", isOptional = false)
        addElement("rmpUrl", isOptional = false)
        addElement("roomType", isOptional = false)
        addElement("roomTypeDetail", isOptional = false)
        addElement("shortenable", isOptional = false)
        addElement("totalCharge", isOptional = false)
        // Index 76 follows totalCharge instead of sitting in name order, because only call order
        // sets indices. An element added after it would be index 77 and would need a count of 78
        // in the constructor above. Its seen bit would be 77 % 32 = 13 of bitMask3, which has room
        // for indices up to 95.
        addElement("paymentDetails", isOptional = false)
    }

    /**
     * Returns one serializer per element, with position i serving element i. The descriptor reads
     * its element descriptors from this array, so a misplaced entry yields a descriptor that
     * disagrees with what deserialize and serialize actually read and write. Every entry except 6,
     * 33 and 34 is wrapped in .nullable, matching the nullable decode and encode calls used for
     * those elements. The eight list-valued entries reuse the serializers held in
     * Booking3.childSerializers rather than building new ones here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        IntSerializer.nullable,
        Booking3.childSerializers[2].nullable,
        CancelFeeSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        LocalDateTimeSerializer.nullable,
        StringSerializer,
        BookingStatusSerializer.nullable,
        LocalDateTimeSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        CancelPaymentSerializer.nullable,
        StringSerializer.nullable,
        Booking3.childSerializers[12].nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        LocalDateSerializer.nullable,
        StringSerializer.nullable,
        LocalDateSerializer.nullable,
        LocalTimeSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        Booking3.childSerializers[23].nullable,
        CreditCardPaymentSerializer.nullable,
        CurrencySerializer.nullable,
        CancelFeeSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        Booking3.childSerializers[28].nullable,
        LocalTimeSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        Booking3.childSerializers[41].nullable,
        Booking3.childSerializers[42].nullable,
        MemberRankRewardsSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        Booking3.childSerializers[47].nullable,
        StringSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        StringSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        BookingChargeSerializer.nullable,
        BookingChargeDetailSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        Booking3.childSerializers[61].nullable,
        MoneyAsDoubleSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        RemarkPetSerializer.nullable,
        RemarkStaySerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        MoneyAsDoubleSerializer.nullable,
        PaymentDetailsSerializer.nullable
    )

    /**
     * Builds a Booking3 from one structure. Every element starts as null and changes only when the
     * format yields its index, so an element missing from input reaches the constructor as null
     * with its seen bit clear. An element that appears twice is decoded twice, with previousValue
     * carrying the first result into the second read. Its bit is set either way.
     */
    override fun deserialize(decoder: Decoder): Booking3 {
        // Opens the structure with this serializer's own descriptor. Every element call below and
        // the closing endStructure call pass the same descriptor, which lets the format map
        // incoming keys to the indices declared above.
        val input = decoder.beginStructure(descriptor)
        // The serializers for the list-valued elements come from this shared array and are passed
        // without .nullable. decodeNullableSerializableElement reads the null marker itself and
        // calls the deserializer only for non-null input.
        val childSerializers = Booking3.childSerializers
        // Seen-element bits: bitMask1 for elements 0-31, bitMask2 for 32-63, bitMask3 for 64-76
        var bitMask1 = 0
        // All three masks start at zero, so only indices the format actually yields get a bit. If
        // all 77 elements are present, bitMask1 and bitMask2 each end as -1 (all 32 bits set), and
        // bitMask3 ends as 8191 (bits 0 to 12 set).
        var bitMask2 = 0
        // The third mask covers only 13 elements, so its upper 19 bits stay zero whatever the
        // input.
        var bitMask3 = 0

        // Holds one local per element, each starting at null so that absent input leaves null.
        // That includes bookingId, hotelName and hotelNo: they are typed String? here because they
        // may never be read, even though their serializer has no null path.
        var address: String? = null
        var adultNum: Int? = null
        // Typed to match what the entry at index 2 of Booking3.childSerializers produces. The same
        // entry is used for reading and for writing, so this local type and that serializer must
        // agree.
        var allRooms: List<Booking3.Room>? = null
        var allRoomsCancelFee: CancelFee? = null
        var allRoomsRefundAmount: Money? = null
        var bookingDate: LocalDateTime? = null
        var bookingId: String? = null
        var bookingStatus: BookingStatus? = null
        var cancelDate: LocalDateTime? = null
        // Unlike the two CancelFee locals, this one is a Money amount read by
        // MoneyAsDoubleSerializer.
        var cancelFee: Money? = null
        var cancelPayment: CancelPayment? = null
        var cancelPolicy: String? = null
        var cancelPolicyNew: List<Booking3.CancelCondition>? = null
        var cancelUnavailableReason: String? = null
        var cancelable: Boolean? = null
        var checkIn: LocalDate? = null
        var checkInTime: String? = null
        var checkOut: LocalDate? = null
        var checkOutTime: LocalTime? = null
        var childNum: Int? = null
        var contact: String? = null
        var couponApplicationEligible: Boolean? = null
        var couponUsing: Money? = null
        // Declared as ArrayList, not List, as is pointInfos at 61. The cast in its branch checks
        // the ArrayList class at runtime, so the serializer at index 23 must produce an ArrayList
        // or decoding fails at that cast.
        var coupons: ArrayList<Booking3.Coupon>? = null
        var creditCardPayment: CreditCardPayment? = null
        var currency: Currency? = null
        var currentRoomCancelFee: CancelFee? = null
        var currentRoomRefundAmount: Money? = null
        // A list of lists, as is mealInfoPerDay at 42. The serializer at index 28 must decode both
        // levels, and the cast in its branch checks only that the outer value is a List.
        var dailyCharge: List<List<Booking3.DailyCharge>>? = null
        var defaultCheckOutTime: LocalTime? = null
        var hasReceipt: Boolean? = null
        var hotelAccess: String? = null
        var hotelImageUrl: String? = null
        var hotelName: String? = null
        var hotelNo: String? = null
        var hotelTelNo: String? = null
        var invoiceQualified: Boolean? = null
        var isRMPActive: Boolean? = null
        var latitude: String? = null
        var lodgerName: String? = null
        var longitude: String? = null
        var mealCharges: List<Booking3.MealCharge>? = null
        var mealInfoPerDay: List<List<Booking3.MealInfo>>? = null
        var memberRankRewards: MemberRankRewards? = null
        var memo1: String? = null
        var memo2: String? = null
        var newBookingId: String? = null
        var notices: List<Booking3.Notice>? = null
        var oldBookingId: String? = null
        var paidCard: Money? = null
        var paidLocal: Money? = null
        var payBackAmount: Money? = null
        var payBackQrCodeData: String? = null
        var payCharge: Money? = null
        var paymentMethod: BookingCharge? = null
        var paymentStatus: BookingChargeDetail? = null
        var personNumTotal: Int? = null
        var planDetail: String? = null
        // The only Long local; its branch uses LongSerializer, and the matching call in serialize
        // must use it too.
        var planId: Long? = null
        var planName: String? = null
        var pointEligibleAmount: Money? = null
        var pointInfos: ArrayList<Booking3.PointInfo>? = null
        var pointUsing: Money? = null
        var postalCode: String? = null
        var qrcodeActdata: String? = null
        var rakutenPoint: Money? = null
        var receiptIssued: Boolean? = null
        var recieptPolicy: String? = null
        var refundAmount: Money? = null
        var remarkPet: RemarkPet? = null
        var remarkStay: RemarkStay? = null
        var rmpUrl: String? = null
        var roomType: String? = null
        var roomTypeDetail: String? = null
        var shortenable: Boolean? = null
        var totalCharge: Money? = null
        // The last local, index 76. Its value is decoded by PaymentDetailsSerializer.
        var paymentDetails: PaymentDetails? = null

        // Loops until the format reports the end of the structure. It does not use sequential
        // decoding, so it accepts elements in any order and with any subset present.
        exit@ while (true) {
            // decodeElementIndex returns the index of the next element found in input, which is
            // the position of its key among the addElement calls. Any value that is neither 0 to
            // 76 nor DECODE_DONE reaches the else branch. That branch throws UnknownFieldException
            // and leaves the structure without calling endStructure.
            when (val element = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // previousValue hands any value already decoded for this index to the
                    // deserializer. Collection serializers can build on it, while a plain string
                    // is simply replaced when the key repeats.
                    address = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = address
                    )
                    // element % 32 picks the bit within the mask that covers this index. Index 0
                    // gives 1 shl 0 = 1, so bitMask1 becomes 1 if address is the first element
                    // read.
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                1 -> {
                    adultNum = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = IntSerializer,
                        previousValue = adultNum
                    )
                    // Index 1 gives 1 shl 1 = 2. OR keeps the bits already set, so after address
                    // and adultNum have been read, bitMask1 is 3 in either order.
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                2 -> {
                    // childSerializers[2] has a star-projected type, so the decoded value comes
                    // back untyped and the cast restores List<Booking3.Room>?. Generic element
                    // types are not checked by the cast, so only the serializer guarantees the
                    // contents, and a null from input passes through unchanged.
                    allRooms = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = childSerializers[2],
                        previousValue = allRooms
                    ) as List<Booking3.Room>?
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                3 -> {
                    allRoomsCancelFee = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = CancelFeeSerializer,
                        previousValue = allRoomsCancelFee
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                4 -> {
                    allRoomsRefundAmount = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = allRoomsRefundAmount
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                5 -> {
                    bookingDate = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = LocalDateTimeSerializer,
                        previousValue = bookingDate
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                6 -> {
                    // decodeStringElement has no null path, so unlike the nullable elements a null
                    // for bookingId cannot be stored as null here. What happens with a null token
                    // in input is up to the format.
                    bookingId = input.decodeStringElement(descriptor, 6)
                    // Index 6 sets bit 6 of bitMask1, which has the value 64.
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                7 -> {
                    bookingStatus = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = BookingStatusSerializer,
                        previousValue = bookingStatus
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                8 -> {
                    cancelDate = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = LocalDateTimeSerializer,
                        previousValue = cancelDate
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                9 -> {
                    cancelFee = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = cancelFee
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                10 -> {
                    cancelPayment = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = CancelPaymentSerializer,
                        previousValue = cancelPayment
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                11 -> {
                    cancelPolicy = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = StringSerializer,
                        previousValue = cancelPolicy
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                12 -> {
                    // Uses the same cast pattern as index 2. The entry at 12 must yield a list of
                    // Booking3.CancelCondition, since the cast does not check elements.
                    cancelPolicyNew = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = childSerializers[12],
                        previousValue = cancelPolicyNew
                    ) as List<Booking3.CancelCondition>?
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                13 -> {
                    cancelUnavailableReason = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 13,
                        deserializer = StringSerializer,
                        previousValue = cancelUnavailableReason
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                14 -> {
                    cancelable = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 14,
                        deserializer = BooleanSerializer,
                        previousValue = cancelable
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                15 -> {
                    checkIn = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 15,
                        deserializer = LocalDateSerializer,
                        previousValue = checkIn
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                16 -> {
                    // checkInTime goes through StringSerializer while the neighbouring
                    // checkOutTime uses LocalTimeSerializer. Changing either type means changing
                    // its local, its childSerializers entry and its serializer in both methods.
                    checkInTime = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 16,
                        deserializer = StringSerializer,
                        previousValue = checkInTime
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                17 -> {
                    checkOut = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 17,
                        deserializer = LocalDateSerializer,
                        previousValue = checkOut
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                18 -> {
                    // The value arrives as java.time.LocalTime; its text form is whatever
                    // LocalTimeSerializer accepts.
                    checkOutTime = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 18,
                        deserializer = LocalTimeSerializer,
                        previousValue = checkOutTime
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                19 -> {
                    childNum = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 19,
                        deserializer = IntSerializer,
                        previousValue = childNum
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                20 -> {
                    contact = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 20,
                        deserializer = StringSerializer,
                        previousValue = contact
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                21 -> {
                    couponApplicationEligible = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 21,
                        deserializer = BooleanSerializer,
                        previousValue = couponApplicationEligible
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                22 -> {
                    couponUsing = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 22,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = couponUsing
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                23 -> {
                    // Unlike the List casts, this cast checks a concrete class, ArrayList, at
                    // runtime, so any other list implementation from the serializer at 23 throws
                    // ClassCastException here.
                    coupons = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 23,
                        deserializer = childSerializers[23],
                        previousValue = coupons
                    ) as ArrayList<Booking3.Coupon>?
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                24 -> {
                    creditCardPayment = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 24,
                        deserializer = CreditCardPaymentSerializer,
                        previousValue = creditCardPayment
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                25 -> {
                    currency = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 25,
                        deserializer = CurrencySerializer,
                        previousValue = currency
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                26 -> {
                    currentRoomCancelFee = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 26,
                        deserializer = CancelFeeSerializer,
                        previousValue = currentRoomCancelFee
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                27 -> {
                    currentRoomRefundAmount = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 27,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = currentRoomRefundAmount
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                28 -> {
                    // The value is a nested list of Booking3.DailyCharge. The entry at 28 handles
                    // both levels, and an empty outer list passes through as an empty list, not
                    // null.
                    dailyCharge = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 28,
                        deserializer = childSerializers[28],
                        previousValue = dailyCharge
                    ) as List<List<Booking3.DailyCharge>>?
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                29 -> {
                    defaultCheckOutTime = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 29,
                        deserializer = LocalTimeSerializer,
                        previousValue = defaultCheckOutTime
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                30 -> {
                    hasReceipt = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 30,
                        deserializer = BooleanSerializer,
                        previousValue = hasReceipt
                    )
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                31 -> {
                    hotelAccess = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 31,
                        deserializer = StringSerializer,
                        previousValue = hotelAccess
                    )
                    // Index 31 is the highest index bitMask1 can hold: 1 shl 31 is -2147483648, so
                    // once hotelAccess has been read, bitMask1 is negative.
                    bitMask1 = bitMask1 or (1 shl (element % 32))
                }
                32 -> {
                    hotelImageUrl = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 32,
                        deserializer = StringSerializer,
                        previousValue = hotelImageUrl
                    )
                    // Switches to bitMask2 because an Int holds only 32 bits. Int shifts use just
                    // the low five bits of the count, so 1 shl 32 would equal 1 and wrongly set
                    // address's bit. The modulo instead puts index 32 at bit 0 of the second mask.
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                33 -> {
                    // Index 33 is read with decodeStringElement, like bookingId, so a null for
                    // hotelName cannot be stored as null.
                    hotelName = input.decodeStringElement(descriptor, 33)
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                34 -> {
                    // Index 34 is the third and last element read without a null path.
                    hotelNo = input.decodeStringElement(descriptor, 34)
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                35 -> {
                    hotelTelNo = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 35,
                        deserializer = StringSerializer,
                        previousValue = hotelTelNo
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                36 -> {
                    invoiceQualified = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 36,
                        deserializer = BooleanSerializer,
                        previousValue = invoiceQualified
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                37 -> {
                    isRMPActive = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 37,
                        deserializer = BooleanSerializer,
                        previousValue = isRMPActive
                    )
                    // Index 37 sets bit 5 of bitMask2, value 32; bitMask1 is left untouched.
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                38 -> {
                    latitude = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 38,
                        deserializer = StringSerializer,
                        previousValue = latitude
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                39 -> {
                    lodgerName = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 39,
                        deserializer = StringSerializer,
                        previousValue = lodgerName
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                40 -> {
                    longitude = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 40,
                        deserializer = StringSerializer,
                        previousValue = longitude
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                41 -> {
                    // The cast restores List<Booking3.MealCharge>?; the entry at 41 must produce
                    // exactly that element type, because the cast cannot check elements.
                    mealCharges = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 41,
                        deserializer = childSerializers[41],
                        previousValue = mealCharges
                    ) as List<Booking3.MealCharge>?
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                42 -> {
                    // A list of lists of Booking3.MealInfo, one inner list per outer entry; the
                    // cast checks only the outer List.
                    mealInfoPerDay = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 42,
                        deserializer = childSerializers[42],
                        previousValue = mealInfoPerDay
                    ) as List<List<Booking3.MealInfo>>?
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                43 -> {
                    memberRankRewards = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 43,
                        deserializer = MemberRankRewardsSerializer,
                        previousValue = memberRankRewards
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                44 -> {
                    memo1 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 44,
                        deserializer = StringSerializer,
                        previousValue = memo1
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                45 -> {
                    memo2 = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 45,
                        deserializer = StringSerializer,
                        previousValue = memo2
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                46 -> {
                    newBookingId = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 46,
                        deserializer = StringSerializer,
                        previousValue = newBookingId
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                47 -> {
                    // Uses the same cast pattern for notices; the entry at 47 decides both the
                    // element type and how an empty array is represented.
                    notices = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 47,
                        deserializer = childSerializers[47],
                        previousValue = notices
                    ) as List<Booking3.Notice>?
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                48 -> {
                    oldBookingId = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 48,
                        deserializer = StringSerializer,
                        previousValue = oldBookingId
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                49 -> {
                    paidCard = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 49,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = paidCard
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                50 -> {
                    paidLocal = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 50,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = paidLocal
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                51 -> {
                    payBackAmount = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 51,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = payBackAmount
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                52 -> {
                    payBackQrCodeData = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 52,
                        deserializer = StringSerializer,
                        previousValue = payBackQrCodeData
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                53 -> {
                    payCharge = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 53,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = payCharge
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                54 -> {
                    paymentMethod = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 54,
                        deserializer = BookingChargeSerializer,
                        previousValue = paymentMethod
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                55 -> {
                    paymentStatus = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 55,
                        deserializer = BookingChargeDetailSerializer,
                        previousValue = paymentStatus
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                56 -> {
                    personNumTotal = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 56,
                        deserializer = IntSerializer,
                        previousValue = personNumTotal
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                57 -> {
                    planDetail = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 57,
                        deserializer = StringSerializer,
                        previousValue = planDetail
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                58 -> {
                    // planId is decoded as a Long, so a plan id beyond the Int range still fits.
                    planId = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 58,
                        deserializer = LongSerializer,
                        previousValue = planId
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                59 -> {
                    planName = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 59,
                        deserializer = StringSerializer,
                        previousValue = planName
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                60 -> {
                    pointEligibleAmount = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 60,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = pointEligibleAmount
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                61 -> {
                    // Casts to ArrayList, as coupons does, so the entry at 61 must produce an
                    // ArrayList.
                    pointInfos = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 61,
                        deserializer = childSerializers[61],
                        previousValue = pointInfos
                    ) as ArrayList<Booking3.PointInfo>?
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                62 -> {
                    pointUsing = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 62,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = pointUsing
                    )
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                63 -> {
                    postalCode = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 63,
                        deserializer = StringSerializer,
                        previousValue = postalCode
                    )
                    // Index 63 sets bit 31 of bitMask2, the sign bit, so a fully populated
                    // bitMask2 is -1.
                    bitMask2 = bitMask2 or (1 shl (element % 32))
                }
                64 -> {
                    qrcodeActdata = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 64,
                        deserializer = StringSerializer,
                        previousValue = qrcodeActdata
                    )
                    // Index 64 sets bit 0 of bitMask3, value 1, because 64 % 32 = 0.
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                65 -> {
                    rakutenPoint = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 65,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = rakutenPoint
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                66 -> {
                    receiptIssued = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 66,
                        deserializer = BooleanSerializer,
                        previousValue = receiptIssued
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                67 -> {
                    recieptPolicy = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 67,
                        deserializer = StringSerializer,
                        previousValue = recieptPolicy
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                68 -> {
                    refundAmount = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 68,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = refundAmount
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                69 -> {
                    remarkPet = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 69,
                        deserializer = RemarkPetSerializer,
                        previousValue = remarkPet
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                70 -> {
                    remarkStay = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 70,
                        deserializer = RemarkStaySerializer,
                        previousValue = remarkStay
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                71 -> {
                    rmpUrl = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 71,
                        deserializer = StringSerializer,
                        previousValue = rmpUrl
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                72 -> {
                    roomType = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 72,
                        deserializer = StringSerializer,
                        previousValue = roomType
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                73 -> {
                    roomTypeDetail = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 73,
                        deserializer = StringSerializer,
                        previousValue = roomTypeDetail
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                74 -> {
                    shortenable = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 74,
                        deserializer = BooleanSerializer,
                        previousValue = shortenable
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                75 -> {
                    totalCharge = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 75,
                        deserializer = MoneyAsDoubleSerializer,
                        previousValue = totalCharge
                    )
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                76 -> {
                    paymentDetails = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 76,
                        deserializer = PaymentDetailsSerializer,
                        previousValue = paymentDetails
                    )
                    // Index 76 sets bit 12 of bitMask3, value 4096, the highest bit any element
                    // uses.
                    bitMask3 = bitMask3 or (1 shl (element % 32))
                }
                // DECODE_DONE is negative in the library, so it never collides with an element
                // index. This is the only branch that leaves the loop normally.
                CompositeDecoder.DECODE_DONE -> break@exit
                else -> throw UnknownFieldException(element)
            }
        }
        // Closes the structure only after the format has reported its end, so the format finishes
        // consuming this object before the caller reads anything that follows it.
        input.endStructure(descriptor)
        // The masks go in first as seen1 to seen3, followed by the 77 values in index order. The
        // masks are the only record that separates an element absent from input from one present
        // with a null value, since both leave the local at null.
        return Booking3(
            seen1 = bitMask1,
            seen2 = bitMask2,
            seen3 = bitMask3,
            address = address,
            adultNum = adultNum,
            allRooms = allRooms,
            allRoomsCancelFee = allRoomsCancelFee,
            allRoomsRefundAmount = allRoomsRefundAmount,
            bookingDate = bookingDate,
            bookingId = bookingId,
            bookingStatus = bookingStatus,
            cancelDate = cancelDate,
            cancelFee = cancelFee,
            cancelPayment = cancelPayment,
            cancelPolicy = cancelPolicy,
            cancelPolicyNew = cancelPolicyNew,
            cancelUnavailableReason = cancelUnavailableReason,
            cancelable = cancelable,
            checkIn = checkIn,
            checkInTime = checkInTime,
            checkOut = checkOut,
            checkOutTime = checkOutTime,
            childNum = childNum,
            contact = contact,
            couponApplicationEligible = couponApplicationEligible,
            couponUsing = couponUsing,
            coupons = coupons,
            creditCardPayment = creditCardPayment,
            currency = currency,
            currentRoomCancelFee = currentRoomCancelFee,
            currentRoomRefundAmount = currentRoomRefundAmount,
            dailyCharge = dailyCharge,
            defaultCheckOutTime = defaultCheckOutTime,
            hasReceipt = hasReceipt,
            hotelAccess = hotelAccess,
            hotelImageUrl = hotelImageUrl,
            hotelName = hotelName,
            hotelNo = hotelNo,
            hotelTelNo = hotelTelNo,
            invoiceQualified = invoiceQualified,
            isRMPActive = isRMPActive,
            latitude = latitude,
            lodgerName = lodgerName,
            longitude = longitude,
            mealCharges = mealCharges,
            mealInfoPerDay = mealInfoPerDay,
            memberRankRewards = memberRankRewards,
            memo1 = memo1,
            memo2 = memo2,
            newBookingId = newBookingId,
            notices = notices,
            oldBookingId = oldBookingId,
            paidCard = paidCard,
            paidLocal = paidLocal,
            payBackAmount = payBackAmount,
            payBackQrCodeData = payBackQrCodeData,
            payCharge = payCharge,
            paymentMethod = paymentMethod,
            paymentStatus = paymentStatus,
            personNumTotal = personNumTotal,
            planDetail = planDetail,
            planId = planId,
            planName = planName,
            pointEligibleAmount = pointEligibleAmount,
            pointInfos = pointInfos,
            pointUsing = pointUsing,
            postalCode = postalCode,
            qrcodeActdata = qrcodeActdata,
            rakutenPoint = rakutenPoint,
            receiptIssued = receiptIssued,
            recieptPolicy = recieptPolicy,
            refundAmount = refundAmount,
            remarkPet = remarkPet,
            remarkStay = remarkStay,
            rmpUrl = rmpUrl,
            roomType = roomType,
            roomTypeDetail = roomTypeDetail,
            shortenable = shortenable,
            totalCharge = totalCharge,
            paymentDetails = paymentDetails
        )
    }

    /**
     * Writes every element of value, null or not, in index order 0 to 76. It never asks the format
     * whether an element should be skipped, so no element is left out because of a default value.
     */
    override fun serialize(encoder: Encoder, value: Booking3) {
        // Every encode call below must use this same descriptor, and the method must finish with
        // endStructure on it.
        val output = encoder.beginStructure(descriptor)
        // The list serializers are passed without .nullable. encodeNullableSerializableElement
        // writes a null marker itself for a null value and calls the serializer only for non-null
        // ones.
        val childSerializers = Booking3.childSerializers
        // Call order decides output order: address is written first, so ordered formats list the
        // keys in index order, regardless of the order in which they were read.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = StringSerializer,
            value = value.address
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = IntSerializer,
            value = value.adultNum
        )
        // Uses the same entry at index 2 as deserialize, so reading and writing allRooms share one
        // serializer and one shape.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = childSerializers[2],
            value = value.allRooms
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = CancelFeeSerializer,
            value = value.allRoomsCancelFee
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = MoneyAsDoubleSerializer,
            value = value.allRoomsRefundAmount
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            serializer = LocalDateTimeSerializer,
            value = value.bookingDate
        )
        // encodeStringElement takes a non-null String, so bookingId is always written as a value,
        // never as a null marker.
        output.encodeStringElement(
            descriptor = descriptor,
            index = 6,
            value = value.bookingId
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            serializer = BookingStatusSerializer,
            value = value.bookingStatus
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 8,
            serializer = LocalDateTimeSerializer,
            value = value.cancelDate
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 9,
            serializer = MoneyAsDoubleSerializer,
            value = value.cancelFee
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 10,
            serializer = CancelPaymentSerializer,
            value = value.cancelPayment
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 11,
            serializer = StringSerializer,
            value = value.cancelPolicy
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 12,
            serializer = childSerializers[12],
            value = value.cancelPolicyNew
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 13,
            serializer = StringSerializer,
            value = value.cancelUnavailableReason
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 14,
            serializer = BooleanSerializer,
            value = value.cancelable
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 15,
            serializer = LocalDateSerializer,
            value = value.checkIn
        )
        // Written as a plain string to match its StringSerializer read in deserialize and its
        // entry at position 16.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 16,
            serializer = StringSerializer,
            value = value.checkInTime
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 17,
            serializer = LocalDateSerializer,
            value = value.checkOut
        )
        // Written with LocalTimeSerializer so that deserialize can read it back with the same
        // serializer.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 18,
            serializer = LocalTimeSerializer,
            value = value.checkOutTime
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 19,
            serializer = IntSerializer,
            value = value.childNum
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 20,
            serializer = StringSerializer,
            value = value.contact
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 21,
            serializer = BooleanSerializer,
            value = value.couponApplicationEligible
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 22,
            serializer = MoneyAsDoubleSerializer,
            value = value.couponUsing
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 23,
            serializer = childSerializers[23],
            value = value.coupons
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 24,
            serializer = CreditCardPaymentSerializer,
            value = value.creditCardPayment
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 25,
            serializer = CurrencySerializer,
            value = value.currency
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 26,
            serializer = CancelFeeSerializer,
            value = value.currentRoomCancelFee
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 27,
            serializer = MoneyAsDoubleSerializer,
            value = value.currentRoomRefundAmount
        )
        // The nested list is written through the entry at 28, the same serializer that decodes it.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 28,
            serializer = childSerializers[28],
            value = value.dailyCharge
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 29,
            serializer = LocalTimeSerializer,
            value = value.defaultCheckOutTime
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 30,
            serializer = BooleanSerializer,
            value = value.hasReceipt
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 31,
            serializer = StringSerializer,
            value = value.hotelAccess
        )
        // Index 32 is written right after 31; the split between seen masks plays no part in
        // encoding.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 32,
            serializer = StringSerializer,
            value = value.hotelImageUrl
        )
        // hotelName is written with encodeStringElement, so the value must be a non-null String.
        output.encodeStringElement(
            descriptor = descriptor,
            index = 33,
            value = value.hotelName
        )
        // hotelNo, the last of the three non-nullable strings, is written the same way as
        // hotelName.
        output.encodeStringElement(
            descriptor = descriptor,
            index = 34,
            value = value.hotelNo
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 35,
            serializer = StringSerializer,
            value = value.hotelTelNo
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 36,
            serializer = BooleanSerializer,
            value = value.invoiceQualified
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 37,
            serializer = BooleanSerializer,
            value = value.isRMPActive
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 38,
            serializer = StringSerializer,
            value = value.latitude
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 39,
            serializer = StringSerializer,
            value = value.lodgerName
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 40,
            serializer = StringSerializer,
            value = value.longitude
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 41,
            serializer = childSerializers[41],
            value = value.mealCharges
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 42,
            serializer = childSerializers[42],
            value = value.mealInfoPerDay
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 43,
            serializer = MemberRankRewardsSerializer,
            value = value.memberRankRewards
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 44,
            serializer = StringSerializer,
            value = value.memo1
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 45,
            serializer = StringSerializer,
            value = value.memo2
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 46,
            serializer = StringSerializer,
            value = value.newBookingId
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 47,
            serializer = childSerializers[47],
            value = value.notices
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 48,
            serializer = StringSerializer,
            value = value.oldBookingId
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 49,
            serializer = MoneyAsDoubleSerializer,
            value = value.paidCard
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 50,
            serializer = MoneyAsDoubleSerializer,
            value = value.paidLocal
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 51,
            serializer = MoneyAsDoubleSerializer,
            value = value.payBackAmount
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 52,
            serializer = StringSerializer,
            value = value.payBackQrCodeData
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 53,
            serializer = MoneyAsDoubleSerializer,
            value = value.payCharge
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 54,
            serializer = BookingChargeSerializer,
            value = value.paymentMethod
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 55,
            serializer = BookingChargeDetailSerializer,
            value = value.paymentStatus
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 56,
            serializer = IntSerializer,
            value = value.personNumTotal
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 57,
            serializer = StringSerializer,
            value = value.planDetail
        )
        // Written with LongSerializer, matching the Long read of index 58.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 58,
            serializer = LongSerializer,
            value = value.planId
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 59,
            serializer = StringSerializer,
            value = value.planName
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 60,
            serializer = MoneyAsDoubleSerializer,
            value = value.pointEligibleAmount
        )
        // pointInfos goes out through the entry at 61, the same one whose ArrayList result
        // deserialize casts.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 61,
            serializer = childSerializers[61],
            value = value.pointInfos
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 62,
            serializer = MoneyAsDoubleSerializer,
            value = value.pointUsing
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 63,
            serializer = StringSerializer,
            value = value.postalCode
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 64,
            serializer = StringSerializer,
            value = value.qrcodeActdata
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 65,
            serializer = MoneyAsDoubleSerializer,
            value = value.rakutenPoint
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 66,
            serializer = BooleanSerializer,
            value = value.receiptIssued
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 67,
            serializer = StringSerializer,
            value = value.recieptPolicy
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 68,
            serializer = MoneyAsDoubleSerializer,
            value = value.refundAmount
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 69,
            serializer = RemarkPetSerializer,
            value = value.remarkPet
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 70,
            serializer = RemarkStaySerializer,
            value = value.remarkStay
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 71,
            serializer = StringSerializer,
            value = value.rmpUrl
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 72,
            serializer = StringSerializer,
            value = value.roomType
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 73,
            serializer = StringSerializer,
            value = value.roomTypeDetail
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 74,
            serializer = BooleanSerializer,
            value = value.shortenable
        )
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 75,
            serializer = MoneyAsDoubleSerializer,
            value = value.totalCharge
        )
        // Index 76 is the last element written, so output ends with paymentDetails even though it
        // does not come last by name.
        output.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 76,
            serializer = PaymentDetailsSerializer,
            value = value.paymentDetails
        )
        // Closes the structure opened at the start. Without it the format would not finish this
        // object, and anything encoded after this value would land inside it.
        output.endStructure(descriptor)
    }
}
