package app.reservation.data

import kotlinx.serialization.Serializable

/** Declared nowhere in the tree; written from its callers (the card's quick-action bar). */
@Serializable
enum class QuickAction {
    RECEIPT, POST_REVIEW, QR_CHECK_IN, VOUCHER, E_TICKET
}
