/*
 * Pairs a required coupon load status with results, error detail and an error message, each of
 * which may be null; only errorMsg can be reassigned.
 */
package jp.co.valvilio.travel.andro.reservation.data

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import app.reservation.data.LoadStatus

@Keep
@Serializable
data class CouponLoadState(
    val results: Results?,
    val status: LoadStatus,
    val errors: CouponResponse.SearchCouponErrorDetail?,
    var errorMsg: String?
)
