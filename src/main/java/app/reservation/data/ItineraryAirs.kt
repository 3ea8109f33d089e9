/*
 * Models one air itinerary segment as a serializable record. It holds the carrier and flight, the
 * departure and arrival pairs, the passenger counts, the seat class, and the code-share and
 * partner flags. It also keeps the previous boarding date, departure and arrival beside the
 * current ones. Both boarding dates are annotated at the type use to go through
 * LocalDateTimeSerializer, and routeNo goes through RouteNoTypeSerializer. The companion's
 * withArrival derives a copy of a segment that differs only in its arrival pair.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

/**
 * carrierInfo is the only var, so it alone can be reassigned after construction. Every property is
 * nullable but has no default, so each key is still required when decoding.
 */
@Serializable
data class ItineraryAirs(
// 大人旅客人数
    val adultNum: Int?,
// 到着空港コード
    val arvAirport: String?,
// 到着空港名
    val arvFltTime: String?,
// イティナリ搭乗日時
    val boardingDate: @Serializable(with = LocalDateTimeSerializer::class) LocalDateTime?,
// キャリア
    val carrier: String?,
// キャリア名
    val carrierName: String?,
// 小人旅客人数
    val childNum: Int?,
// コードシェアフラグ
    val codeShareFlg: Boolean?,
// 出発空港コード
    val depAirport: String?,
// 出発空港名
    val depFltTime: String?,
// 便名
    val flightNo: String?,
// 乳幼児人数
    val infantNum: Int?,
// パートナーフラグ
    val partnerFlg: Boolean?,
// 旅程番号
    @Serializable(with = RouteNoTypeSerializer::class) val routeNo: RouteType?,
// キャリア変更区間番号
    val turnNo: Int?,
// フランチャイズ
    val franchise: String?,
//　前回のイティナリ搭乗日時
    val oldBoardingDate: @Serializable(with = LocalDateTimeSerializer::class) LocalDateTime?,
// 前回の出発空港コード
    val oldDepAirport: String?,
// 前回の出発空港名
    val oldDepFltTime: String?,
// 前回の到着空港コード
    val oldArvAirport: String?,
// 前回の到着空港名
    val oldArvFltTime: String?,
// 座席クラス
    val seatClass: String?,
// 座席クラス名
    val seatClassName: String?,
// ステータス変更
    val statusChange: Int?,
// コードシェア
    val codeShare: String?,
// 運航会社情報
    var carrierInfo: CarrierInfo?,
){
    companion object{
        /**
         * Builds a new instance that takes every field from bookedAir except arvAirport and
         * arvFltTime, which take the given non-null strings. For example, a segment from
         * depAirport X to arvAirport Y passed with Z returns the same flight ending at Z, with the
         * old* fields unchanged. carrierInfo receives the same reference, not a copy. The result
         * equals bookedAir.copy with those two arguments. Because no property has a default, any
         * new constructor property has to be added to this call, or this code will not compile.
         */
        fun withArrival(bookedAir:ItineraryAirs, arvAirport: String,arvFltTime: String)
            =
            ItineraryAirs(
                adultNum = bookedAir.adultNum,
                arvAirport = arvAirport,
                arvFltTime = arvFltTime,
                boardingDate = bookedAir.boardingDate,
                carrier = bookedAir.carrier,
                carrierName = bookedAir.carrierName,
                childNum = bookedAir.childNum,
                codeShareFlg = bookedAir.codeShareFlg,
                depAirport = bookedAir.depAirport,
                depFltTime = bookedAir.depFltTime,
                flightNo = bookedAir.flightNo,
                infantNum = bookedAir.infantNum,
                partnerFlg = bookedAir.partnerFlg,
                routeNo = bookedAir.routeNo,
                turnNo = bookedAir.turnNo,
                franchise = bookedAir.franchise,
                oldBoardingDate = bookedAir.oldBoardingDate,
                oldDepAirport = bookedAir.oldDepAirport,
                oldDepFltTime = bookedAir.oldDepFltTime,
                oldArvAirport = bookedAir.oldArvAirport,
                oldArvFltTime = bookedAir.oldArvFltTime,
                seatClass = bookedAir.seatClass,
                seatClassName = bookedAir.seatClassName,
                statusChange = bookedAir.statusChange,
                codeShare = bookedAir.codeShare,
                carrierInfo = bookedAir.carrierInfo
            )
    }
}
