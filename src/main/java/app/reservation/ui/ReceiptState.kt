package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its caller (ReceiptScreen): the step the receipt
 * sheet shows. ISSUE is the entry form (any state but RECEIPT shows it), DOWNLOAD and
 * DOWNLOAD_LOADING the download dialog and its loading, RECEIPT the issued receipt.
 */
enum class ReceiptState {
    ISSUE,
    DOWNLOAD,
    DOWNLOAD_LOADING,
    RECEIPT,
}
