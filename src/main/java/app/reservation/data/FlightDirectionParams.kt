package app.reservation.data

/** Declared nowhere in the tree; written from its caller (ReceiptService.fetchQrCode sends flightDirection as text). */
data class FlightDirectionParams(val flightDirection: String?)
