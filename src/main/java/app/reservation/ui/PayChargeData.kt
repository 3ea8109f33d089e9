/*
 * Plain data holder for an optional Money charge, num, display text and a freeChargeShow flag.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.currency.Money

data class PayChargeData(
    val payCharge: Money?,
    val num: Int?,
    val payChargeText: String?,
    val freeChargeShow: Boolean
)
