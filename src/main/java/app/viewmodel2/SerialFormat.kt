package app.viewmodel2

/**
 * Marker for a one-time effect sent by BaseViewModel (SerialFormatScope).
 */
interface SerialFormat
