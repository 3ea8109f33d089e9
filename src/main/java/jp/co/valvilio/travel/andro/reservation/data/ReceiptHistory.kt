package jp.co.valvilio.travel.andro.reservation.data

/**
 * Declared nowhere in the tree; written from its caller (the reservation list's receipt sheet): one
 * receiver name used before for a booking's receipt (getreceiptreceiverhistory).
 */
data class ReceiptHistory(val receiverName: String)
