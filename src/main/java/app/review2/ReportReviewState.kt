package app.review2

/**
 * The report-review dialog's state (written from its callers: the gallery view model starts
 * dismissed; ConfirmReviewAction asks to confirm a report).
 */
sealed interface ReportReviewState

/** No report dialog is shown. */
data object DismissDialog : ReportReviewState

/** The report request is running. */
data object LoadingState : ReportReviewState

/** A second loading phase; shows no dialog either. */
data object LoadingState2 : ReportReviewState

/** The report (or the login before it) failed: the error dialog is shown. */
data object ErrorDialogState : ReportReviewState

/** The report was sent: the success dialog is shown. */
data object ReportReviewSuccess : ReportReviewState
