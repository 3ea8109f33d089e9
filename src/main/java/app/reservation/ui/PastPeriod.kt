package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its callers (MyPageViewModel.selectDate, the date-range
 * sheet): the past period of the list's past and cancelled tabs.
 */
enum class PastPeriod(val yearOffset: Int) {
    PAST_6_MONTH(0),
    /** -1 stands for the current year in the date-range sheet. */
    CurrentYear(-1),
}
