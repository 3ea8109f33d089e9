package jp.co.valvilio.travel.andro.analytics.core

/**
 * Holds one deeplink URL in two copies: one consumed on read, one kept.
 */
object DeeplinkTrackerManager {
    private var _deeplinkUrl: String = ""
    private var _deeplinkUrlForReservation: String = ""

    /**
     * deeplinkUrl can only be read ONCE, reading it clears it
     */
    var deeplinkUrl: String
        get() {
            val tmp = _deeplinkUrl
            _deeplinkUrl = ""
            return tmp
        }
        set(value) {
            _deeplinkUrl = value
            // Both copies are updated together; only the first is cleared by reading.
            _deeplinkUrlForReservation = value
        }

    /**
     * Last deeplink URL that was set; not cleared on read
     */
    val deeplinkUrlForReservation: String
        get() = _deeplinkUrlForReservation
}
