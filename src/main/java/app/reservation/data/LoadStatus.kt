package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Declared nowhere in the tree; written from its callers: the status of a coupon answer (the cards check ERROR; the
 * coupon mappings CouponLoadLambda/CouponResponseLambda take the first status for the one carrying error details).
 */
@Serializable
enum class LoadStatus {
    ERROR, SUCCESS
}
