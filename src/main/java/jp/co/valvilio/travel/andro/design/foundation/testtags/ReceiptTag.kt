/*
 * Holds compile-time string constants whose names describe a receipt flow: issue choices, a
 * recipient field with history chips, a content bottom sheet, and a download view with top-bar
 * icons and a web view. Each const val is inlined where it is read, so a changed value reaches
 * only callers that are recompiled.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object ReceiptTag {
    const val RECEIPT_DO_NOT_ISSUE_A_RECEIPT_BUTTON = "receiptDoNotIssueAReceiptButton"
    const val RECEIPT_ISSUE_A_RECEIPT_BUTTON = "receiptIssueAReceiptButton"
    const val RECEIPT_DOWNLOAD_DIALOG = "receiptDownloadDialog"
    const val RECEIPT_RECIPIENT_TEXT_FIELD = "receiptRecipientTextField"
    const val RECEIPT_RECIPIENT_HISTORY_LAZY_ROW = "receiptRecipientHistoryLazyRow"
    const val RECEIPT_RECIPIENT_HISTORY_CHIP = "receiptRecipientHistoryChip"
    const val RECEIPT_ADDRESS_OPTION_STATE_CHECKBOX = "receiptAddressOptionStateCheckbox"
    const val RECEIPT_CONTENT_MODAL_BOTTOM_SHEET = "receiptContentModalBottomSheet"
    const val RECEIPT_CONTENT_TOP_BAR_CLOSE_ICON = "receiptContentTopBarCloseIcon"
    const val RECEIPT_RECIPIENT_NAME_LABEL = "receiptRecipientNameLabel"
    const val RECEIPT_DOWNLOAD_LOADING_DIALOG = "receiptDownloadLoadingDialog"
    const val RECEIPT_TO_ISSUE_A_RECEIPT_BUTTON = "receiptToIssueAReceiptButton"
    /**
     * The SHOW_DOWNLOAD_CONTENT constants drop that phrase from their values, and this one reads
     * ClosePdf instead of CLOSE, so search by constant name.
     */
    const val RECEIPT_SHOW_DOWNLOAD_CONTENT_TOP_BAR_CLOSE_ICON = "receiptTopBarClosePdfIcon"
    const val RECEIPT_SHOW_DOWNLOAD_CONTENT_TOP_BAR_ROW = "receiptTopBarRow"
    const val RECEIPT_SHOW_DOWNLOAD_CONTENT_TOP_BAR_SHARE_ICON = "receiptTopBarShareIcon"
    const val RECEIPT_SHOW_DOWNLOAD_CONTENT_DIALOG = "receiptShowDownloadContentDialog"
    const val RECEIPT_SHOW_DOWNLOAD_CONTENT_WEB_VIEW = "receiptWebView"
}
