package app.reservation.data

import kotlinx.serialization.Serializable

/** Declared nowhere in the tree; written from its callers: the status of a coupon answer (the cards check ERROR). */
@Serializable
enum class LoadStatus {
    SUCCESS, ERROR
}
