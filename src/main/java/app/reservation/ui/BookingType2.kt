package app.reservation.ui

/**
 * Kind of booking whose QR code the QR sheet shows (written from its callers: the sheet, its page-visit
 * log and the list's quick action).
 */
enum class BookingType2 { DOMESTIC_HOTEL, BUS }
