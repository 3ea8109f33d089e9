/*
 * Models a coupon response for kotlinx.serialization: an outer envelope holds optional result
 * data, header, error detail and a load status, and nested classes describe each part. @Keep on
 * every class keeps code shrinking from removing them, and Money fields use
 * MoneyAsDoubleSerializer.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep
import app.reservation.data.LoadStatus
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * status falls back to LoadStatus.ERROR when the input omits it, and errorMsg is the only var, so
 * it can be set after decoding.
 */
@Serializable
@Keep
data class CouponResponse(
    val results: ResultData?,
    val header: Header?,
    val status: LoadStatus = LoadStatus.ERROR,
    val errors: SearchCouponErrorDetail?,
    var errorMsg: String?,
){
    @Serializable
    @Keep
    data class SearchCouponErrorDetail(
        val code: String?,
        val message: String?,
        val displayMessage:List<String>?,
    )

    /**
     * currentBookingPrice and reservationId are non-null with no default, so decoding fails when
     * either is missing.
     */
    @Serializable
    @Keep
    data class ResultData(
        val removingCoupon: CouponDetail?,
        @Serializable(with = MoneyAsDoubleSerializer::class)
        val currentBookingPrice: Money,
        val selectionCoupons: List<CouponDetail>?,
        val reservationId: String,
    )
    @Serializable
    @Keep
    data class CouponDetail(
        val couponCode : String?,
        val couponEndDate: String?,
        val couponName: String?,
        @Serializable(with = MoneyAsDoubleSerializer::class)
        val discountPrice: Money?,
        @Serializable(with = MoneyAsDoubleSerializer::class)
        val discountedPrice: Money?,
        val notificationText : String?,
    )

    @Serializable
    @Keep
    data class  Header(
        val status: String?,
        val statusMsg: String?
    )
}
