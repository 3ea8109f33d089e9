package app.viewmodel2

/**
 * Marker for a screen's UI state held by BaseViewModel (SerialFormatHandle, BookingStepTwoState).
 */
interface SerialDecoder
