package app.review2

/**
 * The report-review dialog's state (written from its callers: the gallery view model starts
 * dismissed; ConfirmReviewAction asks to confirm a report).
 */
sealed interface ReportReviewState

/** No report dialog is shown. */
data object DismissDialog : ReportReviewState
