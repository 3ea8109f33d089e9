package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its one caller, CancelFeeMapper's message branch: a refused cancel's
 * reason code and the text shown for it. No code or text is named anywhere, so no entry is written and that branch
 * gives no message; the cancel confirm screen's notice keeps the server's text (CancelConfirmViewModel.noticeMessage).
 */
enum class CancelReasonType(val code: String, val messageRes: Int) {
    ;

    companion object {
        val all: List<CancelReasonType> get() = entries
    }
}
