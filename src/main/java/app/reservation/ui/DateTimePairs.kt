package app.reservation.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Declared nowhere in the tree; written from its caller (the cancel screens' booking summary): a
 * date and a time as one date-time, or null when either is missing.
 */
fun Pair<LocalDate?, LocalTime?>.toLocalDateTime(): LocalDateTime? {
    val (date, time) = this
    return if (date != null && time != null) LocalDateTime.of(date, time) else null
}
