/*
 * Declares a serializable booking record that holds the booking's id, date and status, the
 * customer's contact details, transport, tour and insurance details, passenger counts, and money
 * totals and points. The file-level serializer list sends every Money property through
 * MoneyAsDoubleSerializer and every LocalDate or LocalDateTime through the project's own
 * serializers, so those properties need no annotation of their own; only businessType and
 * bookingStatusCode name their own serializers.
 */
@file:UseSerializers(MoneyAsDoubleSerializer::class, LocalDateSerializer::class, LocalDateTimeSerializer::class)

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * No property has a default value, so kotlinx.serialization treats every property as required,
 * whether or not it is nullable. Input that omits a key fails to decode instead of yielding null.
 * The property order is also the constructor's positional order.
 */
@Serializable
data class Booking constructor(
    // 予約ＩＤ
    val bookingId: Int,
    // 予約日時
    val bookingDate: LocalDate?,
    // 表示用予約ステータス
    val bookingStatusForDisplay: String,
    // 表示用予約番号
    val reserveNumForDisplay: String?,
    // QRコード
    val qrCode: String?,
    // ゲート札
    val selectedSeat: String?,
    //性
    val firstName: String,
    //名
    val lastName: String,
    //メールアドレス
    val email: String,
    //TEL
    val contactTelNo: String,
    // 予約交通機関名（JR発着の場合JRとなります)
    val transportationName: String?,
    // （乗合バス・居住国外）会社名・（都市間バス）ブランド名
    val brandName: String?,
    // バス種別名
    val busType: String?,
    // 事業種別
    @Serializable(with = BusinessTypeSerializer::class) val businessType: BusinessType?,
    // バスツアー：ツアー種別名
    val tourType: String?,
    // 金券損保区分名
    val supplierName: String?,
    // 損保補足情報
    val supplierInfo: String?,
    // 約款URL
    val termsOfTourUrl: String?,
    // 関連予約ID
    val relatedBookingId: Int?,
    // 一般（成人）男性
    val numOfMale: Int,
    // 一般（成人）女性
    val numOfFemale: Int,
    // 小学生
    val numOfChildren: Int,
    val passengers: List<Passenger>,
    // 料金詳細
    val priceDetail: PriceDetail?,
    // 支払合計
    val totalPrice: Money?,
    // 利用ポイント
    val pointUsing: Money?,
    // 未払い金
    val balanceDue: Money?,
    // 獲得ポイント
    val totalGivenPoint: Money?,
    // 支払状況
    val paymentType: String,
    // 運輸業者名
    val operatingCompanies: List<String>?,
    // ドライバータイプ
    val driverType: String?,
    // 走行距離
    val travelDistance: Int?,
    // 移動時間
    val estimateTime: String?,
    // 保険情報
    val insuranceInfo: String?,
    // 予約状態
    @Serializable(with = StatusCodeSerializer::class) val bookingStatusCode : BookingStatusType?,
    val paymentMemo: String?,

    )
