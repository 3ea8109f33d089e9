@file:UseSerializers(MoneyAsDoubleSerializer::class, LocalDateSerializer::class, LocalDateTimeSerializer::class, LocalTimeSerializer::class, CurrencySerializer::class)

package app.reservation.data

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.ArrayList
import java.util.Currency

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import jp.co.valvilio.travel.andro.currency.serializer.CurrencySerializer
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer

/**
 * @property adultNum 大人数
 * @property address 施設住所
 * @property allRooms ルーム一覧
 * @property allRoomsCancelFee キャンセル料合計
 * @property allRoomsRefundAmount 払い戻し予定額合計
 * @property bookingDate 申込日時
 * @property bookingId 予約番号
 * @property bookingStatus 予約状態
 * @property cancelDate キャンセル日時
 * @property cancelFee キャンセル料
 * @property cancelPayment キャンセル予約時の決済情報
 * @property cancelPolicy キャンセルポリシー
 * @property cancelPolicyNew キャンセルポリシー配列表記
 * @property cancelUnavailableReason キャンセル不可の場合の理由文章
 * @property cancelable キャンセル可能フラグ
 * @property checkIn チェックイン日
 * @property checkInTime チェックイン時間
 * @property checkOut チェックアウト日
 * @property checkOutTime チェックアウト時間
 * @property childNum 子供数
 * @property contact 連絡先
 * @property couponApplicationEligible クーポン適用可能フラグ
 * @property couponUsing クーポン利用額
 * @property coupons クーポン一覧
 * @property currentRoomCancelFee 現ルームキャンセル料
 * @property currentRoomRefundAmount 現ルーム払い戻し予定額
 * @property defaultCheckOutTime 施設デフォルトチェックアウト時間
 * @property hasReceipt 領収書有無フラグ
 * @property hotelAccess 施設アクセス情報
 * @property hotelImageUrl 施設画像URL
 * @property hotelName 施設名
 * @property hotelNo 施設番号
 * @property hotelTelNo 施設電話番号
 * @property invoiceQualified インボイス対象フラグ
 * @property isRMPActive RMPが有効かどうか
 * @property latitude 施設緯度
 * @property lodgerName 代表者名
 * @property longitude 施設経度
 * @property notices 注意文章一覧
 * @property oldBookingId 旧予約番号
 * @property paidCard カード支払総額
 * @property paidLocal 現地支払総額
 * @property payBackAmount ペイバック額
 * @property payBackQrCodeData ペイバックQRコードデータ
 * @property payCharge 決済時発生費用
 * @property originalPaymentMethod 支払い方法
 * @property paymentDetails 支払い詳細
 * @property paymentStatus 決済状態
 * @property personNumTotal 宿泊者総数
 * @property planDetail プラン詳細
 * @property planId プランID
 * @property planName プラン名
 * @property pointEligibleAmount ポイント適用可能対象金額
 * @property pointInfos ポイント情報
 * @property pointUsing ポイント利用額合計
 * @property postalCode 郵便番号
 * @property qrcodeActdata QRコードデータ
 * @property rakutenPoint ポイント付与額
 * @property receiptIssued 領収書発行状況
 * @property recieptPolicy 領収書ポリシー
 * @property refundAmount 払い戻し予定額
 * @property remarkPet ペットに関する備考
 * @property remarkStay 滞在に関する備考
 * @property rmpUrl RMPのURL
 * @property roomType ルームタイプ
 * @property roomTypeDetail ルームタイプ詳細
 * @property shortenable 短縮可能フラグ
 */
@Serializable
data class Booking3(
    val address: String?,
    val adultNum: Int?,
    val allRooms: List<AllRoom?>?,
    val allRoomsCancelFee: CancelFee?,
    val allRoomsRefundAmount: Money?,
    val bookingDate: LocalDateTime?,
    val bookingId: String,                   // 予約番号
    @Serializable(with = BookingStatusSerializer::class) val bookingStatus: BookingStatus?,
    val cancelDate: LocalDateTime?,
    val cancelFee: Money?,
    val cancelPayment: CancelPayment?,
    val cancelPolicy: String?,
    val cancelPolicyNew: List<CancelPolicy2?>?,
    val cancelUnavailableReason: String?,
    val cancelable: Boolean?,
    val checkIn: LocalDate?,
    val checkInTime: String?,
    val checkOut: LocalDate?,
    val checkOutTime: LocalTime?,
    val childNum: Int?,
    val contact: String?,
    val couponApplicationEligible: Boolean?,
    val couponUsing: Money?,
    val coupons: ArrayList<CouponDetail>?,
    val creditCardPayment: CreditCardPayment?,
    val currency: Currency?,
    val currentRoomCancelFee: CancelFee?,
    val currentRoomRefundAmount: Money?,
    val dailyCharge: List<DailyCharge?>?,
    val defaultCheckOutTime: LocalTime?,
    val hasReceipt: Boolean?,
    val hotelAccess: String?,
    val hotelImageUrl: String?,
    val hotelName: String,              // 施設名
    val hotelNo: String,                // 施設番号
    val hotelTelNo: String?,
    val invoiceQualified: Boolean?,
    val isRMPActive: Boolean?,
    val latitude: String?,
    /**
     * 代表者名
     */
    val lodgerName: String?,
    val longitude: String?,
    val mealCharges: List<MealCharges>?,
    val mealInfoPerDay: List<MealInfoPerDay?>?,
    val memberRankRewards: MemberRankRewards?,
    val memo1: String?,
    val memo2: String?,
    val newBookingId: String?,
    val notices: List<String?>?,
    val oldBookingId: String?,          // 旧予約番号
    val paidCard: Money?,
    val paidLocal: Money?,
    val payBackAmount: Money?,
    val payBackQrCodeData: String?,
    val payCharge: Money?,
    @Serializable(with = PaymentMethodSerializer3::class) val originalPaymentMethod: PaymentOption?,
    val paymentStatus: PaymentStatus?,
    val personNumTotal: Int?,
    val planDetail: String?,
    val planId: Long?,
    val planName: String?,
    val pointEligibleAmount: Money?,
    val pointInfos: ArrayList<PointInfo>?,
    val pointUsing: Money?,
    val postalCode: String?,
    val qrcodeActdata: String?,
    val rakutenPoint: Money?,
    val receiptIssued: Boolean?,
    val recieptPolicy: String?,
    val refundAmount: Money?,
    val remarkPet: RemarkPet?,
    val remarkStay: RemarkStay?,
    val rmpUrl: String?,
    val roomType: String?,
    val roomTypeDetail: String?,
    val shortenable: Boolean?,
    val totalCharge: Money?,
    val paymentDetails: PaymentDetails?,
) {
    /**
     * For previews and samples: the booking number, facility and stay, with every other field
     * null; roomName is the room type's name.
     */
    constructor(
        bookingId: String,
        hotelName: String,
        allRooms: List<AllRoom?>? = null,
        checkIn: LocalDate? = null,
        checkOut: LocalDate? = null,
        checkInTime: String? = null,
        checkOutTime: LocalTime? = null,
        lodgerName: String? = null,
        roomName: String? = null,
    ) : this(
        address = null, adultNum = null, allRooms = allRooms, allRoomsCancelFee = null, allRoomsRefundAmount = null,
        bookingDate = null, bookingId = bookingId, bookingStatus = null, cancelDate = null, cancelFee = null,
        cancelPayment = null, cancelPolicy = null, cancelPolicyNew = null, cancelUnavailableReason = null, cancelable
        = null, checkIn = checkIn, checkInTime = checkInTime, checkOut = checkOut, checkOutTime = checkOutTime,
        childNum = null, contact = null, couponApplicationEligible = null, couponUsing = null, coupons = null,
        creditCardPayment = null, currency = null, currentRoomCancelFee = null, currentRoomRefundAmount = null,
        dailyCharge = null, defaultCheckOutTime = null, hasReceipt = null, hotelAccess = null, hotelImageUrl = null,
        hotelName = hotelName, hotelNo = "", hotelTelNo = null, invoiceQualified = null, isRMPActive = null, latitude
        = null, lodgerName = lodgerName, longitude = null, mealCharges = null, mealInfoPerDay = null,
        memberRankRewards = null, memo1 = null, memo2 = null, newBookingId = null, notices = null, oldBookingId =
        null, paidCard = null, paidLocal = null, payBackAmount = null, payBackQrCodeData = null, payCharge = null,
        originalPaymentMethod = null, paymentStatus = null, personNumTotal = null, planDetail = null, planId = null,
        planName = null, pointEligibleAmount = null, pointInfos = null, pointUsing = null, postalCode = null,
        qrcodeActdata = null, rakutenPoint = null, receiptIssued = null, recieptPolicy = null, refundAmount = null,
        remarkPet = null, remarkStay = null, rmpUrl = null, roomType = roomName, roomTypeDetail = null, shortenable =
        null, totalCharge = null, paymentDetails = null,
    )

    /**
     * For the sample of the cancel confirm screen: the fields it shows, in its order.
     */
    constructor(
        address: String?, adultNum: Int?, allRooms: List<AllRoom?>?, allRoomsCancelFee: CancelFee?,
        allRoomsRefundAmount: Money?, bookingDate: LocalDateTime?, bookingId: String, bookingStatus: BookingStatus?,
        cancelDate: LocalDateTime?, cancelFee: Money?, checkIn: LocalDate?, checkInTime: String?, checkOut: LocalDate?,
        checkOutTime: LocalTime?, currentRoomRefundAmount: Money?, currentRoomCancelFee: CancelFee?,
        hotelImageUrl: String?, hotelName: String, hotelNo: String, lodgerName: String?, planName: String?,
        roomType: String?, creditCardPayment: CreditCardPayment?, originalPaymentMethod: PaymentOption?,
    ) : this(
        address = address, adultNum = adultNum, allRooms = allRooms, allRoomsCancelFee = allRoomsCancelFee,
        allRoomsRefundAmount = allRoomsRefundAmount, bookingDate = bookingDate, bookingId = bookingId, bookingStatus =
        bookingStatus, cancelDate = cancelDate, cancelFee = cancelFee, cancelPayment = null, cancelPolicy = null,
        cancelPolicyNew = null, cancelUnavailableReason = null, cancelable = null, checkIn = checkIn, checkInTime =
        checkInTime, checkOut = checkOut, checkOutTime = checkOutTime, childNum = null, contact = null,
        couponApplicationEligible = null, couponUsing = null, coupons = null, creditCardPayment = creditCardPayment,
        currency = null, currentRoomCancelFee = currentRoomCancelFee, currentRoomRefundAmount = currentRoomRefundAmount,
        dailyCharge = null, defaultCheckOutTime = null, hasReceipt = null, hotelAccess = null, hotelImageUrl =
        hotelImageUrl, hotelName = hotelName, hotelNo = hotelNo, hotelTelNo = null, invoiceQualified = null,
        isRMPActive = null, latitude = null, lodgerName = lodgerName, longitude = null, mealCharges = null,
        mealInfoPerDay = null, memberRankRewards = null, memo1 = null, memo2 = null, newBookingId = null, notices =
        null, oldBookingId = null, paidCard = null, paidLocal = null, payBackAmount = null, payBackQrCodeData = null,
        payCharge = null, originalPaymentMethod = originalPaymentMethod, paymentStatus = null, personNumTotal = null,
        planDetail = null, planId = null, planName = planName, pointEligibleAmount = null, pointInfos = null, pointUsing
        = null, postalCode = null, qrcodeActdata = null, rakutenPoint = null, receiptIssued = null, recieptPolicy =
        null, refundAmount = null, remarkPet = null, remarkStay = null, rmpUrl = null, roomType = roomType,
        roomTypeDetail = null, shortenable = null, totalCharge = null, paymentDetails = null,
    )

    /**
     * Cancel confirm's names for the fields above (its price detail sheet and room list). The sheet (the code's
     * CancelPolicySection) shows priceLabel as the reason a booking can't be cancelled and calls currencyCode.
     */
    val priceDetails: List<CancelPolicy2?>? get() = cancelPolicyNew
    val priceLabel: String? get() = cancelUnavailableReason
    val refundable: Boolean? get() = cancelable
    val currencyCode: String? get() = hotelTelNo
    val bookingPrice: CancelPayment? get() = cancelPayment
    val room: String? get() = roomType
    val plan: String? get() = planName
    /** One entry a room of the booking: all rooms share the room type and plan. */
    val roomPlans: List<model.RoomPlan>? get() = allRooms?.filterNotNull()?.map { model.RoomPlan(roomType, planName) }
    val creditCardInfo: CreditCardPayment? get() = creditCardPayment
    /** The detail's booking-info card's names for the fields above (BookingDetailKt). */
    val bookingDateTime: LocalDateTime? get() = bookingDate
    val checkInDate: LocalDate? get() = checkIn
    val checkOutDate: LocalDate? get() = checkOut
    val qrCode: String? get() = qrcodeActdata
    val adultCount: Int? get() = adultNum
    val childCount: Int? get() = childNum
    val meals: List<MealInfoPerDay?>? get() = mealInfoPerDay
    val roomDetail: String? get() = roomTypeDetail
    fun paymentType(): PaymentOption? = resolveOriginalPaymentMethod

    /**
     * 支払い詳細の支払い方法を優先し、無ければ originalPaymentMethod を返す
     */
    val resolveOriginalPaymentMethod: PaymentOption?
        get() {
            // The fallback also applies when paymentDetails exists but its paymentOption is null,
            // so the result is null only when both sources are null. This is a getter with no
            // backing field: it is recomputed on each read and is left out of the serialized form.
            return paymentDetails?.method ?: originalPaymentMethod
        }
}
