package app.reservation.ui

/**
 * Declared nowhere in the tree; written from its callers (MyPageViewModel.selectDate, the date-range
 * sheet): the past period of the list's past and cancelled tabs.
 */
enum class PastPeriod {
    PAST_6_MONTH,
    CurrentYear,
}
