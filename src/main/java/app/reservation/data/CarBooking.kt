/*
 * Defines a serializable car rental booking record. The file-level UseSerializers makes every
 * Money property go through MoneyAsDoubleSerializer and every LocalDateTime through
 * LocalDateTimeSerializer, so the properties need no annotations of their own. The JSON key
 * "bookingStatus" is read into bookingStatusForDisplay, while bookingStatusCd holds the coded
 * status. Most charge and point values are kept as preformatted strings, and only couponUsing and
 * pointEligibleAmount are typed Money. The secondary constructor fills every other field with
 * fixed text and null, for a sample booking.
 */
@file:UseSerializers(MoneyAsDoubleSerializer::class, LocalDateTimeSerializer::class)

package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * No property has a default value, so under the default Json configuration every key must appear
 * in the input or decoding fails. Nullable properties also accept an explicit null. Equality and
 * hashing as a data class cover every property, including the coupons list.
 */
@Serializable
data class CarBooking(
    val bookingId: String,
    val bookingStatusCd: BookingStatusCd?,
    @SerialName("bookingStatus") val bookingStatusForDisplay: String,
    val bookingDate: LocalDateTime,
    val carCompanyName: String,
    val tcUrl: String?,
    val rentDate: LocalDateTime,
    val rentOffice: String,
    val rentOfficeTel: String?,
    val returnDate: LocalDateTime,
    val returnOffice: String,
    val returnOfficeTel: String?,
    val carType: String,
    val carRemarks: String,
    val carCampaigeName: String?,
    val carClass: String,
    val carOption: String,
    val carTypeDetails: String,
    val exemptionClause: String?,
    val exemptionClauseUrl: String?,
    val payCharge: String?,
    val totalCharge: String?,
    val couponUsing: Money?,
    val usedPoint: String?,
    val balancePrice: String?,
    val rakutenPoint: String?,
    val name: String?,
    val telNo: String?,
    val email: String?,
    val driverName: String?,
    val driverNameKana: String?,
    val driverTelNo: String?,
    val personNum: String?,
    val flightNo: String?,
    val rentOfficeAddress: String?,
    val rentOfficeHours: String?,
    val rentOfficeMap: String?,
    val returnOfficeAddress: String?,
    val returnOfficeHours: String?,
    val returnOfficeMap: String?,
    val pointEligibleAmount: Money?,
    val coupons: List<Coupon2>?
) {
    // Sample booking with fixed values; only the dates and amounts are supplied.
    constructor(
        bookingDate: LocalDateTime,
        rentDate: LocalDateTime,
        returnDate: LocalDateTime,
        couponUsing: Money?,
        pointEligibleAmount: Money?
    ) : this(
        "RC52460390425972879",
        BookingStatusCd.CANCEL_CAR_ENTERPRISE,
        "Confirmed",
        bookingDate,
        "[STG][Offsite]あらひらレンタカー（営業所1件）",
        null,
        rentDate,
        "PUI営業所(東京都/東京２３区内/東京駅・銀座・秋葉原・東陽町・葛西)",
        "000-0000-0000",
        returnDate,
        "PUI営業所(東京都/東京２３区内/東京駅・銀座・秋葉原・東陽町・葛西)",
        "00000000000",
        "ポテト 乗用車/軽",
        "yamadasan",
        null,
        "車種指定可,最安値保証,高級車,福祉車両,環境車両,引越用車両,オープンカー,レジャー用車両,登録1年未満,格安中古車",
        "免責０円（課税）x1 (0円)",
        "AT",
        "利用する",
        "./rcf160a.do?iid=266",
        "基本料金:10,000円／乗捨料金:0円／付帯サービス料金:200円／深夜早朝料金:0円",
        "10,200円",
        couponUsing,
        "0ポイント",
        "10,200円",
        "929ポイント",
        "山田　太郎",
        "090-0000-0000",
        "test.user@mail.example",
        "山田 太郎",
        "ヤマダ タロウ",
        "090-0000-0000",
        "大人1名　子供（６才以下）0名",
        "0000",
        "福井県坂井市三国町安島６４−１(アクセス方法プイ)",
        "【通常営業時間（通年）】24時間営業",
        "130442386,490070376",
        "福井県坂井市三国町安島６４−１(アクセス方法プイ)",
        "【通常営業時間（通年）】24時間営業",
        "130442386,490070376",
        pointEligibleAmount,
        null
    )
}
