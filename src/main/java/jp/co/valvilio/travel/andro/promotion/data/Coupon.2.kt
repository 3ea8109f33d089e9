package jp.co.valvilio.travel.andro.promotion.data

import java.time.LocalDateTime

/**
 * Earliest end date among the coupons, or null when the list is empty.
 */
fun List<Coupon>.recentExpirationDate(): LocalDateTime? {
    return this.map { it.endDate }.sorted().firstOrNull()
}
