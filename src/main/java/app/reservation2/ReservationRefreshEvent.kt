package app.reservation2

/**
 * Declared nowhere in the tree; written from the reservation list screen, which reads
 * MyPageViewModel.reservationRefresh: ReservationRefreshIdle before any event (also its initial
 * value), or a page to open in the web view (OpenWebViewEvent).
 */
sealed interface ReservationRefreshEvent

/** No event yet: nothing to open. */
data object ReservationRefreshIdle : ReservationRefreshEvent
