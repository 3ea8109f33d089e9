package jp.co.valvilio.travel.andro.reservation.data

/**
 * Declared nowhere in the tree; written from its caller (the reservation list's receipt sheet,
 * MyPageViewModel.receiptHistoryFlow): the receiver-name histories loaded so far, by booking number.
 */
sealed interface ReceiptHistoryState {
    data object Idle : ReceiptHistoryState

    data class Loaded(val histories: Map<String, List<ReceiptHistory>>) : ReceiptHistoryState
}
