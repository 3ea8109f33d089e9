package app.reservation.ui

/**
 * Loaded state of the PDF preview, written from its callers: pdf is the name of the downloaded
 * file in the app's files directory.
 */
data class CouponLoadedState(val pdf: Any?) : ComposeMarker
